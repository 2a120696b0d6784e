/*
 * Pairs a LinearLayout row with its one label text; the constructor stores both and getRoot
 * returns the row.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import e2.a_2;

public final class SimpleRowBinding implements a_2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView labelText;

  public SimpleRowBinding(@NonNull LinearLayout rootView, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.labelText = labelText;
  }

  /**
   * Returns the row, not labelText.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
