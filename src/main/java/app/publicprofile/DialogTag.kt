package app.publicprofile

/** Fragment tags of the profile screen's dialogs; a dialog already shown under its tag is not shown again. */
object DialogTag {
    const val WHERE_YOU_LIVE = "WHERE_YOU_LIVE"
}
