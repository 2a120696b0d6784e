/*
 * Observes friend list API responses for a FriendListPresenter and pushes their results into the
 * presenter's view, with an int type fixed at construction choosing the behaviour. For a
 * successful response, type 0 reads the data as the friend list, writes the friend count and
 * installs a FriendAdapter whose last flag depends on the screen's aspect ratio. For a successful
 * response, any other type closes the hosting activity with result -1. Every type sends errors,
 * completion and subscription to the view through BaseFragment, and a non-200 code becomes a
 * message shown with that code.
 */
package app.brabebex.presenter;

import app.booking.ChooseFriendsFragment;
import app.context.ApiObserver;
import app.base.ContentFragment;
import app.selection.FriendAdapter;
import app.ui2.BaseFragment;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.MainApplication;
import jp.co.calsazo.brabebex.restapi.ResultResponse;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.List;

public final class FriendListCallback extends ApiObserver {
    // selects which friend list request this callback serves
    public final int type;
    /**
     * Supplies the view; each callback casts presenter.view to BaseFragment or
     * ChooseFriendsFragment, so both success paths need the view to be a ChooseFriendsFragment or
     * the cast throws.
     */
    public final FriendListPresenter presenter;

    @Override // app.context.ApiObserver
    public void onError(Throwable t) {
        // Every type passes the error to the view.
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(t, "t");
                String str = t.toString();
                Intrinsics.checkNotNullParameter(str, "str");
                ((BaseFragment) this.presenter.view).onError(t);
                return;
            default:
                Intrinsics.checkNotNullParameter(t, "t");
                BaseFragment baseFragment = (BaseFragment) this.presenter.view;
                baseFragment.onError(t);
                return;
        }
    }

    /**
     * Completion only tells the view the request finished; under RxJava's observer contract the
     * result has already gone through onNext.
     */
    @Override // app.context.ApiObserver
    public void onComplete() {
        switch (this.type) {
            case 0:
                BaseFragment baseFragment = (BaseFragment) this.presenter.view;
                baseFragment.onFinished();
                return;
            default:
                BaseFragment baseFragment2 = (BaseFragment) this.presenter.view;
                baseFragment2.onFinished();
                return;
        }
    }

    /**
     * For every type, subscribing clears the view's loading state.
     */
    @Override // app.context.ApiObserver
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(d, "d");
                BaseFragment baseFragment = (BaseFragment) this.presenter.view;
                baseFragment.setLoading(false);
                return;
            default:
                Intrinsics.checkNotNullParameter(d, "d");
                BaseFragment baseFragment2 = (BaseFragment) this.presenter.view;
                baseFragment2.setLoading(false);
                return;
        }
    }

    @Override // app.context.ApiObserver
    public void onNext(Object obj) {
        switch (this.type) {
            case 0:
                handleResponse((ResultResponse) obj);
                return;
            default:
                handleResponse((ResultResponse) obj);
                return;
        }
    }

    /**
     * Only code 200 counts as success; any other code, including other 2xx codes, goes to
     * showMessage with the server message and that code.
     */
    public final void handleResponse(ResultResponse s) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(s, "s");
                if (s.getCode() == 200) {
                    FriendListView friendListView = this.presenter.view;
                    Object data = s.getData();
                    // A 200 response must carry data: null throws here, before the cast, and the
                    // data must be a List.
                    Intrinsics.checkNotNull(data);
                    List friends = (List) data;
                    ChooseFriendsFragment chooseFriendsFragment = (ChooseFriendsFragment) friendListView;
                    TextView textView_FriendCount = (TextView) chooseFriendsFragment._$_findCachedViewById(R.id.textView_FriendCount);
                    String string = chooseFriendsFragment.getString(R.string.count_friend);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.count_friend)");
                    // Fills the count_friend format with the list size, so an empty list still
                    // shows a count of 0 and the adapter gets an empty list.
                    String format = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(friends.size())}, 1));
                    Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                    textView_FriendCount.setText(format);
                    RecyclerView recycler = (RecyclerView) chooseFriendsFragment._$_findCachedViewById(R.id.recycler);
                    FirebaseAnalytics analytics = MainApplication.firebaseAnalytics;
                    Activity activity = chooseFriendsFragment.getContentActivity();
                    // screen height/width ratio rounded to two decimals, 0 without an activity
                    float ratio = 0.0f;
                    if (activity != null) {
                        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        defaultDisplay.getMetrics(displayMetrics);
                        // Adding 0.0f turns the int width into a float so the later division is
                        // not integer division; in int arithmetic 1920 / 1080 would give 1.
                        float f = displayMetrics.widthPixels + 0.0f;
                        Display defaultDisplay2 = activity.getWindowManager().getDefaultDisplay();
                        DisplayMetrics displayMetrics2 = new DisplayMetrics();
                        defaultDisplay2.getMetrics(displayMetrics2);
                        // Rounds height divided by width to two places as text; for example, 1920
                        // high by 1080 wide gives 1.777… and then 1.78.
                        String rounded = String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf((displayMetrics2.heightPixels + 0.0f) / f)}, 1));
                        Intrinsics.checkNotNullExpressionValue(rounded, "format(format, *args)");
                        // the locale may use a comma as decimal separator
                        ratio = Float.parseFloat(ad.k_2.u0(rounded, ",", "."));
                    }
                    // Passes true when the ratio is at most 1.66: 1.78 gives false, a screen 1080
                    // high by 720 wide gives 1.50 and true, and the 0 used without an activity
                    // also gives true.
                    recycler.setAdapter(new FriendAdapter(friends, chooseFriendsFragment.userSelectionListener, ratio <= 1.66f));
                    return;
                }
                BaseFragment baseFragment = (BaseFragment) this.presenter.view;
                baseFragment.showMessage(s.getMessage(), s.getCode());
                return;
            default:
                Intrinsics.checkNotNullParameter(s, "s");
                if (s.getCode() == 200) {
                    // Any other type needs only the success code: the content activity is given
                    // result -1, which is Activity.RESULT_OK, and then finished.
                    ContentFragment contentFragment = (ChooseFriendsFragment) this.presenter.view;
                    contentFragment.getContentActivity().setResult(-1);
                    contentFragment.getContentActivity().finish();
                    return;
                }
                BaseFragment baseFragment2 = (BaseFragment) this.presenter.view;
                baseFragment2.showMessage(s.getMessage(), s.getCode());
                return;
        }
    }

    /**
     * type picks the branch in every callback: 0 is the list load, and any other value is the
     * finishing path.
     */
    public FriendListCallback(FriendListPresenter friendListPresenter, int i) {
        this.type = i;
        this.presenter = friendListPresenter;
    }
}
