// The app's own renamed holder whose field a is the shared h8.y_2 service accessor instance.
package fc;

public final class c_2 {
    public static final h8.y_2 a = new h8.y_2();

    private c_2() {
    }
}
