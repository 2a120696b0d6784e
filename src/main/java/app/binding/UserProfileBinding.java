/*
 * Aggregates the views of a LinearLayout-rooted profile screen: an edit button, images, a post
 * list, a NestedScrollView, a header, many text views, a nested toolbar binding, a nested
 * StudentProfileBinding and a UserAuthorizedProfileView. The constructor stores all twenty-two
 * arguments as final fields without checking them, and getRoot returns the LinearLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

import e2.a_2;

import jp.co.calsazo.brabebex.support.UserAuthorizedProfileView;

public final class UserProfileBinding implements a_2 {

    public final LinearLayout rootLayout;
    public final Button editButton;
    public final ImageView avatarImage;
    public final ImageView coverImage;
    public final RoundedImageView photoImage;
    public final RecyclerView postList;
    public final NestedScrollView contentScroll;
    public final LinearLayout headerLayout;
    /**
     * Two fields hold nested bindings rather than views: toolbarBinding here and statsBinding
     * further down.
     */
    public final UserFollowBinding toolbarBinding;
    public final TextView nameText;
    public final TextView nicknameText;
    public final TextView schoolText;
    public final TextView yearText;
    public final TextView clubText;
    public final TextView hobbiesText;
    /**
     * Typed AppCompatTextView, matching the sayingText field of StudentProfileBinding.
     */
    public final AppCompatTextView sayingText;
    public final TextView followerCountText;
    public final TextView followingCountText;
    public final TextView studyTimeAllText;
    public final TextView studyTimeWeekText;
    /**
     * StudentProfileBinding has its own clubNameText, hobbiesText and similar fields. Those are
     * separate references from clubText and hobbiesText here unless a caller passes the same views
     * to both.
     */
    public final StudentProfileBinding statsBinding;
    /**
     * A custom view type that is held like any other child; this class calls nothing on it.
     */
    public final UserAuthorizedProfileView authorizedProfileView;

    /**
     * Argument order must follow the field order above. Most text arguments share the TextView
     * type, so a misplaced one still compiles and binds the wrong view.
     */
    public UserProfileBinding(LinearLayout rootLayout, Button editButton, ImageView avatarImage, ImageView coverImage, RoundedImageView photoImage, RecyclerView postList, NestedScrollView contentScroll, LinearLayout headerLayout, UserFollowBinding toolbarBinding, TextView nameText, TextView nicknameText, TextView schoolText, TextView yearText, TextView clubText, TextView hobbiesText, AppCompatTextView sayingText, TextView followerCountText, TextView followingCountText, TextView studyTimeAllText, TextView studyTimeWeekText, StudentProfileBinding statsBinding, UserAuthorizedProfileView authorizedProfileView) {
        this.rootLayout = rootLayout;
        this.editButton = editButton;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.photoImage = photoImage;
        this.postList = postList;
        this.contentScroll = contentScroll;
        this.headerLayout = headerLayout;
        this.toolbarBinding = toolbarBinding;
        this.nameText = nameText;
        this.nicknameText = nicknameText;
        this.schoolText = schoolText;
        this.yearText = yearText;
        this.clubText = clubText;
        this.hobbiesText = hobbiesText;
        this.sayingText = sayingText;
        this.followerCountText = followerCountText;
        this.followingCountText = followingCountText;
        this.studyTimeAllText = studyTimeAllText;
        this.studyTimeWeekText = studyTimeWeekText;
        this.statsBinding = statsBinding;
        this.authorizedProfileView = authorizedProfileView;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
