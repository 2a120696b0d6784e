/*
 * Wraps a ConstraintLayout section holding two add buttons, a check mark, an inner container, a
 * divider, a linear layout and a list. Its static bind validates the section by id before building
 * the holder. HomeScreenBinding instead calls the constructor directly after its own checks.
 * Either way the constructor only stores references, and getRoot returns the section root.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

import e2.a_2;
import jp.co.benesse.brabebex.R;
import v.c_2;

public final class TeachingMaterialsBinding implements a_2 {

    public final ConstraintLayout rootLayout;
    public final Button addBookButton;
    /**
     * Both add buttons are required; the second one is checked under btnAddFenviNex2.
     */
    public final Button addBookButton2;
    public final ImageView checkMarkImage;
    public final ConstraintLayout containerLayout;
    public final View dividerView;
    /**
     * Filled from emptyRecentFenvinexLayout; nothing in this class changes its visibility.
     */
    public final LinearLayout emptyStateLayout;
    /**
     * Filled from rvTeachingMaterials; this class sets no adapter on it.
     */
    public final RecyclerView materialsList;

    /**
     * Direct construction skips every id check, so a caller that uses it, as
     * HomeScreenBinding.bind does, must have verified the views itself.
     */
    public TeachingMaterialsBinding(ConstraintLayout rootLayout,
            Button addBookButton,
            Button addBookButton2,
            ImageView checkMarkImage,
            ConstraintLayout containerLayout,
            View dividerView,
            LinearLayout emptyStateLayout,
            RecyclerView materialsList) {
        this.rootLayout = rootLayout;
        this.addBookButton = addBookButton;
        this.addBookButton2 = addBookButton2;
        this.checkMarkImage = checkMarkImage;
        this.containerLayout = containerLayout;
        this.dividerView = dividerView;
        this.emptyStateLayout = emptyStateLayout;
        this.materialsList = materialsList;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Binds an included selection section (layout_subject_and_text_book_selection) with the same
     * lookups HomeScreenBinding.bind makes on it: bookCover, bookTitle and topView must exist but
     * are not kept. The first missing view ends binding with its id in the message.
     */
    public static TeachingMaterialsBinding bind(View view) {
        // id is reassigned before each c_2.p call so the final throw can name whichever id came
        // back null. For example, if bookTitle yields null, the message names bookTitle and the
        // remaining checks are never made.
        int id = R.id.bookCover;
        if ((RoundedImageView) c_2.p(view, id) != null) {
            id = R.id.bookTitle;
            if ((TextView) c_2.p(view, id) != null) {
                id = R.id.btnAddFenviNex;
                Button addBook = (Button) c_2.p(view, id);
                if (addBook != null) {
                    id = R.id.btnAddFenviNex2;
                    Button addBook2 = (Button) c_2.p(view, id);
                    if (addBook2 != null) {
                        id = R.id.checkMark;
                        ImageView checkMark = (ImageView) c_2.p(view, id);
                        if (checkMark != null) {
                            id = R.id.container;
                            ConstraintLayout container = (ConstraintLayout) c_2.p(view, id);
                            if (container != null) {
                                id = R.id.divider;
                                View divider = c_2.p(view, id);
                                if (divider != null) {
                                    id = R.id.emptyRecentFenvinexLayout;
                                    LinearLayout emptyLayout = (LinearLayout) c_2.p(view, id);
                                    if (emptyLayout != null) {
                                        id = R.id.rvTeachingMaterials;
                                        RecyclerView materials = (RecyclerView) c_2.p(view, id);
                                        if (materials != null) {
                                            // topView is the last of the ten checks; passing it is
                                            // the only way to reach the constructor call.
                                            id = R.id.topView;
                                            if ((FrameLayout) c_2.p(view, id) != null) {
                                                // The view is cast to ConstraintLayout; a section
                                                // whose root is another type throws
                                                // ClassCastException here, even after all checks
                                                // have passed.
                                                return new TeachingMaterialsBinding((ConstraintLayout) view,
                                                        addBook, addBook2, checkMark, container, divider,
                                                        emptyLayout, materials);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the ten checks yields null; the message uses the section's own
        // resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
