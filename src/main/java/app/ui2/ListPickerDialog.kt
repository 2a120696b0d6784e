/*
 * Shows a dialog with a wheel picker for choosing one label from the arguments, optionally paired
 * with Parcelable objects whose toString values replace the labels. setupViews reads the
 * arguments, finds the preselected index, sets up the picker and wires the cancel and complete
 * buttons. Each wheel change and each complete tap reports the label, its index and the matching
 * object to listener.
 */
package app.ui2

import android.os.Parcelable
import com.bumptech.glide.k0
import jp.co.benesse.brabebex.R

class ListPickerDialog<T: Parcelable>: BaseDialogFragment2(R.layout.dialog_list_item_picker, false) {
    companion object {}

    private val binding by k0(ListItemPickerBinder)

    /**
     * When itemObjects are present, these labels are rebuilt from them, so label and object
     * indexes line up.
     */
    private var items: Array<String>? = null
    private var itemObjects: ArrayList<T>? = null
    private var selectedItem: String = ""
    var selectedIndex = 0
    var listener: ItemSelectListener? = null

    override fun setupViews() {
        arguments?.let {
            items = it.getStringArray("LIST_ITEM")
            itemObjects = it.getParcelableArrayList("LIST_ITEM_OBJECT")
            selectedItem = it.getString("SELECTED_ITEM", "")
        }

        itemObjects?.let { itemObjects ->
            items = itemObjects.map { it.toString() }.toTypedArray()
        }

        // With labels a, b, c and SELECTED_ITEM b, the index becomes 1. An empty SELECTED_ITEM
        // keeps the current selectedIndex, which starts at 0.
        if (selectedItem.isNotEmpty()) selectedIndex = items?.indexOfFirst { it == selectedItem } ?: -1

        binding.numberPicker.apply {
            wrapSelectorWheel = false
            minValue = 0
            // The range covers the label indexes; three labels give 0 to 2, and no labels give 0
            // to 0.
            maxValue = items?.size?.minus(1) ?: 0
            displayedValues = items
            value = selectedIndex
            setOnValueChangedListener { _, _, newVal ->
                if (items != null && newVal >= 0 && newVal < items!!.size) {
                    listener?.let {
                        // With objects present, both lists have the same size, so newVal indexes
                        // both; without them the object is null.
                        val itemObject: T? = itemObjects?.get(newVal)
                        it.onSelectListItem(
                            items!![newVal],
                            newVal,
                            itemObject
                        )
                    }
                }
            }
        }
        // On cancel the listener is told before the dialog closes.
        binding.cancelButton.setOnClickListener {
            listener?.onDismissListView()
            dismiss()
        }
        binding.completeButton.setOnClickListener {
            // The dialog is dismissed before the listener runs, and completion is reported only
            // when the label list covers the picked position.
            dismiss()
            listener?.let {
                val position = binding.numberPicker.value
                if (items != null && position >= 0 && position < items!!.size) {
                    it.onCompleteListener(items!![position], position, itemObjects?.getOrNull(position))
                }
            }
        }
    }
}
