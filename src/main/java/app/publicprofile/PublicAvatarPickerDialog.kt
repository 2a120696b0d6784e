/*
 * Shows the avatars passed under AVATAR_LIST in a four-column grid inside a bottom-anchored dialog
 * and keeps the last tapped one in selectedAvatar. initViews preselects the avatar whose icon_id
 * equals PREVIOUS_ICON_ID by setting its selected flag and enabling submit. The dialog closes
 * itself on start unless pickListener was set, and onDismiss clears the selected flag of the
 * tapped avatar.
 */
package app.publicprofile

import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.account.setup.FragmentHolder
import app.observable.AppUtils
import app.selection.BookListAdapter
import app.ui.action.ClickActionListener
import app.ui2.BaseDialogFragment
import app.ui2.ViewPositionListener
import com.bumptech.glide.d_2
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.AvatarDTO

class PublicAvatarPickerDialog : BaseDialogFragment(
        R.layout.dialog__avatar_picker,
        R.style.DialogAnimationBottomTop,
        true, true, false
), ViewPositionListener {

    companion object {}

    private val avatarList = ArrayList<AvatarDTO>()
    var pickListener: FragmentHolder? = null
    var selectedAvatar: AvatarDTO? = null
    private val binding by d_2.k0(this, DialogAvatarPickerBinder)

    override fun onSetupViews() {}

    private val viewCache = LinkedHashMap<Int, View>()

    override fun `_$_clearFindViewByIdCache`() {
        viewCache.clear()
    }

    override fun initViews() {
        getDialog()?.getWindow()?.setGravity(Gravity.BOTTOM)

        val args = getArguments()
        if (args != null) {
            val avatars = args.getParcelableArrayList<AvatarDTO>("AVATAR_LIST")
            // Bundle.getInt yields 0 when the key is absent, so a missing id counts as 0 and
            // passes the negative check below.
            val previousId = args.getInt("PREVIOUS_ICON_ID")
            if (avatars != null) {
                this.avatarList.addAll(avatars)
                // Preselect the avatar that was chosen before
                for (avatar in this.avatarList) {
                    if (previousId < 0) {
                        continue
                    }
                    val iconId = avatar.icon_id
                    if (iconId == null || iconId != previousId) {
                        continue
                    } else {
                        // Only the first avatar with a matching id is flagged; the flag lives on
                        // the DTO in avatarList, which the adapter shows.
                        avatar.selected = true
                        binding.btnSubmit.setEnabled(true)
                        break
                    }
                }
            }
        }

        val recyclerView = binding.rvPublicAvatar
        recyclerView.setHasFixedSize(true)
        recyclerView.setLayoutManager(GridLayoutManager(requireContext(), 4))
        recyclerView.setAdapter(BookListAdapter(avatarList, this, 1))
        binding.btnSubmit.setOnClickListener(ClickActionListener(this, 19))
    }

    override fun onItemClick(v: View?, position: Int) {
        // Records the tapped avatar without touching any selected flag; submit stays enabled from
        // then on.
        selectedAvatar = avatarList.get(position)
        binding.btnSubmit.setEnabled(true)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (selectedAvatar != null) {
            selectedAvatar!!.selected = false
        }
    }

    override fun onResume() {
        super.onResume()
        AppUtils.logScreenView(activity, R.string.SELECT_PUBLIC_AVATAR_SCREEN)
    }

    override fun onStart() {
        super.onStart()
        // pickListener must be set before the dialog starts; otherwise it dismisses at once.
        if (pickListener == null) {
            dismiss()
        }
    }
}
