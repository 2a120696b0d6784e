package app.linkstate

import app.ui.link.LinkFragment

/**
 * Presenter of the maintenance screen: its service-status requests run under this owner in
 * ApiUtils, so they belong to the screen that asked.
 */
class LinkPresenter(@JvmField val view: LinkFragment)
