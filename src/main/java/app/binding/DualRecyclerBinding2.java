/*
 * Wraps a layout whose root is itself a RecyclerView, together with a second RecyclerView
 * reference. The constructor stores both, and getRoot returns the outer one.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import e2.a_2;

public final class DualRecyclerBinding2 implements a_2 {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerTask;

  public DualRecyclerBinding2(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerTask) {
    this.rootView = rootView;
    this.recyclerTask = recyclerTask;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
