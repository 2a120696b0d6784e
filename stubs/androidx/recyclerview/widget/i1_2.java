// Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder under its renamed name.
package androidx.recyclerview.widget;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class i1_2 extends RecyclerView.ViewHolder {
    public i1_2(@NonNull View itemView) {
        super(itemView);
    }
}
