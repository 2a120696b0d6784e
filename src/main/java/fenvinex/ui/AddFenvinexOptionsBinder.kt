/*
 * Turns an inflated root view into a DialogAddFenviNexOptionsBinding. It looks up four Button
 * children by ID, then passes them, with the root cast to LinearLayout, to the binding's
 * constructor.
 */
package fenvinex.ui

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.databinding.DialogAddFenviNexOptionsBinding

/**
 * Binds the add-fenvinex options dialog. All four buttons are required, and a missing ID fails at
 * once with its resource name.
 */
internal object AddFenvinexOptionsBinder:(View)->DialogAddFenviNexOptionsBinding {
    /**
     * The lookups run in a fixed order, so when several IDs are absent only the first one is
     * reported. Nothing is built until all four buttons are found.
     */
    override fun invoke(mview: View): DialogAddFenviNexOptionsBinding {

                val btnAddCustomFenvinex = ViewBindings.findChildViewById<Button>(mview, R.id.btnAddCustomFenvinex)
                    ?: throw NullPointerException("Missing required view with ID: " + mview.resources.getResourceName(R.id.btnAddCustomFenvinex))

                val btnCancel = ViewBindings.findChildViewById<Button>(mview, R.id.btn_cancel)
                    ?: throw NullPointerException("Missing required view with ID: " + mview.resources.getResourceName(R.id.btn_cancel))

                val btnScanFenvinex = ViewBindings.findChildViewById<Button>(mview, R.id.btnScanFenvinex)
                    ?: throw NullPointerException("Missing required view with ID: " + mview.resources.getResourceName(R.id.btnScanFenvinex))

                val btnSearchFenvinex = ViewBindings.findChildViewById<Button>(mview, R.id.btnSearchFenvinex)
                    ?: throw NullPointerException("Missing required view with ID: " + mview.resources.getResourceName(R.id.btnSearchFenvinex))

                // The root itself must be a LinearLayout; any other root type fails here with a
                // ClassCastException rather than the NullPointerException above.
                return DialogAddFenviNexOptionsBinding(mview as LinearLayout,btnAddCustomFenvinex,btnCancel,btnScanFenvinex,btnSearchFenvinex)

    }
}
