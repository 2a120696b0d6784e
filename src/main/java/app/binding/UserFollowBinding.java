/*
 * Lets one class serve eight constructors, each of which fixes a distinct layoutType from 0 to 7
 * and places its views into the same generically typed fields. The static inflate and
 * bindActionBar factories pass each required id through c_2.p and throw NullPointerException
 * naming the first id that returns null; otherwise they call the matching constructor. getRoot and
 * the two typed getters read layoutType to cast rootView back to the root type that constructor
 * accepted. For most layouts, what each field holds is defined by the constructor's parameter
 * order, not by the field's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

import e2.a_2;
import jp.co.benesse.brabebex.R;
import v.c_2;

/** Binding shared by several layouts; {@code layoutType} tells which one the root belongs to. */
public final class UserFollowBinding implements a_2 {
  /**
   * Set only by the constructors. 0 and 1 mean a ConstraintLayout root, 2 a NestedScrollView, 3 a
   * FrameLayout, and 4 to 7 a RelativeLayout; the casts in the getters depend on this mapping.
   */
  public final int layoutType;

  @NonNull
  public final ViewGroup rootView;

  /**
   * Typed View because each constructor stores a different widget kind here, for example a Button
   * for layoutType 3, an ImageButton for 7 and an ImageView for 0.
   */
  @NonNull
  public final View authUserIcon;

  @NonNull
  public final View badgeIcon;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View avatarImage;

  /**
   * The only child field typed TextView: every constructor supplies a TextView here, so it can be
   * used without a cast.
   */
  @NonNull
  public final TextView followButton;

  @NonNull
  public final View hashTagText;

  /**
   * Not always text: it holds a CheckBox for layoutType 5, a RecyclerView for 2 and any View for
   * 7.
   */
  @NonNull
  public final View nameText;

  public UserFollowBinding(@NonNull FrameLayout rootView, @NonNull Button authUserIcon,
      @NonNull Button badgeIcon, @NonNull View dividerView, @NonNull RoundedImageView avatarImage,
      @NonNull TextView followButton, @NonNull TextView hashTagText, @NonNull TextView nameText) {
    this.layoutType = 3;
    this.rootView = rootView;
    this.authUserIcon = authUserIcon;
    this.badgeIcon = badgeIcon;
    this.dividerView = dividerView;
    this.avatarImage = avatarImage;
    this.followButton = followButton;
    this.hashTagText = hashTagText;
    this.nameText = nameText;
  }

  /**
   * layoutType 5. A CheckBox in second position distinguishes it from the layoutType 4
   * constructor, whose second parameter is a TextView.
   */
  public UserFollowBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox nameText,
      @NonNull View dividerView, @NonNull RoundedImageView avatarImage,
      @NonNull ImageView authUserIcon, @NonNull ImageView badgeIcon,
      @NonNull TextView followButton, @NonNull TextView hashTagText) {
    this.layoutType = 5;
    this.rootView = rootView;
    this.nameText = nameText;
    this.dividerView = dividerView;
    this.avatarImage = avatarImage;
    this.authUserIcon = authUserIcon;
    this.badgeIcon = badgeIcon;
    this.followButton = followButton;
    this.hashTagText = hashTagText;
  }

  /**
   * layoutType 7. Four ImageButton parameters set it apart from the other RelativeLayout
   * constructors.
   */
  public UserFollowBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton avatarImage,
      @NonNull ImageButton authUserIcon, @NonNull ImageButton badgeIcon,
      @NonNull ImageButton hashTagText, @NonNull View dividerView, @NonNull TextView followButton,
      @NonNull View nameText) {
    this.layoutType = 7;
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.authUserIcon = authUserIcon;
    this.badgeIcon = badgeIcon;
    this.hashTagText = hashTagText;
    this.dividerView = dividerView;
    this.followButton = followButton;
    this.nameText = nameText;
  }

  /**
   * layoutType 6. bindActionBar reaches this constructor by passing the root a second time as
   * avatarImage, which is typed RelativeLayout here.
   */
  public UserFollowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView authUserIcon,
      @NonNull ImageView badgeIcon, @NonNull RelativeLayout avatarImage,
      @NonNull TextView followButton, @NonNull TextView hashTagText, @NonNull TextView nameText,
      @NonNull View dividerView) {
    this.layoutType = 6;
    this.rootView = rootView;
    this.authUserIcon = authUserIcon;
    this.badgeIcon = badgeIcon;
    this.avatarImage = avatarImage;
    this.followButton = followButton;
    this.hashTagText = hashTagText;
    this.nameText = nameText;
    this.dividerView = dividerView;
  }

  public UserFollowBinding(@NonNull RelativeLayout rootView, @NonNull TextView followButton,
      @NonNull View dividerView, @NonNull RoundedImageView avatarImage,
      @NonNull ImageView authUserIcon, @NonNull ImageView badgeIcon,
      @NonNull TextView hashTagText, @NonNull TextView nameText) {
    this.layoutType = 4;
    this.rootView = rootView;
    this.followButton = followButton;
    this.dividerView = dividerView;
    this.avatarImage = avatarImage;
    this.authUserIcon = authUserIcon;
    this.badgeIcon = badgeIcon;
    this.hashTagText = hashTagText;
    this.nameText = nameText;
  }

  /**
   * layoutType 0. It differs from the layoutType 1 constructor in where the ImageViews and the
   * divider sit, and here the divider is a View rather than a TextView.
   */
  public UserFollowBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerView,
      @NonNull RoundedImageView avatarImage, @NonNull ImageView authUserIcon,
      @NonNull ImageView badgeIcon, @NonNull TextView followButton,
      @NonNull TextView hashTagText, @NonNull TextView nameText) {
    this.layoutType = 0;
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.avatarImage = avatarImage;
    this.authUserIcon = authUserIcon;
    this.badgeIcon = badgeIcon;
    this.followButton = followButton;
    this.hashTagText = hashTagText;
    this.nameText = nameText;
  }

  public UserFollowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView authUserIcon,
      @NonNull RoundedImageView avatarImage, @NonNull ImageView badgeIcon,
      @NonNull TextView followButton, @NonNull TextView hashTagText, @NonNull TextView nameText,
      @NonNull TextView dividerView) {
    this.layoutType = 1;
    this.rootView = rootView;
    this.authUserIcon = authUserIcon;
    this.avatarImage = avatarImage;
    this.badgeIcon = badgeIcon;
    this.followButton = followButton;
    this.hashTagText = hashTagText;
    this.nameText = nameText;
    this.dividerView = dividerView;
  }

  /**
   * layoutType 2. The NestedScrollView root and the LinearLayout, ProgressBar and RecyclerView
   * arguments all land in View-typed fields.
   */
  public UserFollowBinding(@NonNull NestedScrollView rootView, @NonNull Button dividerView,
      @NonNull Button avatarImage, @NonNull Button authUserIcon, @NonNull LinearLayout badgeIcon,
      @NonNull ProgressBar hashTagText, @NonNull RecyclerView nameText,
      @NonNull TextView followButton) {
    this.layoutType = 2;
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.avatarImage = avatarImage;
    this.authUserIcon = authUserIcon;
    this.badgeIcon = badgeIcon;
    this.hashTagText = hashTagText;
    this.nameText = nameText;
    this.followButton = followButton;
  }

  /**
   * Every branch casts rootView to RelativeLayout, so this succeeds only for layoutType 4 to 7;
   * for 0 to 3 the cast throws ClassCastException.
   */
  @NonNull
  public RelativeLayout getRelativeRoot() {
    switch (layoutType) {
      case 4:
        return (RelativeLayout) rootView;
      case 5:
        return (RelativeLayout) rootView;
      case 6:
        return (RelativeLayout) rootView;
      default:
        return (RelativeLayout) rootView;
    }
  }

  /**
   * Succeeds only for layoutType 0 and 1; any other root type makes the cast throw
   * ClassCastException.
   */
  @NonNull
  public ConstraintLayout getConstraintRoot() {
    switch (layoutType) {
      case 0:
        return (ConstraintLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  @Override
  @NonNull
  public View getRoot() {
    // Each case casts to the root type its constructor accepted, so the cast cannot fail. 0 and 1
    // go through getConstraintRoot, 2 and 3 cast directly, and 4 to 7 (7 via default) go through
    // getRelativeRoot.
    switch (layoutType) {
      case 0:
        return getConstraintRoot();
      case 1:
        return getConstraintRoot();
      case 2:
        return (NestedScrollView) rootView;
      case 3:
        return (FrameLayout) rootView;
      case 4:
        return getRelativeRoot();
      case 5:
        return getRelativeRoot();
      case 6:
        return getRelativeRoot();
      default:
        return getRelativeRoot();
    }
  }

  @NonNull
  public static UserFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Inflated without attaching to parent; the cast at construction requires the layout's root to
    // be a RelativeLayout.
    View rootView = inflater.inflate(R.layout.item_user_follow, parent, false);
    int id;
    missingId: {
      // id is reassigned before every lookup so the throw below reports the one that failed;
      // lookups stop at the first null.
      id = R.id.btnFollow;
      TextView btnFollow = (TextView) c_2.p(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = c_2.p(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imgUserAvatar;
      RoundedImageView imgUserAvatar = (RoundedImageView) c_2.p(rootView, id);
      if (imgUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_auth_user;
      ImageView ivAuthUser = (ImageView) c_2.p(rootView, id);
      if (ivAuthUser == null) {
        break missingId;
      }

      id = R.id.ivBadgeIcon;
      ImageView ivBadgeIcon = (ImageView) c_2.p(rootView, id);
      if (ivBadgeIcon == null) {
        break missingId;
      }

      id = R.id.tvHashTag;
      TextView tvHashTag = (TextView) c_2.p(rootView, id);
      if (tvHashTag == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = (TextView) c_2.p(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // Overload resolution picks the layoutType 4 constructor, because the second argument is a
      // TextView rather than a CheckBox. By position, btnFollow becomes followButton,
      // imgUserAvatar avatarImage, ivAuthUser authUserIcon, ivBadgeIcon badgeIcon, tvHashTag
      // hashTagText and tvNickName nameText.
      return new UserFollowBinding((RelativeLayout) rootView, btnFollow, divider, imgUserAvatar,
          ivAuthUser, ivBadgeIcon, tvHashTag, tvNickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Binds an included toolbar (layout_toolbar), the form the screens' binders call; it does the
   * same lookups as bindActionBar.
   */
  @NonNull
  public static UserFollowBinding bind(@NonNull View rootView) {
    return bindActionBar(rootView);
  }

  /**
   * Binds an already inflated view and does no inflation itself: it resolves six ids and returns a
   * layoutType 6 binding whose root is the given view.
   */
  @NonNull
  public static UserFollowBinding bindActionBar(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnActionLeft;
      ImageView btnActionLeft = (ImageView) c_2.p(rootView, id);
      if (btnActionLeft == null) {
        break missingId;
      }

      id = R.id.btnActionRight;
      ImageView btnActionRight = (ImageView) c_2.p(rootView, id);
      if (btnActionRight == null) {
        break missingId;
      }

      // The cast comes after two lookups, so a view lacking btnActionLeft or btnActionRight
      // reports that missing id first; only then would a root that is not a RelativeLayout throw
      // ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tvActionLeft;
      TextView tvActionLeft = (TextView) c_2.p(rootView, id);
      if (tvActionLeft == null) {
        break missingId;
      }

      id = R.id.tvActionRight;
      TextView tvActionRight = (TextView) c_2.p(rootView, id);
      if (tvActionRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) c_2.p(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = c_2.p(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // rootLayout is passed twice, as the root and as the RelativeLayout avatarImage, which
      // selects the layoutType 6 constructor. Traced: authUserIcon = btnActionLeft, badgeIcon =
      // btnActionRight, followButton = tvActionLeft, hashTagText = tvActionRight, nameText =
      // tvTitle, dividerView = viewBottom.
      return new UserFollowBinding(rootLayout, btnActionLeft, btnActionRight, rootLayout,
          tvActionLeft, tvActionRight, tvTitle, viewBottom);
    }
    // id still holds the lookup that returned null; a view lacking tvTitle, for example, is
    // reported by the tvTitle resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
