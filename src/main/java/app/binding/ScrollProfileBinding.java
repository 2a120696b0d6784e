/*
 * Stores a ConstraintLayout root, three RoundedImageViews, a ScrollView and six TextViews as final
 * fields set once by the constructor. getRoot returns the ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import e2.a_2;

public final class ScrollProfileBinding implements a_2 {

    public final ConstraintLayout rootLayout;

    public final TextView nameText;

    public final RoundedImageView avatarImage;

    public final RoundedImageView coverImage;

    public final RoundedImageView bannerImage;

    /**
     * The ScrollView is held separately from the root that getRoot returns.
     */
    public final ScrollView contentScroll;

    public final TextView summaryText;

    public final TextView detailText;

    public final TextView statusText;

    public final TextView dateText;

    public final TextView countText;

    /**
     * The root arrives as rootView but is kept in rootLayout; the other ten arguments keep their
     * names.
     */
    public ScrollProfileBinding(
            ConstraintLayout rootView,
            TextView nameText,
            RoundedImageView avatarImage,
            RoundedImageView coverImage,
            RoundedImageView bannerImage,
            ScrollView contentScroll,
            TextView summaryText,
            TextView detailText,
            TextView statusText,
            TextView dateText,
            TextView countText
    ) {
        // Each assignment copies only the reference, so the fields point at the same view objects
        // the caller holds, and a null is stored without complaint.
        this.rootLayout = rootView;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.bannerImage = bannerImage;
        this.contentScroll = contentScroll;
        this.summaryText = summaryText;
        this.detailText = detailText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.countText = countText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
