/*
 * Binds the layout fragment_connect_juku: back and connect buttons, a RecyclerView, an included
 * toolbar bound as its own ToolbarBinding, an error TextView, an empty-state LinearLayout and an
 * EditText for the id input. It can be built two ways: bind looks every view up and throws on the
 * first missing id, while the second constructor takes views found elsewhere and fills in the back
 * button and toolbar binding itself. Both paths reach the primary constructor, which only stores
 * references.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.UserFollowBinding;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout fragment_connect_juku: the views its screen reads, looked up by id.
 */
public final class FragmentConnectJukuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btConnectJuku;

  @NonNull
  public final RecyclerView rvJuku;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final EditText inputJukuId;

  public FragmentConnectJukuBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack, @NonNull Button btConnectJuku, @NonNull RecyclerView rvJuku, @NonNull ToolbarBinding toolbar, @NonNull TextView tvError, @NonNull LinearLayout emptyLayout, @NonNull EditText inputJukuId) {
    // Assignments run in a different order from the parameters, which changes nothing since each
    // field is set once from its own parameter.
    this.rootView = rootView;
    this.btConnectJuku = btConnectJuku;
    this.tvError = tvError;
    this.emptyLayout = emptyLayout;
    this.inputJukuId = inputJukuId;
    this.btnBack = btnBack;
    this.rvJuku = rvJuku;
    this.toolbar = toolbar;
  }

  /**
   * The form app.connect.ConnectJukuBinder builds: the included toolbar comes as a UserFollowBinding
   * and is bound again as this layout's ToolbarBinding; the back button is looked up in the root.
   */
  public FragmentConnectJukuBinding(@NonNull LinearLayout rootView, @NonNull Button btConnectJuku, @NonNull LinearLayout emptyLayout, @NonNull EditText inputJukuId, @NonNull RecyclerView rvJuku, @NonNull UserFollowBinding toolbar, @NonNull TextView tvError) {
    // Delegates to the primary constructor; the back button comes from findViewById on the root,
    // which searches the root and its descendants, and the toolbar binding is rebuilt by
    // ToolbarBinding.bind from the UserFollowBinding's root view, so both bindings wrap the same
    // toolbar views.
    this(rootView, rootView.findViewById(R.id.btnBack), btConnectJuku, rvJuku, ToolbarBinding.bind(toolbar.getRoot()), tvError, emptyLayout, inputJukuId);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectJukuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static FragmentConnectJukuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentConnectJukuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout's own root rather than the parent;
    // attaching is then done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_connect_juku, parent, false);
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
  public static FragmentConnectJukuBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so a break leaves it naming the view that was not found.
    int id;
    missingId: {
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btConnectJuku;
      Button btConnectJuku = ViewBindings.findChildViewById(rootView, id);
      if (btConnectJuku == null) {
        break missingId;
      }

      // The field rvJuku is bound from the id rvJukuIds.
      id = R.id.rvJukuIds;
      RecyclerView rvJuku = ViewBindings.findChildViewById(rootView, id);
      if (rvJuku == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The toolbar is an included layout: its root is found by id above, then ToolbarBinding.bind
      // binds the views inside it, so a missing toolbar root reports the toolbar id here and
      // anything inside it is left to ToolbarBinding.bind.
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.inputJukuId;
      EditText inputJukuId = ViewBindings.findChildViewById(rootView, id);
      if (inputJukuId == null) {
        break missingId;
      }

      // All seven views were found; they are passed in the primary constructor's parameter order,
      // and the cast requires a LinearLayout root.
      return new FragmentConnectJukuBinding((LinearLayout) rootView, btnBack, btConnectJuku, rvJuku, toolbar, tvError, emptyLayout, inputJukuId);
    }
    // Reports the resource name of the first id missing in the lookup order above, for example the
    // name of rvJukuIds when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
