// Stand-in for androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup under its renamed
// name; c(position) is getSpanSize.
package androidx.recyclerview.widget;

public abstract class v_2 extends GridLayoutManager.SpanSizeLookup {
    public abstract int c(int position);

    @Override
    public int getSpanSize(int position) {
        return c(position);
    }
}
