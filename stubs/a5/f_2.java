// Stand-in for the Play Core tasks listener-queue entry under its renamed name: run with the
// completed task when the queue is drained.
package a5;

public interface f_2 {
    void a(androidx.emoji2.text.r_2 task);
}
