/*
 * Shows a camera preview, decodes EAN-13 barcodes from its frames with ML Kit, and reports matches
 * to the user through custom snackbars. onViewCreated creates the single-thread executor, onStart
 * checks the camera permission and starts the camera, and onDestroyView shuts the executor down
 * and closes the scanner. Each frame goes from the analyzer to the scanner, and the result goes to
 * IsbnLookupListener. The errors and messages that follow lead to scheduleRescan, which posts a
 * delayed runnable one second later.
 */
package fenvinex.ui

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.OptIn
import androidx.camera.core.CameraSelector
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.fenvinex.CategoryPresenter
import app.binding.UserFollowBinding
import app.ui2.BaseFragment
import app.ui2.ContentDisplay
import app.dialog2.FragmentActionHandler
import app.permission.PermissionHelper
import app.ui.splash.DelayedRunnable
import app.battle.MultiActionClickListener
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import com.google.android.material.snackbar.Snackbar
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.makeramen.roundedimageview.RoundedImageView
import jp.co.benesse.brabebex.R
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

class BarcodeScanFragment : BaseFragment(R.layout.fragment_scan_book_barcode), ContentDisplay {
    private val binding by d_2.k0(this, ScanBookBarcodeBinder)

    val scanListener = CategoryPresenter(this)
    /**
     * Holds the text of the latest book snackbar; showBookSnackbar compares against it to skip a
     * repeat of the same message.
     */
    internal var lastShownMessage: String? = null

    /**
     * When set, this id is added to the bundle built in onDestroyView.
     */
    var bookId: Int? = null
    @JvmField
    val permissionDialogShown = AtomicBoolean(false)
    /**
     * Created in onViewCreated and used by the analyzer, so startCamera must not run before the
     * view exists or this access throws.
     */
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Held so the previous scanner can be closed when the analysis is rebuilt and when the view is
     * destroyed.
     */
    private var barcodeScanner: BarcodeScanner? = null

    override fun onViewCreated(mview: View, savedInstanceState: Bundle?) {
        super.onViewCreated(mview, savedInstanceState)

        e_2.C(this, binding.toolbar, getString(R.string.add_from_barcode), false, false, 12)

        // One thread means frames are analyzed strictly one after another.
        cameraExecutor = Executors.newSingleThreadExecutor()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cameraExecutor.shutdown()
        // Clearing the reference keeps a later createBarcodeAnalysis from closing an already
        // closed scanner.
        barcodeScanner?.close()
        barcodeScanner = null

        // The bundle carries this class's canonical name under "screen" and, only when bookId is
        // non-null, the id under "BUNDLE_BOOK_ID".
        e_2.P(Bundle().also {
            it.putString("screen", BarcodeScanFragment::class.java.canonicalName)
            bookId?.run {
                it.putInt("BUNDLE_BOOK_ID", this)
            }
        }, this, "RELOAD_DATA_REQUEST")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // 1001 is the request code passed in onStart; only the first result is read because a
        // single permission is requested.
        if(requestCode == 1001 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        }
    }

    override fun onResume() {
        super.onResume()

        permissionDialogShown.set(false)
    }

    override fun onStart() {
        super.onStart()

        // When this returns false the camera waits for onRequestPermissionsResult; since onStart
        // runs on every start, the camera is bound again each time the fragment returns.
        if (PermissionHelper.checkPermission(
            this,
            Manifest.permission.CAMERA,
            1001,
            getString(R.string.title_setting_camera_permission_scanner),
            getString(R.string.msg_setting_camera_permission_scanner),
            FragmentActionHandler(this, 11)
        )) {
            startCamera()
        }
    }

    /**
     * Starts the camera with a preview and barcode analyzer.
     */
    fun startCamera() {
        val context = requireContext()
        val providerFuture = ProcessCameraProvider.getInstance(context)

        // The listener runs on the main executor because CameraX requires binding on the main
        // thread, and get() does not block once the listener fires.
        providerFuture.addListener({
            val cameraProvider = providerFuture.get()
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(binding.viewFinder.surfaceProvider)

            // Unbinding first lets repeated calls from onStart and the permission result replace
            // the earlier use cases instead of adding to them.
            cameraProvider.unbindAll()

            // Binding to the fragment itself ties the camera to the fragment's lifecycle, not to
            // the view's.
            cameraProvider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, createBarcodeAnalysis())
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    /**
     * Creates an image analysis use case that runs an EAN-13 barcode scanner on the camera executor.
     */
    @OptIn(ExperimentalGetImage::class)
    fun createBarcodeAnalysis(): ImageAnalysis {
        val options = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_EAN_13)
            .build()
        // Every call builds a new scanner, so the old one is released before the field is
        // replaced.
        barcodeScanner?.close()
        val scanner = BarcodeScanning.getClient(options)
        barcodeScanner = scanner

        val imageAnalysis = ImageAnalysis.Builder().build()
        imageAnalysis.setAnalyzer(cameraExecutor) { imageProxy ->
            val mediaImage = imageProxy.image
            // A frame must be closed even when it has no image, or CameraX delivers no further
            // frames.
            if (mediaImage == null) {
                imageProxy.close()
                return@setAnalyzer
            }
            val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
            // The proxy is closed only on completion, after success or failure, because closing it
            // earlier would invalidate the image while ML Kit still reads it.
            scanner.process(image).addOnSuccessListener(IsbnLookupListener(this)).addOnFailureListener(IsbnLookupListener(this)).addOnCompleteListener { imageProxy.close() }
        }
        return imageAnalysis
    }

    override fun onError(error: Throwable) {
        super.onError(error)

        // A failure does not stop scanning; another attempt is queued after the delay.
        scheduleRescan()
    }

    override fun showContent(root: RelativeLayout, message: String, isVisible: Boolean) {
        e_2.A(root, message, isVisible)
    }

    override fun showMessage(message: String?, type: Int?) {
        super.showMessage(message, type)

        scheduleRescan()
    }

    override fun showDialogContent(toolbar: UserFollowBinding, message: String, isVisible: Boolean, delete: Boolean) {
        e_2.B(this, toolbar, message, isVisible, delete)
    }

    /**
     * Shows a snackbar for a book found during the scan session.
     *
     * @param errorMessage A message that will be shown in the snackbar.
     * @param bookCover The cover image of the book, or null if there is none.
     */
    fun showBookSnackbar(
        errorMessage: String,
        bookCover: String?
    ) {
        // Do nothing when the same message is already shown.
        if (!isAdded || lastShownMessage == errorMessage) return

        // Show the Snackbar.
        val snackbar = Snackbar.make(binding.coordinator, "", Snackbar.LENGTH_SHORT)
        // The click listener receives the snackbar itself, whereas the no-book snackbar passes the
        // fragment.
        snackbar.view.setOnClickListener(MultiActionClickListener(snackbar, 13))
        snackbar.addCallback(DeferredUiUpdate(this, 1))
        val snack = snackbar.view as Snackbar.SnackbarLayout
        // A transparent background leaves only the inflated custom layout visible.
        snack.setBackgroundColor(Color.TRANSPARENT )

        // Set snackbar layout and its message and cover.
        val snackbarView = layoutInflater.inflate(R.layout.scan_book_snackbar_layout,null,false)
        val bookCoverView = ViewBindings.findChildViewById<RoundedImageView>(snackbarView, R.id.bookCover)
            ?: throw NullPointerException("Missing required view with ID: " + snackbarView.resources.getResourceName(R.id.bookCover))
        val sbMessage = ViewBindings.findChildViewById<TextView>(snackbarView, R.id.sbMessage)
            ?: throw NullPointerException("Missing required view with ID: " + snackbarView.resources.getResourceName(R.id.sbMessage))
        sbMessage.text = errorMessage

        if (bookCover != null) {
            bookCoverView.visibility = View.VISIBLE
            d_2.I(bookCoverView, bookCover, false, 0.0f, 0, 30)
        } else {
            // INVISIBLE rather than GONE keeps the cover's space, so the message stays in the same
            // place with or without a cover.
            bookCoverView.visibility = View.INVISIBLE
        }

        (snack.layoutParams as CoordinatorLayout.LayoutParams).width = CoordinatorLayout.LayoutParams.MATCH_PARENT
        // This drops the default text and action views without requesting a layout pass, before
        // the custom view is added.
        snack.removeAllViewsInLayout()
        // The inflated layout's root must be a FrameLayout, or this cast throws.
        snack.addView(snackbarView as FrameLayout)
        snackbar.show()

        // Remember last shown message.
        lastShownMessage = errorMessage
    }

    /**
     * Unlike showBookSnackbar, this has no duplicate check; it stays for 5000 ms instead of a
     * preset length.
     */
    fun showNoBookFoundSnackbar() {
        // Do not show snackbar if the fragment is not attached anymore.
        if (!isAdded) return

        // Show the Snackbar.
        val snackbar = Snackbar.make(binding.coordinator, "", 5000)
        snackbar.view.setOnClickListener(MultiActionClickListener(this, 12))
        snackbar.addCallback(DeferredUiUpdate(this, 0))
        val snack = snackbar.view as Snackbar.SnackbarLayout
        snack.setBackgroundColor(Color.TRANSPARENT)

        // Set snackbar layout.
        val snackbarView = layoutInflater.inflate(R.layout.scan_no_book_found_snackbar_layout,null,false)
        // The result is discarded, so this lookup only checks that the layout contains the view.
        ViewBindings.findChildViewById<TextView>(snackbarView, R.id.tv_add_custom_book)
            ?: throw NullPointerException("Missing required view with ID: " + snackbarView.resources.getResourceName(R.id.tv_add_custom_book))
        (snack.layoutParams as CoordinatorLayout.LayoutParams).width = CoordinatorLayout.LayoutParams.MATCH_PARENT
        snack.removeAllViewsInLayout()
        snack.addView(snackbarView as FrameLayout)
        snackbar.show()
    }

    fun scheduleRescan() {
        // Without the isAdded guard, reading binding after the fragment has detached would fail.
        if (isAdded) {
            binding.root.postDelayed(DelayedRunnable(this, 1), 1000L)
        }
    }
}
