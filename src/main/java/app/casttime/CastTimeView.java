package app.casttime;

import java.util.List;

import app.ui2.BaseView;
import jp.co.calsazo.brabebex.model.TimeCastDTO;

/**
 * The study-record screens (list, add, edit) that CastTimePresenter serves.
 */
public interface CastTimeView extends BaseView {
    /**
     * One page of study records per day, as the getTimecast request answers it.
     */
    void onTimeCastsLoaded(List<TimeCastDTO> timeCasts);
}
