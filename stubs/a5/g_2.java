// Stand-in for the Play Core tasks queued-listener type under its renamed name: the entries that a
// task's listener queue holds and runs.
package a5;

public interface g_2 extends f_2 {
}
