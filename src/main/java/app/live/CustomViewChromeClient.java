/*
 * Shows a web page's full-screen custom view inside the given container and takes it down again,
 * holding at most one such view at a time in customView.
 */
package app.live;

import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

import app.call.listeners.IncomingCallKeyListener;

public final class CustomViewChromeClient extends WebChromeClient {
    public final FrameLayout container;
    public View customView;

    public CustomViewChromeClient(FrameLayout frameLayout) {
        this.container = frameLayout;
        this.customView = null;
    }

    @Override
    public final void onHideCustomView() {
        super.onHideCustomView();
        // Hiding undoes onShowCustomView: the view leaves the container, the slot is cleared so a
        // later show is accepted, and the container becomes INVISIBLE (4).
        this.container.removeView(this.customView);
        this.customView = null;
        this.container.setVisibility(4);
    }

    @Override
    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        // A request made while a view is already showing is refused at once by telling the
        // callback the view was hidden.
        if (this.customView != null) {
            customViewCallback.onCustomViewHidden();
            return;
        }
        // Assumes the supplied view is a FrameLayout with at least one child; that first child
        // gets the key listener.
        FrameLayout frameLayout = (FrameLayout) view;
        View childAt = frameLayout.getChildAt(0);
        // MATCH_PARENT (-1) in both directions, centred by gravity 17 (Gravity.CENTER).
        view.setLayoutParams(new FrameLayout.LayoutParams(-1, -1, 17));
        childAt.setOnKeyListener(new IncomingCallKeyListener(1));
        this.customView = view;
        // The container turns VISIBLE (0) with an opaque black background before the view is
        // added.
        this.container.setVisibility(0);
        this.container.setBackgroundColor(-16777216);
        this.container.addView(this.customView);
    }
}
