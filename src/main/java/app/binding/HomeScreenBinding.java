/*
 * Builds a typed holder over a home layout by checking its required child ids one at a time and
 * failing as soon as one is absent. bind checks the outer view first, then the included selection
 * section, then the scroll view and toolbar. It wraps the section in a TeachingMaterialsBinding
 * and the toolbar through UserFollowBinding.bind. Only when every check succeeds does it call the
 * constructor, which only stores references; getRoot returns the ConstraintLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

import e2.a_2;

import jp.co.benesse.brabebex.R;

import v.c_2;

public final class HomeScreenBinding implements a_2 {

    public final ConstraintLayout rootLayout;
    public final Button beginLearningButton;
    /**
     * This holder is built inline inside bind from the selection section, not by calling
     * TeachingMaterialsBinding.bind.
     */
    public final TeachingMaterialsBinding selectionBinding;
    public final NestedScrollView scrollView;
    public final UserFollowBinding toolbarBinding;

    /**
     * Any id passed to c_2.p that yields null ends binding with a NullPointerException naming that
     * id. The variable id (or innerId inside the section) always holds the last id tried, so the
     * message points at the first gap. Example: if the button is present but the section is
     * absent, control leaves the sel block and the last throw reports
     * layoutSubjectAndTextBookSelection.
     */
    public static HomeScreenBinding bind(View view) {
        int id = R.id.btnBeginLearning;
        Button btn = (Button) c_2.p(view, id);
        if (btn != null) {
            id = R.id.layoutSubjectAndTextBookSelection;
            View sel = c_2.p(view, id);
            if (sel != null) {
                // The selection section is bound in place; its missing views are reported against it.
                int innerId = R.id.bookCover;
                // bookCover and bookTitle must be present, but neither result is kept in any
                // field.
                if ((RoundedImageView) c_2.p(sel, innerId) != null) {
                    innerId = R.id.bookTitle;
                    if ((TextView) c_2.p(sel, innerId) != null) {
                        innerId = R.id.btnAddFenviNex;
                        Button addBook = (Button) c_2.p(sel, innerId);
                        if (addBook != null) {
                            innerId = R.id.btnAddFenviNex2;
                            Button addBook2 = (Button) c_2.p(sel, innerId);
                            if (addBook2 != null) {
                                innerId = R.id.checkMark;
                                ImageView checkMark = (ImageView) c_2.p(sel, innerId);
                                if (checkMark != null) {
                                    innerId = R.id.container;
                                    ConstraintLayout container = (ConstraintLayout) c_2.p(sel, innerId);
                                    if (container != null) {
                                        innerId = R.id.divider;
                                        View divider = c_2.p(sel, innerId);
                                        if (divider != null) {
                                            innerId = R.id.emptyRecentFenvinexLayout;
                                            LinearLayout emptyLayout = (LinearLayout) c_2.p(sel, innerId);
                                            if (emptyLayout != null) {
                                                innerId = R.id.rvTeachingMaterials;
                                                RecyclerView materials = (RecyclerView) c_2.p(sel, innerId);
                                                if (materials != null) {
                                                    innerId = R.id.topView;
                                                    // topView is also only checked. If it is null,
                                                    // control falls out of every nested block to the
                                                    // section-level throw, with innerId set to topView.
                                                    if ((FrameLayout) c_2.p(sel, innerId) != null) {
                                                        // The section root is cast to ConstraintLayout; a
                                                        // root of another type would throw
                                                        // ClassCastException here rather than the
                                                        // missing-view error.
                                                        TeachingMaterialsBinding selB = new TeachingMaterialsBinding(
                                                                (ConstraintLayout) sel, addBook, addBook2, checkMark,
                                                                container, divider, emptyLayout, materials);
                                                        id = R.id.scrollView;
                                                        NestedScrollView sv = (NestedScrollView) c_2.p(view, id);
                                                        if (sv != null) {
                                                            id = R.id.toolbar;
                                                            View toolbar = c_2.p(view, id);
                                                            if (toolbar != null) {
                                                                // The toolbar view taken from the outer layout is
                                                                // wrapped through UserFollowBinding.bind and stored
                                                                // as toolbarBinding.
                                                                UserFollowBinding follow = UserFollowBinding.bind(toolbar);
                                                                return new HomeScreenBinding((ConstraintLayout) view, btn, selB, sv, follow);
                                                            }
                                                        }
                                                        // This throw is reached only after the section is
                                                        // fully bound, when scrollView or toolbar yields
                                                        // null; id then holds whichever of the two failed.
                                                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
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
                throw new NullPointerException("Missing required view with ID: ".concat(sel.getResources().getResourceName(innerId)));
            }
        }
        // Reports either btnBeginLearning or layoutSubjectAndTextBookSelection, whichever id was
        // last assigned before the null result.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public HomeScreenBinding(ConstraintLayout rootLayout, Button beginLearningButton, TeachingMaterialsBinding selectionBinding, NestedScrollView scrollView, UserFollowBinding toolbarBinding) {
        this.rootLayout = rootLayout;
        this.beginLearningButton = beginLearningButton;
        this.selectionBinding = selectionBinding;
        this.scrollView = scrollView;
        this.toolbarBinding = toolbarBinding;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
