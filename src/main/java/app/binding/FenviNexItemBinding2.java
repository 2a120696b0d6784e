/*
 * One binding class covers several item layouts by keeping the root as a generic ViewGroup plus an
 * integer code that getRoot switches on. The inflate factory builds the list-item layout and
 * resolves three child views in a fixed order. When all three are found, it uses the constructor
 * that fixes the code at 3. Each typed constructor sets the code that matches the root class it
 * accepts. getFrameRoot and getConstraintRoot are valid only when the stored root really has that
 * class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import e2.a_2;
import jp.co.benesse.brabebex.R;
import v.c_2;

// Shared by several layouts; layoutType tells which root class rootView has.
public final class FenviNexItemBinding2 implements a_2 {
  /**
   * Set to 0 by the FrameLayout constructor and to 3 by the LinearLayout one. The first
   * constructor accepts any value unchecked, so there the caller must keep it consistent with the
   * root.
   */
  public final int layoutType;

  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final View txtCategory;

  @NonNull
  public final View divider;

  @NonNull
  public final View recyclerViewList;

  /**
   * Takes the category as an ImageView and the list as a TextView, and the code is supplied by the
   * caller rather than derived from the root's class.
   */
  public FenviNexItemBinding2(@NonNull ViewGroup rootView, @NonNull ImageView txtCategory,
      @NonNull View divider, @NonNull TextView recyclerViewList, int layoutType) {
    this.layoutType = layoutType;
    this.rootView = rootView;
    this.txtCategory = txtCategory;
    this.divider = divider;
    this.recyclerViewList = recyclerViewList;
  }

  @NonNull
  public static FenviNexItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    var inflatedView = inflater.inflate(R.layout.item_list_teach_book, parent, false);
    int id = R.id.divider;
    // id always names the view currently being looked up. If a lookup returns null, the exception
    // below reports that view's resource name. For example, if the list is absent, the message
    // names R.id.recycler_view_list.
    var divider = c_2.p(inflatedView, R.id.divider);
    if(divider != null) {
      id = R.id.recycler_view_list;
      var recyclerList = (RecyclerView) c_2.p(inflatedView, R.id.recycler_view_list);
      if(recyclerList != null) {
        id = R.id.txtCategory;
        var categoryText = (TextView) c_2.p(inflatedView, R.id.txtCategory);
        if(categoryText != null) {
          // Reached only when all three lookups succeed. This picks the LinearLayout constructor,
          // so every binding returned by inflate has layoutType 3.
          return new FenviNexItemBinding2((LinearLayout) inflatedView, divider, recyclerList, categoryText);
        }
      }
    }

    throw new NullPointerException("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(id)));
  }

  /**
   * Every branch performs the same cast, so a root that is not a FrameLayout throws
   * ClassCastException whatever layoutType holds.
   */
  public final FrameLayout getFrameRoot() {
    return switch(layoutType) {
      case 0 -> (FrameLayout) rootView;
      default -> (FrameLayout) rootView;
    };
  }

  /**
   * Like getFrameRoot, the cast does not depend on the code. Call it only when rootView is a
   * ConstraintLayout.
   */
  public final ConstraintLayout getConstraintRoot() {
    return switch(layoutType) {
      case 1 -> (ConstraintLayout) rootView;
      default -> (ConstraintLayout) rootView;
    };
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Codes 0 and 2 go through the FrameLayout cast, 1 and anything above 3 through the
    // ConstraintLayout cast, and 3 through a direct LinearLayout cast.
    return switch(layoutType) {
      case 0 -> getFrameRoot();
      case 1 -> getConstraintRoot();
      case 2 -> getFrameRoot();
      case 3 -> (LinearLayout) rootView;
      default -> getConstraintRoot();
    };
  }

  public FenviNexItemBinding2(@NonNull FrameLayout rootView, @NonNull View divider,
      @NonNull FrameLayout txtCategory, @NonNull RecyclerView recyclerViewList) {
    this.layoutType = 0;
    this.rootView = rootView;
    this.divider = divider;
    this.txtCategory = txtCategory;
    this.recyclerViewList = recyclerViewList;
  }

  public FenviNexItemBinding2(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull RecyclerView recyclerViewList, @NonNull TextView txtCategory) {
    this.layoutType = 3;
    this.rootView = rootView;
    this.divider = divider;
    this.recyclerViewList = recyclerViewList;
    this.txtCategory = txtCategory;
  }
}
