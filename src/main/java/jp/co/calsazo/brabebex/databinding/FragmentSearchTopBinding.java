/*
 * Turns the search-top fragment layout into typed fields: a left action icon, a clear icon, a
 * ViewPager2, a TabLayout and a keyword text. Every inflate overload reaches bind, which checks
 * six ids in order and stores five views. The first id not found ends binding with an exception
 * that names it.
 */
package jp.co.calsazo.brabebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout fragment__search_top: the views its screen reads, looked up by id.
 */
public final class FragmentSearchTopBinding implements ViewBinding {
  /**
   * Top view of the layout, exposed by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnActionLeft;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final ViewPager2 searchPager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvKeyword;

  /**
   * Assigns the views directly; only bind checks that they exist.
   */
  public FragmentSearchTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnActionLeft, @NonNull ImageView ivClearText, @NonNull ViewPager2 searchPager, @NonNull TabLayout tabLayout, @NonNull TextView tvKeyword) {
    this.rootView = rootView;
    this.btnActionLeft = btnActionLeft;
    this.ivClearText = ivClearText;
    this.searchPager = searchPager;
    this.tabLayout = tabLayout;
    this.tvKeyword = tvKeyword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static FragmentSearchTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentSearchTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; attachToParent is carried out by the addView
    // below, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.fragment__search_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in turn; the first one missing ends binding with a
   * NullPointerException naming its id. The root must be a LinearLayout.
   */
  @NonNull
  public static FragmentSearchTopBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the exception names the first view that is absent; e.g.
    // a layout without tabLayout fails with that id even though the later ids are never tried.
    missingId: {
      id = R.id.btnActionLeft;
      ImageView btnActionLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnActionLeft == null) {
        break missingId;
      }

      id = R.id.ivClearText;
      ImageView ivClearText = ViewBindings.findChildViewById(rootView, id);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.id.searchPager;
      ViewPager2 searchPager = ViewBindings.findChildViewById(rootView, id);
      if (searchPager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvKeyword;
      TextView tvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      // viewBottom is required to be present but is kept in no field.
      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Reached only once all six ids resolve; the cast fails with ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentSearchTopBinding((LinearLayout) rootView, btnActionLeft, ivClearText, searchPager, tabLayout, tvKeyword);
    }
    // The message carries the full resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
