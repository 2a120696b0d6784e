package base

import android.widget.RelativeLayout
import databinding.ToolbarBinding

/**
 * A screen that sets up its own header bar and toolbar from their bindings (the alarm list and the
 * cram-school link screens).
 */
interface ViewBindingHost {

    /** Shows title in the header bar root, with its loading indicator when loading is true. */
    fun setupHeader(root: RelativeLayout, title: String, loading: Boolean)

    /**
     * Shows title in the toolbar and wires its back button; the two flags make the status bar, or
     * both system bars, translucent.
     */
    fun setupToolbar(
        toolbar: ToolbarBinding,
        title: String,
        translucentStatusBar: Boolean = false,
        translucentBars: Boolean = false
    )
}
