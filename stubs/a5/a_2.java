// Stand-in for the Play Core tasks OnCompleteListener under its renamed name: told when a task
// (androidx.emoji2.text.r_2) completes.
package a5;

public interface a_2 {
    void a(androidx.emoji2.text.r_2 task);
}
