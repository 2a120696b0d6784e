// Stand-in for androidx.recyclerview.widget.RecyclerView.State under its renamed name, wrapping
// the real state handed to an item decoration.
package androidx.recyclerview.widget;

public final class f1_2 {
    public final RecyclerView.State state;

    public f1_2(RecyclerView.State state) {
        this.state = state;
    }

    public int getItemCount() {
        return state.getItemCount();
    }
}
