/*
 * Binds the notice detail layout: a ConstraintLayout root with a ScrollView, three rounded image
 * slots, title and publish-time text views, three content text views and a more-details text view.
 * Every inflate overload ends in the three-argument form, which inflates the layout detached,
 * optionally adds the root to the parent, and calls bind. bind checks the ten views one by one and
 * constructs the binding only once all are present. The first missing view aborts binding with a
 * NullPointerException that names its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.makeramen.roundedimageview.RoundedImageView;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout fragment__notice_detail: the views its screen reads, looked up by id.
 */
public final class FragmentNoticeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with id btn_more_details, typed as a TextView rather than a Button.
   */
  @NonNull
  public final TextView btnMoreDetails;

  @NonNull
  public final RoundedImageView imgCover;

  @NonNull
  public final RoundedImageView imgSecond;

  @NonNull
  public final RoundedImageView imgThird;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentSecond;

  @NonNull
  public final TextView tvContentThird;

  @NonNull
  public final TextView tvTimePublish;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Stores the given views as they are and checks nothing itself; bind is the path that ensures
   * each argument was actually found.
   */
  public FragmentNoticeDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnMoreDetails, @NonNull RoundedImageView imgCover, @NonNull RoundedImageView imgSecond, @NonNull RoundedImageView imgThird, @NonNull ScrollView scrollView, @NonNull TextView tvContent, @NonNull TextView tvContentSecond, @NonNull TextView tvContentThird, @NonNull TextView tvTimePublish, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.btnMoreDetails = btnMoreDetails;
    this.imgCover = imgCover;
    this.imgSecond = imgSecond;
    this.imgThird = imgThird;
    this.scrollView = scrollView;
    this.tvContent = tvContent;
    this.tvContentSecond = tvContentSecond;
    this.tvContentThird = tvContentThird;
    this.tvTimePublish = tvTimePublish;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static FragmentNoticeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only provides layout params. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment__notice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in turn; the first one missing ends binding with a
   * NullPointerException naming its id. The root must be a ConstraintLayout.
   */
  @NonNull
  public static FragmentNoticeDetailBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so the code after the labeled block can name whichever
    // view was missing.
    int id;
    missingId: {
      id = R.id.btn_more_details;
      // findChildViewById is generic, so this assignment casts the found view. A view with this id
      // but of another type throws ClassCastException instead of taking the missing-id path.
      TextView btnMoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreDetails == null) {
        break missingId;
      }

      id = R.id.imgCover;
      RoundedImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.imgSecond;
      RoundedImageView imgSecond = ViewBindings.findChildViewById(rootView, id);
      if (imgSecond == null) {
        break missingId;
      }

      id = R.id.imgThird;
      RoundedImageView imgThird = ViewBindings.findChildViewById(rootView, id);
      if (imgThird == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContentSecond;
      TextView tvContentSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvContentSecond == null) {
        break missingId;
      }

      id = R.id.tvContentThird;
      TextView tvContentThird = ViewBindings.findChildViewById(rootView, id);
      if (tvContentThird == null) {
        break missingId;
      }

      id = R.id.tvTimePublish;
      TextView tvTimePublish = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePublish == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views. The root cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new FragmentNoticeDetailBinding((ConstraintLayout) rootView, btnMoreDetails, imgCover, imgSecond, imgThird, scrollView, tvContent, tvContentSecond, tvContentThird, tvTimePublish, tvTitleName);
    }
    // getResourceName turns the numeric id into a package:type/name string. For example, when
    // tvContentThird is the first absent view, the message ends in id/tvContentThird.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
