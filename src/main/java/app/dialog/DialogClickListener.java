/*
 * Handles the two buttons of a dialog owned by ReviewFragment. Each button logs its own click
 * label, dismisses the dialog and pops the current screen with onBackPressed. Ordinal 0 also posts
 * a menu action to the host's MainTabsFragment before going back. Any other ordinal only logs and
 * closes.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;

import app.dialog2.MainTabsFragment;
import app.dialog2.MenuActionRunnable;
import app.support.ReviewHelper;
import app.observable.AppUtils;

import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.MainApplication;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener
implements View.OnClickListener {
    public final int ordinal;
    public final Dialog dialog;
    public final ReviewFragment host;

    public DialogClickListener(Dialog dialog, ReviewFragment reviewFragment, int n) {
        this.ordinal = n;
        this.dialog = dialog;
        this.host = reviewFragment;
    }

    @Override
    public final void onClick(View view) {
        int ordinal = this.ordinal;
        ReviewFragment host = this.host;
        Dialog dialog = this.dialog;
        switch (ordinal) {
            case 0: {
                int noId = ReviewFragment.NO_ID;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(host, "this$0");
                AppUtils.logClickEvent(R.string.CUA2060_\u8a55\u4fa1_\u8981\u671b, R.string.LUA2060_\u8a55\u4fa1_\u8981\u671b_\u30b9\u30c8\u30a2\u30ec\u30d3\u30e5\u30fc_\u30ec\u30d3\u30e5\u30fc\u3092\u66f8\u304f);
                // The flag is set before the null check and the cast below, so it stays true if
                // the helper is missing or is not a MainTabsFragment. On success it is cleared
                // again just below.
                MainApplication.initialized = true;
                dialog.dismiss();
                ReviewHelper drawerCallback = host.helper;
                // helper behaves as a lateinit property. When it is unset, a Kotlin
                // UninitializedPropertyAccessException is thrown after the dialog has already been
                // dismissed.
                if (drawerCallback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mDrawerCallBack");
                    throw null;
                }
                MainTabsFragment mainTabsFragment = (MainTabsFragment) drawerCallback;
                if (MainApplication.initialized) {
                    MainApplication.initialized = false;
                    // The MenuActionRunnable, created with 3, runs on the current thread's Looper
                    // 300 ms later, after onBackPressed below has already run.
                    new Handler().postDelayed(new MenuActionRunnable(mainTabsFragment, 3), 300L);
                }
                host.getContentActivity().onBackPressed();
                return;
            }
            default: {
                int noId = ReviewFragment.NO_ID;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(host, "this$0");
                AppUtils.logClickEvent(R.string.CUA2060_\u8a55\u4fa1_\u8981\u671b, R.string.LUA2060_\u8a55\u4fa1_\u8981\u671b_\u30b9\u30c8\u30a2\u30ec\u30d3\u30e5\u30fc_\u30ec\u30d3\u30e5\u30fc\u306a\u3093\u3066\u66f8\u304d\u305f\u304f\u306a\u3044);
                dialog.dismiss();
                host.getContentActivity().onBackPressed();
                return;
            }
        }
    }
}
