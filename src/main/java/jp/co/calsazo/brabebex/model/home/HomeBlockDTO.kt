package jp.co.calsazo.brabebex.model.home

/** One block of the home screen; blockType tells the adapter which row to show. */
abstract class HomeBlockDTO {
    abstract val blockType: Int
}
