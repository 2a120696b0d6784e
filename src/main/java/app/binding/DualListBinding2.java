/*
 * Pairs a RecyclerView root with a second RecyclerView reference, firstList; getRoot returns the
 * root given to the constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import e2.a_2;

public final class DualListBinding2 implements a_2 {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView firstList;

  public DualListBinding2(@NonNull RecyclerView rootView, @NonNull RecyclerView firstList) {
    this.rootView = rootView;
    this.firstList = firstList;
  }

  /**
   * Returns rootView, not firstList.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
