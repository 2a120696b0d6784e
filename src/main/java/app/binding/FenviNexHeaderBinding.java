package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.benesse.brabebex.R;

/**
 * A header row whose root is itself the name text: item_filter_search_type, a lone TextView. The
 * variant tells which list the row belongs to (1: the search type filter).
 */
public final class FenviNexHeaderBinding implements ViewBinding {
  /** Which list the row serves; the search type filter passes 1. */
  public final int variant;

  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView nameText;

  public FenviNexHeaderBinding(@NonNull TextView rootView, @NonNull TextView nameText,
      int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /** Inflates item_filter_search_type without attaching it to parent. */
  @NonNull
  public static FenviNexHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    return bind(inflater.inflate(R.layout.item_filter_search_type, parent, false));
  }

  /**
   * The root must be a TextView, or this cast throws ClassCastException; a null root throws
   * NullPointerException("rootView").
   */
  @NonNull
  public static FenviNexHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    TextView textView = (TextView) rootView;
    return new FenviNexHeaderBinding(textView, textView, 1);
  }
}
