package app.context;

import java.util.logging.Level;
import java.util.logging.Logger;

public class Context2 {
  public static final Logger LOG = Logger.getLogger(Context2.class.getName());

  public static final Context2 ROOT = new Context2();

  /**
   * Returns the context bound to the calling thread, or ROOT when nothing is bound, so callers
   * never see null.
   */
  public static Context2 current() {
    Context2 current = (Context2) ThreadLocalStorage.local.get(); // <-- ここで ThreadLocal.get() が呼ばれる
    return (current == null) ? ROOT : current;
  }

  /**
   * Binds this context to the thread and returns the one it replaced, which the caller must later
   * pass to detach.
   */
  public final Context2 attach() {
    Context2 previous = current();
    ThreadLocalStorage.local.set(this);
    return (previous == null) ? ROOT : previous;
  }

  public final void detach(Context2 toAttach) {
    if (toAttach == null) throw new NullPointerException("toAttach");

    Context2 current = current();
    Context2 toDetach = (current == null) ? ROOT : current;
    // Ensure this context is the currently attached one.
    if (toDetach != this) {
      // Log a severe error and attempt to correct the corrupted context state by detaching this
      // non-attached context.
      Throwable e = new Throwable().fillInStackTrace();
      ThreadLocalStorage.logger.log(Level.SEVERE, "Context was not attached when detaching", e);
    }

    // ROOT is stored as null so the slot is empty; current() maps null back to ROOT.
    ThreadLocalStorage.local.set((toAttach == ROOT) ? null : toAttach);
  }
}
