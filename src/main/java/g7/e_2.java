// The app's own renamed TimerTask lambda of the study timer service: the same stopwatch tick as
// the app's PeriodicTask with the same owner and kind, to which it hands on.
package g7;

import java.util.TimerTask;

import app.http.PeriodicTask;

public final class e_2 extends TimerTask {
    private final PeriodicTask task;

    public e_2(Object owner, int kind) {
        this.task = new PeriodicTask(owner, kind);
    }

    @Override
    public void run() {
        task.run();
    }

    @Override
    public boolean cancel() {
        task.cancel();
        return super.cancel();
    }
}
