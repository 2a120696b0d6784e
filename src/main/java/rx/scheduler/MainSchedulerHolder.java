/*
 * Holds one LooperScheduler bound to the main looper, created when the class loads.
 */
package rx.scheduler;

import android.os.Handler;
import android.os.Looper;

public abstract class MainSchedulerHolder {
	final public static LooperScheduler MAIN;

	static {
		MAIN = new LooperScheduler(new Handler(Looper.getMainLooper()));
	}
}
