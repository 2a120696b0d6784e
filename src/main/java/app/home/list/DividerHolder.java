/*
 * Builds spacer rows for a list. One constructor turns a Space into a fixed-height gap; the other
 * gives any view a divider background at full width and a fixed height.
 */
package app.home.list;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.benesse.brabebex.R;

public final class DividerHolder extends RecyclerView.ViewHolder {


    public DividerHolder(Space space) {
        super(space);
        // Converts 12 dp to pixels with the system display density and truncates, e.g. density
        // 2.625 gives 31.5, so 31 px.
        space.setMinimumHeight((int) (Resources.getSystem().getDisplayMetrics().density * 12.0f));
    }

    public DividerHolder(View view) {
        super(view);
        view.setBackgroundResource(R.drawable.bg_item_room_divider);
        // Width -1 is MATCH_PARENT; the height is 36 dp in pixels, e.g. 72 px at density 2.0.
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, (int) (Resources.getSystem().getDisplayMetrics().density * 36.0f)));
    }
}
