// Stand-in for Glide's com.bumptech.glide.request.Request under its renamed name.
package a3;

public interface c_2 {
    /** begin */
    void f();

    void clear();

    boolean isRunning();

    /** isComplete */
    boolean i();

    /** isCleared */
    boolean c();
}
