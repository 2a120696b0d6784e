// The app's renamed class into which the build merged many small Kotlin () -> Unit / lazy
// initializer lambdas of the app's screens (a kotlin.jvm.functions.Function0 and the app's
// renamed Function0, tc.a_2); kind picks the lambda, target is the screen it belongs to.
package androidx.lifecycle;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.account.setup.PublicAccountFragment;
import app.booking.RoomEditFragment;
import app.profile.ProfilePresenter;
import app.profile.ProfileView;
import app.recommend.BaseRecommendFragment;
import app.subject.FenvinexSelectionFragment;
import app.ui.splash.SplashFragment;
import app.ui2.BaseFragment;
import jp.co.benesse.brabebex.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import recommend.RecommendPresenter;

public final class o0_2 implements Function0<Object>, kotlin.jvm.functions.Function1<Object, Object>, tc.a_2, tc.l_2 {
    private final Object target;
    private final int kind;

    public o0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 1: {
                // An alarm's time was saved: the list shows the changed alarm again.
                View view = ((Fragment) target).getView();
                if (view != null) {
                    RecyclerView list = view.findViewById(R.id.rvAlarms);
                    if (list != null && list.getAdapter() != null) {
                        list.getAdapter().notifyDataSetChanged();
                    }
                }
                return Unit.INSTANCE;
            }
            case 3:
                // The room was left: the edit screen's activity closes.
                ((RoomEditFragment) target).getContentActivity().finish();
                return Unit.INSTANCE;
            case 4:
                // Lazy presenter of the call-room creation screen.
                return new app.jalvomex.RoomPresenter((app.ui2.BaseView) target);
            case 6:
                // The existing account finished loading: the form is shown.
                ((PublicAccountFragment) target).showContent();
                return Unit.INSTANCE;
            case 7: {
                // A cram-school id was added: the field and its error are cleared and the ids are
                // loaded again, so the list shows the new one.
                app.connect.JukuConnectFragment juku = (app.connect.JukuConnectFragment) target;
                juku.setLoading(false);
                if (juku.getView() != null) {
                    juku.getBinding().inputJukuId.setText("");
                    juku.getBinding().tvError.setVisibility(View.GONE);
                }
                app.context.ApiUtils.subscribe(juku.getLoader(), app.observable.AppUtils.getRestService().getJukuStudents(),
                        new app.account.actions.ApiResultHandler(juku.getLoader(), new app.connect.JukuIdListCallback(juku, 1), 3));
                return Unit.INSTANCE;
            }
            case 10:
                // Lazy presenter of the open-room creation screen.
                return new app.room.RoomPresenter((app.room.RoomView) target);
            case 13:
                // Lazy presenter of the recommended-user lists.
                return new RecommendPresenter((BaseRecommendFragment) target);
            case 14:
                // Lazy profile presenter of the keyword search screen.
                return new ProfilePresenter((ProfileView) target);
            case 17:
                // The optional update dialog was closed: start-up goes on.
                ((SplashFragment) target).proceed();
                return Unit.INSTANCE;
            case 21:
                // A subject and material were picked: their details are loaded.
                ((FenvinexSelectionFragment) target).loadSubjectInfo();
                return Unit.INSTANCE;
            case 24:
            case 25:
                // The material was saved: the detail screen that opened the editor reloads it,
                // and the edit screen goes back.
                ((Fragment) target).getParentFragmentManager().setFragmentResult("RELOAD_DETAILS_REQUEST", new android.os.Bundle());
                ((Fragment) target).requireActivity().onBackPressed();
                return Unit.INSTANCE;
            default:
                // Kinds 9 and 12 end a request that shows the loading state.
                ((BaseFragment) target).setLoading(false);
                return Unit.INSTANCE;
        }
    }

    /**
     * The same lambdas used as a result callback. Kind 9 takes the maintenance screen's
     * service-status answer: an OK answer closes that screen so the app goes on. Other kinds run
     * as above.
     */
    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 9: {
                Fragment fragment = (Fragment) target;
                if (value instanceof jp.co.calsazo.brabebex.model.EmptyResponseDTO
                        && ((jp.co.calsazo.brabebex.model.EmptyResponseDTO) value).isOK()
                        && fragment.isAdded()) {
                    fragment.getParentFragmentManager().popBackStack();
                }
                return Unit.INSTANCE;
            }
            default:
                return invoke();
        }
    }
}
