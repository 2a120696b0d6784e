package fenvinex.ui

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.addTextChangedListener
import app.contract.ResultContract
import app.fenvinex.CategoryPresenter
import app.ui2.BaseFragment
import app.ui2.ContentDisplay
import jp.co.benesse.brabebex.R

abstract class AddPersonalFenvinexFragment : BaseFragment(R.layout.fragment_add_personal_fenvinex), ContentDisplay {

    //region Views
    val binding by com.bumptech.glide.d_2.k0(this, AddPersonalFenvinexBinder)
    //endregion

    //region Objects
    lateinit var presenter: CategoryPresenter
    /**
     * 0 means no subject has been chosen yet, and updateSubmitState treats it that way.
     */
    @JvmField
    var selectedCategoryId = 0
    @JvmField
    var coverImagePath: String? = null
    //endregion

    /** Asks for the permission to read photos (its name is the input); once granted, the photo picker opens. */
    val pickPhotoLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        PickerResultCallback(this, 0).onActivityResult(it)
    }

    /**
     * Picks a photo from the gallery: it is saved scaled down and becomes the cover and
     * coverImagePath. A cancelled pick leaves the current cover and path unchanged.
     */
    val takePhotoLauncher = registerForActivityResult(ResultContract(2)) {
        PickerResultCallback(this, 1).onActivityResult(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // presenter is usable from onCreate on. Reading it earlier throws
        // UninitializedPropertyAccessException.
        presenter = CategoryPresenter(this)
    }

    // Submitting needs a book name and a chosen subject
    fun updateSubmitState() {
        binding.secondButton.isEnabled = binding.inputText.text.isNotEmpty() && selectedCategoryId != 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            titleText.setOnClickListener(PickerActionClickListener(this@AddPersonalFenvinexFragment, 0))
            firstButton.setOnClickListener(PickerActionClickListener(this@AddPersonalFenvinexFragment, 1))

            inputText.apply {
                // Re-checks the submit state on every edit, so clearing the name disables submit
                // again.
                addTextChangedListener {
                    updateSubmitState()
                }
            }
        }
    }
}
