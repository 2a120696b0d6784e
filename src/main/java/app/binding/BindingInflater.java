package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

/** Static helpers the adapters and factories share for inflating rows and making view models. */
public final class BindingInflater {
  private BindingInflater() {
  }

  /**
   * Inflates layoutId with the inflater of context's view group, as adapters do in
   * onCreateViewHolder: root supplies the layout params and attachToRoot tells whether the view is
   * added to it.
   */
  @NonNull
  public static View inflate(@NonNull ViewGroup context, int layoutId, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return LayoutInflater.from(context.getContext()).inflate(layoutId, root, attachToRoot);
  }

  /**
   * What a factory without its own use for creation extras does with them: it makes the view
   * model through its create(Class).
   */
  @NonNull
  public static <T extends ViewModel> T create(@NonNull ViewModelProvider.Factory factory,
      @NonNull Class<T> modelClass, @NonNull CreationExtras extras) {
    return factory.create(modelClass);
  }
}
