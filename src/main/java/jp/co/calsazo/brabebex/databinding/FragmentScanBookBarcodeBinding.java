/*
 * Turns the barcode-scan fragment layout into typed fields: a coordinator, an included toolbar
 * bound through UserFollowBinding, and a camera PreviewView. The inflate overloads all reach bind,
 * which checks six ids in order and stores four views. The first id it cannot find stops binding
 * with an exception naming it.
 */
package jp.co.calsazo.brabebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.UserFollowBinding;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout fragment_scan_book_barcode: the views its screen reads, looked up by id.
 */
public final class FragmentScanBookBarcodeBinding implements ViewBinding {
  /**
   * Top view of the layout, handed out by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final UserFollowBinding toolbar;

  @NonNull
  public final PreviewView viewFinder;

  /**
   * Assigns the views as given; only bind confirms they came from this layout.
   */
  public FragmentScanBookBarcodeBinding(@NonNull ConstraintLayout rootView, @NonNull CoordinatorLayout coordinator, @NonNull UserFollowBinding toolbar, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.toolbar = toolbar;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanBookBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static FragmentScanBookBarcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentScanBookBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added by hand after inflation so that bind always receives the layout root and
    // not the parent.
    View root = inflater.inflate(R.layout.fragment_scan_book_barcode, parent, false);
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
  public static FragmentScanBookBarcodeBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress; a break carries it to the error message, so the first
    // missing view is the one reported.
    missingId: {
      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      // imageView1, textView1 and textView2 are checked for presence only and not stored; the
      // layout must still contain all three ids for bind to succeed.
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The toolbar id names an included layout, so its view is wrapped in UserFollowBinding
      // rather than stored as a plain view.
      UserFollowBinding toolbar = UserFollowBinding.bind(toolbarView);

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentScanBookBarcodeBinding((ConstraintLayout) rootView, coordinator, toolbar, viewFinder);
    }
    // Turns the id into its package:type/entry resource name for the message, e.g. one ending in
    // id/viewFinder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
