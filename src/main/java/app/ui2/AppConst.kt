package app.ui2

/** Keys shared between screens. */
object AppConst {
    /** Key of the chosen date and time (epoch milliseconds) in the date picker's result. */
    const val REQUEST_SELECTED_DATE_MILLIS = "datetime"
}
