package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import e2.a_2;

/**
 * Binding of the home screen, whose root is the RecyclerView itself: list is the root and
 * secondaryList the list the adapter and item decorations go on (the same view).
 */
public final class FragmentHomeBinding implements a_2 {

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RecyclerView secondaryList;

  public FragmentHomeBinding(@NonNull RecyclerView list, @NonNull RecyclerView secondaryList) {
    this.list = list;
    this.secondaryList = secondaryList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return list;
  }
}
