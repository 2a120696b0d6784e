/*
 * Builds FragmentScanBookBarcodeBinding from the inflated scan-screen root. It looks up the
 * coordinator, two text views, an image view, the toolbar and the PreviewView. It fails with a
 * NullPointerException that names the first missing ID. The toolbar is wrapped in its own
 * UserFollowBinding. Only the coordinator, the toolbar binding and the preview reach the
 * constructor, together with the root cast to ConstraintLayout.
 */
package fenvinex.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import app.binding.UserFollowBinding
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.databinding.FragmentScanBookBarcodeBinding

internal object ScanBookBarcodeBinder:(View)-> FragmentScanBookBarcodeBinding {
    override fun invoke(mview: View): FragmentScanBookBarcodeBinding {

                val coordinator = ViewBindings.findChildViewById<CoordinatorLayout>(mview, R.id.coordinator)
                    ?: throw NullPointerException("Missing required view with ID: " + mview.resources.getResourceName(R.id.coordinator))

                // This view and the two text views below are looked up only to require that they
                // exist; none is passed on.
                val imageView1 = ViewBindings.findChildViewById<ImageView>(mview, R.id.imageView1)
                    ?: throw NullPointerException("Missing required view with ID: " + mview.resources.getResourceName(R.id.imageView1))

                val textView1 = ViewBindings.findChildViewById<TextView>(mview, R.id.textView1)
                    ?: throw NullPointerException("Missing required view with ID: " + mview.resources.getResourceName(R.id.textView1))

                val textView2 = ViewBindings.findChildViewById<TextView>(mview, R.id.textView2)
                    ?: throw NullPointerException("Missing required view with ID: " + mview.resources.getResourceName(R.id.textView2))

                // The toolbar is fetched as a plain View because it is bound again through
                // UserFollowBinding.
                val toolbar = ViewBindings.findChildViewById<View>(mview, R.id.toolbar)
                    ?: throw NullPointerException("Missing required view with ID: " + mview.resources.getResourceName(R.id.toolbar))

                val userBinding = UserFollowBinding.bind(toolbar)
                val viewFinder = ViewBindings.findChildViewById<PreviewView>(mview, R.id.viewFinder)
                    ?: throw NullPointerException("Missing required view with ID: " + mview.resources.getResourceName(R.id.viewFinder))

                // A root that is not a ConstraintLayout throws a ClassCastException here, after
                // all lookups have passed.
                return FragmentScanBookBarcodeBinding(mview as ConstraintLayout,coordinator,userBinding,viewFinder)

    }
}
