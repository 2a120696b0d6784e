package app.ui

import app.ui2.BaseView
import jp.co.calsazo.brabebex.model.TimeCastDTO

/**
 * A screen of study-time records: the days of records loaded for it arrive in onTimeCastsLoaded.
 */
interface CastTimeView : BaseView {
    fun onTimeCastsLoaded(timeCasts: List<TimeCastDTO>)
}
