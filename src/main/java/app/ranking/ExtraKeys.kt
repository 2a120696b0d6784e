package app.ranking

/** Result key of the report date picker; MyDataFragment listens for it. */
const val RESULT_KEY = "DATE_PICKER_REQUEST"

/** Keys of the report date picker's result bundle. */
object ExtraKeys {
    /** The chosen period, a TimeUnitReportDTO. */
    const val DATES = "selected_date"

    /** Month mode's page change: a map with the old and new positions. */
    const val PAGE = "selected_page"
}
