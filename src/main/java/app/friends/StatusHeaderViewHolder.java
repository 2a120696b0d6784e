/*
 * Holds a friends-list status header row, finding its icon and text views once at construction and
 * checking each lookup; FriendsAdapter sets the text and chooses the icon on each bind.
 */
package app.friends;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.benesse.brabebex.R;

import checks.Checks;

public final class StatusHeaderViewHolder extends RecyclerView.ViewHolder {

    public final ImageView statusIcon;
    public final TextView statusText;

    public StatusHeaderViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.imageView_Status);
        Checks.checkExpressionNotNull(findViewById, "itemView.findViewById(R.id.imageView_Status)");
        this.statusIcon = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.textView_Status);
        Checks.checkExpressionNotNull(findViewById2, "itemView.findViewById(R.id.textView_Status)");
        this.statusText = (TextView) findViewById2;
    }
}
