/*
 * Runs a click action while shutting off repeat taps. The view is made unclickable, a
 * DelayedRunnable for that view is posted to run after delayMillis, and only then is the action
 * invoked with the view.
 */
package app.content;

import android.view.View;

import app.ui.splash.DelayedRunnable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DebouncedClickListener
implements View.OnClickListener {

    public final long delayMillis;
    public final Function1 action;

    public DebouncedClickListener(long l, Function1 function1) {
        this.delayMillis = l;
        this.action = function1;
    }

    @Override
    public final void onClick(View view) {
        Function1 function1 = this.action;
        Intrinsics.checkNotNullParameter(function1, "$onClick");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        view.setClickable(false);
        view.postDelayed(new DelayedRunnable(view, 3), this.delayMillis);
        function1.invoke(view);
    }
}
