// The app's renamed class into which the build merged small BroadcastReceiver lambdas;
// kind 4 is the partner-app link screen's receiver: a second "connect app" launch while the screen
// is open hands over the partner app's name, which the screen keeps and shows in its title.
package androidx.appcompat.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.content.link_other_app.LinkAppFragment;

public final class x_2 extends BroadcastReceiver {
    private final Object target;
    private final int kind;

    public x_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LinkAppFragment fragment = (LinkAppFragment) target;
        String appName = intent.getStringExtra("BUNDLE_APP_NAME");
        fragment.setAppName(appName == null ? "" : appName);
        View root = fragment.getView();
        if (root != null && fragment.isAdded()) {
            RelativeLayout toolbar = root.findViewById(R.id.scToolbar);
            if (toolbar != null) {
                fragment.showContent(toolbar, fragment.getAppName() + fragment.getString(R.string.label_connect_app), true);
            }
        }
    }
}
