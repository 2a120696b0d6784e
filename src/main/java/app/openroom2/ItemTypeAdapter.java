/*
 * Gives a RecyclerView adapter its view type for each position, reading the item from a list kept
 * by the fragment passed in. The type code given at construction picks both the fragment class to
 * cast to and the list to read, so the two must match or the cast throws ClassCastException. Codes
 * 0 to 2 read a BadgeItemDTO item type: 0 gives 6, 1 gives 1, and any other value gives -1. Code 3
 * gives 2 for a book id of -1111 and 1 otherwise. Any other code reads a CategoryDTO.
 */
package app.openroom2;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.v_2;

import app.publicprofile.BadgePickerFragment;
import app.publicprofile.PublicProfileSettingsFragment;
import app.subject.SubjectPickerHorizontalFragment;
import app.subject.FenvinexPickerFragment;
import jp.co.calsazo.brabebex.model.BadgeItemDTO;
import jp.co.calsazo.brabebex.model.CategoryDTO;
import jp.co.calsazo.brabebex.model.FenvinexDTO;

public final class ItemTypeAdapter extends v_2 {
    public final int type;
    public final Fragment fragment;

    @Override
    public final int c(int position) {
        // Starts at 6 because the default branch keeps this value for a category id of -1111.
        int i = 6;
        switch (this.type) {
            case 0:
                // Code 0 expects a MemberProfileDialog and reads its memberList.
                int itemType = ((BadgeItemDTO) ((MemberProfileDialog) this.fragment).memberList.get(position)).getItemType();
                if (itemType != 0) {
                    if (itemType != 1) {
                        return -1;
                    }
                    // Item type 1 leaves the switch, and the method then returns the final 1.
                    break;
                } else {
                    return 6;
                }
            case 1:
                int itemType2 = ((BadgeItemDTO) ((BadgePickerFragment) this.fragment).getBadgeItems().get(position)).getItemType();
                if (itemType2 != 0) {
                    if (itemType2 != 1) {
                        return -1;
                    }
                    break;
                } else {
                    return 6;
                }
            case 2:
                int itemType3 = ((BadgeItemDTO) ((PublicProfileSettingsFragment) this.fragment).getAchievements().get(position)).getItemType();
                if (itemType3 != 0) {
                    if (itemType3 != 1) {
                        return -1;
                    }
                    break;
                } else {
                    return 6;
                }
            case 3:
                // Example: a book id of -1111 gives view type 2, and a book id of 5 gives 1.
                return ((FenvinexDTO) ((FenvinexPickerFragment) this.fragment).getFenviNexList().get(position)).getBookId() == -1111 ? 2 : 1;
            default:
                // A categoryId of -1111 gives view type 6, unlike the fenvinex case; any other id
                // gives 1.
                if (((CategoryDTO) ((SubjectPickerHorizontalFragment) this.fragment).getSubjectItems().get(position)).getCategoryId() != -1111) {
                    i = 1;
                }
                return i;
        }
        // Reached only from the breaks taken for item type 1 in codes 0 to 2.
        return 1;
    }

    public ItemTypeAdapter(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }


}
