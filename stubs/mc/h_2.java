package mc;

/**
 * Stands in for a renamed lifecycle-listener interface of four no-argument callbacks (start, stop,
 * destroy and low-memory style notifications), named as the implementers override them.
 */
public interface h_2 {
    void Z();

    void b();

    void f();

    void p();
}
