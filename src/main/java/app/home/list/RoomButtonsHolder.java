/*
 * Holds a home-list row with two menu buttons. Each button reports its tap through a
 * RoomMenuClickListener, tagged 0 or 1, to the adapter's item listener together with this holder's
 * current position.
 */
package app.home.list;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.UserFollowBinding;

public final class RoomButtonsHolder extends RecyclerView.ViewHolder {
    public final UserFollowBinding binding;
    public final HomeListAdapter adapter;
    
    public RoomButtonsHolder(HomeListAdapter aHomeListAdapter, UserFollowBinding aUserFollowBinding)
    {
        // The binding's root view is cast to FrameLayout, so the inflated layout must have a
        // FrameLayout root.
        super((FrameLayout)aUserFollowBinding.rootView);
        adapter = aHomeListAdapter;
        binding = aUserFollowBinding;
        ((Button) binding.authUserIcon).setOnClickListener((View.OnClickListener)new RoomMenuClickListener(aHomeListAdapter, this, 0));
        ((Button) binding.badgeIcon).setOnClickListener((View.OnClickListener)new RoomMenuClickListener(aHomeListAdapter, this, 1));
    }
}
