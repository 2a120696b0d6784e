package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evtetec.contentframe.ContentActivity;
import com.evtetec.contentframe.Handlers.VoidCallHandler;

import kotlin.jvm.functions.Function1;
import kotlin.properties.ReadOnlyProperty;

/**
 * Base of every screen hosted by ContentActivity. containerId is the layout the screen inflates
 * (0 for none); a screen that sets backPressHandler takes over the Back key while it is visible.
 */
public abstract class ContentFragment extends Fragment {

    /** Runs instead of the activity's Back handling while this screen is visible; null for none. */
    public VoidCallHandler backPressHandler;

    /** The layout resource of this screen's view, or 0 when the screen builds no view. */
    public abstract int getContainerId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getContainerId();
        if (layoutId != 0) {
            return inflater.inflate(layoutId, container, false);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /** The hosting ContentActivity; null once the fragment is detached. */
    public final ContentActivity getContentActivity() {
        return (ContentActivity) getActivity();
    }

    /** The activity the fragment is attached to (its lifecycle's activity); null once detached. */
    public final FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    /** True while the fragment is attached to a live activity and not being removed. */
    public final boolean isAlive() {
        ContentActivity activity = getContentActivity();
        return isAdded() && !isRemoving() && !isDetached() && activity != null && !activity.isFinishing();
    }

    /** True while the fragment's view exists, so its view binding can be read. */
    public final boolean isViewReady() {
        return getView() != null && getViewLifecycleOwnerLiveData().getValue() != null;
    }

    /**
     * A property delegate that binds this fragment's view with bind on first read and drops the
     * binding when the view is destroyed.
     */
    public final <T> ReadOnlyProperty<Object, T> viewBinding(Function1<? super View, ? extends T> bind) {
        return new FragmentViewBinding<>(this, bind);
    }
}
