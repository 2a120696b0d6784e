package app.ui

import app.content.EndlessScrollListener

/**
 * The paging listener of one list screen: `target` is the screen, and `index` says which screen it
 * is, which picks the next-page request EndlessScrollListener makes for it.
 */
class PagingScrollListener(
    @JvmField val target: Any,
    @JvmField val index: Int
) : EndlessScrollListener()
