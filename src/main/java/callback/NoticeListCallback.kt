package callback

/**
 * The notice list as the notice detail page holds it (NoticeDetailFragment.mCallBack): the detail
 * page reaches back to the NoticeListFragment that implements it, to update the list after a
 * notice is read.
 */
interface NoticeListCallback
