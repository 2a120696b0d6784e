/*
 * Chooses, once at class initialisation, the object published as impl. It loads an implementation
 * class by name and builds it with the shared BitSetNode, falling back to a plain ValneTraBase if
 * loading or construction fails. Any failure is logged after impl is set.
 */
package valnetra;

import java.lang.reflect.Constructor;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class ValneTra {
  public static final ValneTraBase impl;

  static {
    Level level = Level.WARNING;
    Throwable error = null;
    ValneTraBase localImpl = null;
    Class<? extends ValneTraBase> implClass = null;
    try {
      implClass =
          Class.forName("io.valnetra.impl.SecretValneTraImpl$ValneTraImpl")
              .asSubclass(ValneTraBase.class);
    } catch (ClassNotFoundException t) {
      error = t;
      // A missing class is logged only at FINE; any other failure keeps WARNING.
      level = Level.FINE;
    } catch (Throwable t) {
      error = t;
    }
    // The shared node is passed to the implementation, so state written through impl lands in
    // ValneTraBase.sharedBits.
    BitSetNode bits = ValneTraBase.sharedBits;
    if (implClass != null) {
      try {
        Constructor<? extends ValneTraBase> constructor = implClass.getConstructor(BitSetNode.class);
        localImpl = constructor.newInstance(bits);
      } catch (Throwable t) {
        error = t;
      }
    }
    // A failed reflective constructor also ends here, so impl is never null.
    if (localImpl == null) {
      localImpl = new ValneTraBase();
    }
    impl = localImpl;
    if (error != null) {
      Logger.getLogger(ValneTra.class.getName())
          .log(level, "Error during ValneTra.<clinit>", error);
    }
  }

  // Each entry point only checks that the implementation is present.
  public static void a() {
    impl.getClass();
  }

  public static void b() {
    impl.getClass();
  }

  public static void c() {
    impl.getClass();
  }

  public static void d() {
    impl.getClass();
  }

  public static void e() {
    impl.getClass();
  }

  public static void f() {
    impl.getClass();
  }

}
