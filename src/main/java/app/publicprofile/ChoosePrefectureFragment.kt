package app.publicprofile

import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.observable.AppUtils
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.PrefectureDTO

/**
 * Picker of the prefecture the user lives in, from the stored prefecture list. The choice goes back
 * to the profile screen, which shows its name and saves its id with the profile.
 */
class ChoosePrefectureFragment : DialogFragment() {

    private var selectedId: Int = -1

    /** The prefecture checked when the picker opens; -1 for none. */
    fun initData(selectedPrefectureId: Int) {
        selectedId = selectedPrefectureId
    }

    /** Delivers the chosen prefecture to `host` while it is alive. */
    fun registerResult(fragmentManager: FragmentManager, host: PublicProfileFragment) {
        fragmentManager.setFragmentResultListener(REQUEST_KEY, host) { _, result ->
            val prefecture = result.getParcelable<PrefectureDTO>(KEY_PREFECTURE) ?: return@setFragmentResultListener
            host.selectedPrefectureId = prefecture.id
            host.view?.findViewById<TextView>(R.id.txtPrefecture)?.text = prefecture.name
            host.updateSaveButtonEnabled()
        }
    }

    fun showDialog(fragmentManager: FragmentManager, tag: String) {
        show(fragmentManager, tag)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val prefectures = AppUtils.getHttpClientInstance().getPrefectureList()
        val names = prefectures.map { it.name }.toTypedArray()
        val checked = prefectures.indexOfFirst { it.id == selectedId }
        return AlertDialog.Builder(requireContext())
            .setSingleChoiceItems(names, checked) { dialog, which ->
                parentFragmentManager.setFragmentResult(
                    REQUEST_KEY, bundleOf(KEY_PREFECTURE to prefectures[which])
                )
                dialog.dismiss()
            }
            .create()
    }

    companion object {
        const val REQUEST_KEY = "CHOOSE_PREFECTURE"
        const val KEY_PREFECTURE = "prefecture"
    }
}
