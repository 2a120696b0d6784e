// Stand-in for androidx.recyclerview.widget.RecyclerView.Adapter under its renamed name.
package androidx.recyclerview.widget;

public abstract class i0_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
