/*
 * Lets the user pick friends to invite into a room. onCreate builds the presenter and reads the
 * room id and a flag saying whether the screen was opened from room creation. onViewCreated sets
 * up the toolbar, requests the invitable friends, lays out a vertical list and wires the back and
 * accept buttons. Selection changes arrive through SelectedUsersUpdater, which stores the chosen
 * ids as text in selectedUsers. FriendInviteClickListener later sends that text together with
 * roomId.
 */
package app.booking;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.binding.UserFollowBinding;
import app.context.ApiUtils;
import app.observable.AppUtils;
import app.brabebex.presenter.FriendListCallback;
import app.brabebex.presenter.FriendListPresenter;
import app.brabebex.presenter.FriendListView;
import app.ui2.BaseFragment;
import app.ui2.ContentDisplay;

import java.util.LinkedHashMap;

import jp.co.benesse.brabebex.R;

public final class ChooseFriendsFragment extends BaseFragment implements ContentDisplay, FriendListView {
   public static final int DEFAULT_ARG = 0;
   /**
    * Stays 0 when the argument is missing, because Bundle.getInt defaults to 0.
    */
   public int roomId;
   public boolean isFromCreate;
   public LinearLayoutManager mLayoutManager;
   public FriendListPresenter mPresenter;
   /**
    * Replaced by the ArrayList.toString form of the chosen ids, such as "[3, 7]"; the accept
    * handler parses it as a JSON array.
    */
   public String selectedUsers = "";
   public final SelectedUsersUpdater userSelectionListener = new SelectedUsersUpdater(this);
   public final LinkedHashMap viewCache = new LinkedHashMap();

   public ChooseFriendsFragment() {
      super(R.layout.fragment__choose_friends);
   }

   /**
    * Returns a cached view, or finds and caches a non-null one under the root view; it returns
    * null when there is no root view or no match.
    */
   public final View _$_findCachedViewById(int key) {
     LinkedHashMap cache = this.viewCache;
     View view = (View) cache.get(key);
     if (view == null) {
       View root = this.getView();
       if (root != null) {
         view = root.findViewById(key);
         if (view != null) {
           cache.put(key, view);
           return view;
         }
       }
       view = null;
     }

     return view;
   }

   public final void _$_clearFindViewByIdCache() {
     this.viewCache.clear();
   }

   @Override
   public final void showContent(RelativeLayout layout, String title, boolean isBackButtonDisplay) {
     q7.b_2.z(title, "title");
     com.bumptech.glide.e_2.A(layout, title, isBackButtonDisplay);
     // After the shared toolbar setup, this screen also reveals the bottom view inside the toolbar
     // layout.
     layout.findViewById(R.id.viewBottom).setVisibility(View.VISIBLE);
   }

   @Override
   public final void showDialogContent(UserFollowBinding binding, String title, boolean isBackButtonDisplay, boolean isUnlimitedHeight) {
     com.bumptech.glide.e_2.B(this, binding, title, isBackButtonDisplay, isUnlimitedHeight);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.mPresenter = new FriendListPresenter(this);
      Bundle argMap = this.getArguments();
      if (argMap != null) {
         this.roomId = argMap.getInt("BUNDLE_ROOM_ID");
         this.isFromCreate = argMap.getBoolean("BUNDLE_IS_FROM_CREATE");
      }

   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      q7.b_2.z(view, "view");
      super.onViewCreated(view, savedInstanceState);
      RelativeLayout toolbar = (RelativeLayout) this._$_findCachedViewById(R.id.scToolbar);
      q7.b_2.y(toolbar, "scToolbar");
      String title = this.getString(R.string.label_add_member);
      q7.b_2.y(title, "getString(R.string.label_add_member)");
      this.showContent(toolbar, title, true);
      FriendListPresenter presenter = this.mPresenter;
      if (presenter == null) {
         // The presenter is created in onCreate, so it is normally set here; if it is not, the
         // call throws and setup stops.
         q7.b_2.A0("mPresenter");
         throw null;
      }

      ApiUtils.subscribe(presenter, AppUtils.getRestService().getFriendInvites(), new FriendListCallback(presenter, 0));
      this.getLifecycleActivity();
      // Orientation 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
      this.mLayoutManager = new LinearLayoutManager(this.getLifecycleActivity(), 1, false);
      RecyclerView recycler = (RecyclerView) this._$_findCachedViewById(R.id.recycler);
      LinearLayoutManager layoutManager = this.mLayoutManager;
      if (layoutManager == null) {
         q7.b_2.A0("mLayoutManager");
         throw null;
      }

      recycler.setLayoutManager(layoutManager);
      Activity activity = this.getContentActivity();
      int screenWidth;
      // With no activity the width is 0, which falls into the narrow-screen branch below.
      if (activity == null) {
         screenWidth = 0;
      } else {
         Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
         DisplayMetrics metrics = new DisplayMetrics();
         defaultDisplay.getMetrics(metrics);
         screenWidth = metrics.widthPixels;
      }

      // On screens at most 1080 px wide the accept button is set to 44dp; for example, density
      // 2.75 gives 121 px. Wider screens keep the height from the layout.
      if (screenWidth <= 1080) {
         ViewGroup.LayoutParams params = ((Button) this._$_findCachedViewById(R.id.button_Accept)).getLayoutParams();
         Context context = this.requireContext();
         // 44dp on narrow screens
         params.height = context == null ? 0 : (int) (44 * context.getResources().getDisplayMetrics().density);
      }

      ((ImageView) ((RelativeLayout) this._$_findCachedViewById(R.id.scToolbar)).findViewById(R.id.btnActionLeft)).setOnClickListener(new FriendInviteClickListener(this, 0));
      ((Button) this._$_findCachedViewById(R.id.button_Accept)).setOnClickListener(new FriendInviteClickListener(this, 1));
   }

   @Override
   public final void onResume() {
      super.onResume();
      // The screen view is logged on every resume, not only on the first display.
      AppUtils.logScreenView(this.getLifecycleActivity(), R.string.UA1530);
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      this._$_clearFindViewByIdCache();
   }
}
