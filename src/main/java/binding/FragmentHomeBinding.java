package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import e2.a_2;

/**
 * Binding of the home screen, whose root is the RecyclerView itself: list is the root, and the
 * adapter and item decorations go on it.
 */
public final class FragmentHomeBinding implements a_2 {

  @NonNull
  public final RecyclerView list;

  public FragmentHomeBinding(@NonNull RecyclerView list) {
    this.list = list;
  }

  @Override
  @NonNull
  public View getRoot() {
    return list;
  }
}
