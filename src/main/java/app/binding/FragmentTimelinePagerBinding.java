/*
 * Binds fragment_timeline_pager so its screen reaches the tab strip and the pager through fields.
 * bind requires tabLayout, timelinePager and viewBottom in that order and keeps the first two.
 * viewBottom must exist but is not stored. inflate feeds its new root to bind, and getRoot returns
 * it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout fragment_timeline_pager: the views its screen reads, looked up by id.
 */
public final class FragmentTimelinePagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Filled from id timelinePager, so the field name and the layout id differ.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The tab strip comes before the pager here, the reverse of FragmentReportPagerBinding's
   * constructor, so callers passing arguments by position must follow each class's own order.
   */
  public FragmentTimelinePagerBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimelinePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static FragmentTimelinePagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentTimelinePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the ConstraintLayout itself for bind; attaching follows
    // only when asked for.
    View root = inflater.inflate(R.layout.fragment_timeline_pager, parent, false);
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
  public static FragmentTimelinePagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: with tabLayout present and timelinePager missing, id is R.id.timelinePager at the
      // break, and the message names it.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.timelinePager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The cast happens after all three checks, so another root type gives ClassCastException.
      return new FragmentTimelinePagerBinding((ConstraintLayout) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
