// Stand-in for androidx.recyclerview.widget.PagerSnapHelper under its renamed name; a(list) is
// attachToRecyclerView.
package androidx.recyclerview.widget;

public class f0_2 extends PagerSnapHelper {
    public void a(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }
}
