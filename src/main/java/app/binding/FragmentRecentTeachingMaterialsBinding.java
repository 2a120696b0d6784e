package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout fragment_recent_teaching_materials: the views its screen reads, looked up by id.
 */
public final class FragmentRecentTeachingMaterialsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvBookRanking;

  public FragmentRecentTeachingMaterialsBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvBookRanking) {
    this.rootView = rootView;
    this.rvBookRanking = rvBookRanking;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecentTeachingMaterialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static FragmentRecentTeachingMaterialsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentRecentTeachingMaterialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recent_teaching_materials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in turn; the first one missing ends binding with a
   * NullPointerException naming its id. The root must be a RelativeLayout.
   */
  @NonNull
  public static FragmentRecentTeachingMaterialsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvBookRanking;
      RecyclerView rvBookRanking = ViewBindings.findChildViewById(rootView, id);
      if (rvBookRanking == null) {
        break missingId;
      }

      return new FragmentRecentTeachingMaterialsBinding((RelativeLayout) rootView, rvBookRanking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
