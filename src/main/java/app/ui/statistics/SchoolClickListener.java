/*
 * Forwards taps from any of a SchoolViewHolder's three buttons to its onSchoolClick with the
 * tapped view; types 0, 1 and 2 take the same path, so the type only records which button was
 * wired.
 */
package app.ui.statistics;

import android.view.View;

public final class SchoolClickListener implements View.OnClickListener {
    public final SchoolViewHolder owner;
    public final int type;

    public SchoolClickListener(SchoolViewHolder schoolViewHolder, int i) {
        super();
        this.type = i;
        this.owner = schoolViewHolder;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.type) {
            case 0:

                owner.onSchoolClick(view);
                return;

            case 1:

                owner.onSchoolClick(view);
                return;

            default:

                owner.onSchoolClick(view);
                return;
        }
    }
}
