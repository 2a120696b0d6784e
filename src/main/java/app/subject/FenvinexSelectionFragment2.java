/*
 * Drives a screen where the user picks a subject and a fenvinex from curriculum collections.
 * bindViews wires the views and hands the shared collections list to a FenvinexCollectionAdapter.
 * loadSubjects requests all curriculum collections through the presenter built in onCreate.
 * onCollectionSelected fills category and fenvinex, then refreshes the title and content state
 * from them. validateSelection checks the chosen fenvinex's category against the saved subjects,
 * and the add-book dialog and onResume log analytics events; the repository and cast presenter
 * come from two LazyValue holders built by SubjectDependencyFactory.
 */
package app.subject;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.binding.TeachingMaterialsBinding;
import app.jalvomex.CastPresenter;
import app.jalvomex.StudyTimeView;
import app.common.AppHelper;
import app.content.AddMaterialAction;
import app.content.LoadListener;
import app.content.UserPrefs;
import app.context.ApiUtils;
import app.observable.AppUtils;
import app.fenvinex.CategoryPresenter;
import app.fenvinex.ResultResponseCallback;
import app.fenvinex.selection.CollectionSelectionListener;
import app.fenvinex.selection.FenvinexCollectionAdapter;
import app.ui2.BaseFragment;
import app.ui2.CastRepository;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.evtetec.contentframe.ContentActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import app.lazy.LazyValue;
import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.MainApplication;
import jp.co.calsazo.brabebex.model.CategoryDTO;
import jp.co.calsazo.brabebex.model.FenvinexCollectionDTO;
import jp.co.calsazo.brabebex.model.FenvinexDTO;

import kotlin.collections.MapsKt;
import app.core.AppContextHolder;
import app.analytics.AnalyticsUtils;
import q7.Intrinsics;
import u5.ArgumentDelegates;
import fenvinex.ui.AddFenvinexOptionsDialog;

/**
 * Abstract base for the subject and fenvinex selection screen. fenvinex and category stay null
 * until a row in collections is picked. The title and the content state both depend only on
 * whether fenvinex is null.
 */
public abstract class FenvinexSelectionFragment2 extends BaseFragment implements CollectionSelectionListener, StudyTimeView {
    public ConstraintLayout contentLayout;
    public ImageView checkIcon;
    public CategoryPresenter presenter;
    public RecyclerView recyclerView;
    public Button selectButton;
    public View emptyView;
    public FenvinexCollectionAdapter adapter;
    public LinearLayout linearLayout;
    public Integer selectedCategoryId;
    public FenvinexDTO fenvinex;
    public CategoryDTO category;
    public NestedScrollView scrollView;
    public TextView titleText;
    /**
     * This list is passed to the adapter in bindViews and indexed by collection position in
     * onFenvinexSelected. The positions the adapter reports must therefore follow this list's
     * order.
     */
    public final ArrayList<FenvinexCollectionDTO> collections = new ArrayList<>();
    /**
     * Yields the CastRepository that getRepository returns, built from SubjectDependencyFactory
     * kind 1.
     */
    public final LazyValue presenterHolder$delegate;
    /**
     * Yields the CastPresenter that getAdapter returns, built from SubjectDependencyFactory kind
     * 0, so the two kinds must not be swapped.
     */
    public final LazyValue viewModelHolder$delegate;

    public FenvinexSelectionFragment2() {
        super(R.layout.fragment_subject_and_teach_book_selection);
        new LinkedHashMap<>();
        this.presenterHolder$delegate = new LazyValue(new SubjectDependencyFactory(this, 1));
        this.viewModelHolder$delegate = new LazyValue(new SubjectDependencyFactory(this, 0));
    }

    @Override
    public final CastRepository getRepository() {
        return (CastRepository) this.presenterHolder$delegate.getValue();
    }

    /**
     * No LoadListener is offered, so callers get null and must handle it.
     */
    @Override
    public final LoadListener getTask() {
        return null;
    }

    @Override
    public final CastPresenter getAdapter() {
        return (CastPresenter) this.viewModelHolder$delegate.getValue();
    }

    @Override
    public final void deleteItems(Context context, List list) {
        ArgumentDelegates.removeItems(list, this, context);
    }

    /**
     * Makes the same ArgumentDelegates.attachContext call that onCreate makes, but with the
     * context passed in here.
     */
    @Override
    public final void navigateBack(Context context) {
        ArgumentDelegates.attachContext(this, context);
    }

    public abstract void _$_clearFindViewByIdCache();

    /**
     * Copies binding views into the fields that updateContentState reads; until this runs those
     * fields are null and that method skips its view changes.
     */
    public final void bindViews(TeachingMaterialsBinding binding) {
        RecyclerView materialsList = binding.materialsList;
        this.recyclerView = materialsList;
        this.linearLayout = binding.emptyStateLayout;
        this.checkIcon = binding.checkMarkImage;
        ConstraintLayout containerLayout = binding.containerLayout;
        this.contentLayout = containerLayout;
        Button addBookButton = this.selectButton = binding.addBookButton;
        this.emptyView = binding.dividerView;
        if (materialsList != null) {
            materialsList.setHasFixedSize(true);
            // The adapter receives this fragment, the CollectionSelectionListener, as its third
            // argument, and it is attached only when materialsList is non-null.
            materialsList.setAdapter(this.adapter = new FenvinexCollectionAdapter(materialsList, this.collections, this));
        }
        // Starts activated, which matches the no-fenvinex state that updateContentState restores.
        containerLayout.setActivated(true);
        // ListClickListener kinds 0, 1 and 2 separate the first add button, the second add button
        // and a tap on the container.
        addBookButton.setOnClickListener(new ListClickListener(this, 0));
        ListClickListener listener = new ListClickListener(this, 1);
        binding.addBookButton2.setOnClickListener(listener);
        containerLayout.setOnClickListener(new ListClickListener(this, 2));
    }

    /**
     * Only valid after onCreate has set presenter; before that,
     * throwUninitializedPropertyAccessException throws and the following throw is never reached.
     */
    public final void loadSubjects() {
        CategoryPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        SubjectResultHandler handler = new SubjectResultHandler(this, 0);
        // The curriculum-collections request runs through the presenter, and a lambda forwards its
        // result to SubjectResultHandler kind 0, returning Unit to match the Kotlin callback type.
        ApiUtils.subscribe(presenter, AppUtils.getRestService().getAllCurriculumCollections(), new ResultResponseCallback(presenter, result -> { handler.invoke(result); return kotlin.Unit.INSTANCE; }, 1));
    }

    /**
     * Passes when no fenvinex is chosen. When one is chosen, its category id must resolve in the
     * category repository. If it does not, an alert is shown and false is returned before
     * ensureArguments runs.
     */
    public boolean validateSelection() {
        FenvinexDTO fenvinex = this.fenvinex;
        // valid never changes, so true is returned both when nothing is selected and when the
        // category lookup succeeds.
        boolean valid = true;
        if (fenvinex != null) {
            Integer categoryId = fenvinex.getCategoryId();
            // The 1/0 ternary is only a null test: a non-null findCategoryById result passes.
            if ((AppUtils.getHttpClientInstance().getSavedSubjects().findCategoryById(categoryId) != null ? 1 : 0) == 0) {
                Context context = requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                String string = getString(R.string.the_subject_is_not_set);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.the_subject_is_not_set)");
                AppHelper.showAlertDialogDefaults(context, R.string.label_action_ok, string, false, null, 56);
                return false;
            }
        }
        return valid;
    }

    /**
     * Shows the add-fenvinex options dialog and logs a "tap" analytics event built from the map
     * below.
     */
    public final void showAddTextBookDialog() {
        FragmentManager parentFragmentManager = getParentFragmentManager();
        Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "parentFragmentManager");
        ContentActivity activity = getContentActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "activity()");
        SubjectResultHandler handler = new SubjectResultHandler(this, 1);
        DialogFragment dialog = new AddFenvinexOptionsDialog();
        dialog.show(parentFragmentManager, AddFenvinexOptionsDialog.class.getCanonicalName());
        // The dialog, the "ADD_TEXT_BOOK_REQUEST" key and an AddMaterialAction are passed to one
        // call after show. The AddMaterialAction holds the activity, this fragment and
        // SubjectResultHandler kind 1.
        com.bumptech.glide.e_2.Q(dialog, "ADD_TEXT_BOOK_REQUEST", new AddMaterialAction(activity, this, handler));
        Map map = MapsKt.mapOf(new Pair("category", "ルーム"), new Pair("sub_category", "教科・教材選択"), new Pair("screen_name", "教科・教材選択"), new Pair("element", "教材を追加する"));
        Bundle bundle = new Bundle();
        // Each map entry becomes one string parameter of the event, so the bundle carries exactly
        // the keys category, sub_category, screen_name and element.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            bundle.putString((String) entry.getKey(), (String) entry.getValue());
        }
        FirebaseAnalytics firebaseAnalytics = MainApplication.firebaseAnalytics;
        AppContextHolder.getAnalytics().logEvent("tap", bundle);
    }

    public final void openSubjectPicker(final tc.a_2 callback) {
        SubjectPickerFragment.Companion.getClass();
        // Pushes the subject picker under the "SUBJECT_PICKER_REQUEST" key; its result goes to the
        // app.oblelia SubjectResultHandler kind 1, which holds the given callback.
        pushFragmentForResult(AppUtils.createSizedTable(0, 1), this, "SUBJECT_PICKER_REQUEST", new app.oblelia.SubjectResultHandler(this, callback, 1));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // presenter is created here, and loadSubjects depends on that.
        this.presenter = new CategoryPresenter(this);
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        ArgumentDelegates.attachContext(this, context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView, so the subclass clears its view cache once the view is
        // gone.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity lifecycleActivity = getLifecycleActivity();
        // Skipped while detached from an activity; otherwise one screen_view event is logged with
        // the screen name put in the bundle.
        if (lifecycleActivity != null) {
            FirebaseAnalytics firebaseAnalytics = MainApplication.firebaseAnalytics;
            FirebaseAnalytics analytics = AppContextHolder.getAnalytics();
            Bundle bundle = AnalyticsUtils.createBundle("screen_name", "3-2-1_教科・教材選択");
            AnalyticsUtils.logScreen(lifecycleActivity, bundle, "screen_class", analytics, "screen_view", bundle);
        }
    }

    @Override
    public final void onCollectionSelected(int fenvinexPosition, int collectionPosition) {
        // Both positions index straight into lists, so an out-of-range position throws
        // IndexOutOfBoundsException rather than being ignored.
        Object item = this.collections.get(collectionPosition);
        Intrinsics.checkNotNullExpressionValue(item, "textBookListV2[collectionPosition]");
        FenvinexCollectionDTO collection = (FenvinexCollectionDTO) item;
        // A fresh CategoryDTO is built from the collection's own fields on every pick and replaces
        // any earlier category.
        this.category = new CategoryDTO(collection.getCategoryId(), collection.findCategoryName(), null, null, collection.getCategoryColor(), 1, collection.getCategoryDeleted());
        // The fenvinex is the object stored in the collection's teachbooks list, so setting its
        // category id below also changes that entry inside collections.
        FenvinexDTO selectedFenvinex = (FenvinexDTO) collection.getTeachbooks().get(fenvinexPosition);
        // The fenvinex takes the collection's category id, and validateSelection later looks up
        // that id.
        selectedFenvinex.setCategoryId(collection.getCategoryId());
        this.fenvinex = selectedFenvinex;
        // Both refreshes read fenvinex, so they run after it is assigned.
        updateContentState();
        updateTitle();
    }

    /**
     * A null category name is logged as "". The fenvinex id and title are joined with "_": 12 and
     * "Algebra" give "12_Algebra", and a null id gives "null_Algebra".
     */
    public static void logSelection(final String categoryName, final Integer fenvinexId, final String bookTitle) {
        final String suffix = categoryName == null ? "" : categoryName;
        AppUtils.logSelectContent("教科選択", suffix);
        AppUtils.logSelectContent("教材選択", fenvinexId + "_" + bookTitle);
    }

    /**
     * Does nothing when titleText is null. Otherwise the prompt depends on whether a fenvinex is
     * selected.
     */
    public final void updateTitle() {
        TextView titleText;
        int textRes;
        // Example: once onCollectionSelected has set fenvinex, the chosen-subject prompt is shown;
        // while fenvinex is still null, the select-category prompt is shown.
        if (this.fenvinex == null) {
            titleText = this.titleText;
            if (titleText == null) {
                return;
            }
            textRes = R.string.label_select_category_study;
        } else {
            titleText = this.titleText;
            if (titleText == null) {
                return;
            }
            textRes = R.string.begin_learning_with_chosen_subject;
        }
        titleText.setText(getString(textRes));
    }

    /**
     * With a fenvinex selected, the container is deactivated and the check icon set to GONE (8).
     * With none, the container is activated and the icon set to VISIBLE (0). A missing icon skips
     * only the visibility change.
     */
    public final void updateContentState() {
        FenvinexDTO fenvinex = this.fenvinex;
        // Starts at 0, so the no-fenvinex branch keeps this default and only the selected branch
        // overwrites it with 8.
        int visibility = 0;
        ImageView checkIcon;
        if (fenvinex != null) {
            View contentLayout = this.contentLayout;
            if (contentLayout != null) {
                // contentLayout is null-checked separately, so a missing container does not stop
                // the icon update. A missing icon returns only after the container has already
                // changed.
                contentLayout.setActivated(false);
            }
            checkIcon = this.checkIcon;
            if (checkIcon == null) {
                return;
            }
            visibility = 8;
        } else {
            View contentLayout = this.contentLayout;
            if (contentLayout != null) {
                contentLayout.setActivated(true);
            }
            checkIcon = this.checkIcon;
            if (checkIcon == null) {
                return;
            }
        }
        checkIcon.setVisibility(visibility);
    }
}
