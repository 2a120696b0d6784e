// Stand-in for the Play Core tasks Task under its renamed name, wrapping a Google Play services
// Task (what the served in-app review library returns): j() isSuccessful, h() getResult,
// a(listener) addOnCompleteListener.
package androidx.emoji2.text;

import com.google.android.gms.tasks.Task;

public class r_2 {
    private final Task<?> task;

    public r_2(Task<?> task) {
        this.task = task;
    }

    public boolean j() {
        return task.isSuccessful();
    }

    public Object h() {
        return task.getResult();
    }

    public r_2 a(a5.a_2 listener) {
        task.addOnCompleteListener(completed -> listener.a(this));
        return this;
    }
}
