/*
 * Click listener for LinkAppIntroductionFragment's toolbar back button (id 0) and its connect
 * button (any other id). Both branches first make the tapped view unclickable and post a
 * DelayedRunnable with code 3 to it after 1000 ms, so rapid repeat taps are ignored. The back
 * branch goes through the content activity's onBackPressed. The connect branch requests the
 * current user with getMe through the fragment's presenter.
 */
package app.connect;

import android.view.View;

import app.account.actions.AccountPresenter;
import app.account.actions.UserResultHandler;
import app.api.ApiClient;
import app.context.ApiUtils;
import app.observable.AppUtils;
import app.ui.splash.DelayedRunnable;

public final class IntroClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final LinkAppIntroductionFragment owner;

    public IntroClickListener(LinkAppIntroductionFragment linkAppIntroductionFragment, int classId) {
        this.$r8$classId = classId;
        this.owner = linkAppIntroductionFragment;
    }

    @Override
    public final void onClick(View view) {
        int classId = this.$r8$classId;
        LinkAppIntroductionFragment linkAppIntroductionFragment = this.owner;
        switch (classId) {
            case 0:
                int flag = LinkAppIntroductionFragment.flag;
                q7.b_2.z(linkAppIntroductionFragment, "this$0");
                q7.b_2.y(view, "it");
                view.setClickable(false);
                view.postDelayed(new DelayedRunnable(view, 3), 1000);
                // Goes through the content activity's back handling instead of removing this
                // fragment itself.
                linkAppIntroductionFragment.getContentActivity().onBackPressed();
                return;
            default:
                int flag2 = LinkAppIntroductionFragment.flag;
                q7.b_2.z(linkAppIntroductionFragment, "this$0");
                q7.b_2.y(view, "it");
                view.setClickable(false);
                view.postDelayed(new DelayedRunnable(view, 3), 1000);
                // The fragment creates presenter in onViewCreated; before that, a tap only blocks
                // the button and sends nothing.
                AccountPresenter accountPresenter = linkAppIntroductionFragment.presenter;
                if (accountPresenter != null) {
                    // The connect tap opens no screen here. It only sends getMe, and
                    // UserResultHandler is given the presenter to handle the response.
                    ApiUtils.subscribe(accountPresenter, AppUtils.getRestService().getMe(), new UserResultHandler(accountPresenter, 0));
                    return;
                }
                return;
        }
    }
}
