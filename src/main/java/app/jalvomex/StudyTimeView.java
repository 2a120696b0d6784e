package app.jalvomex;

import android.content.Context;

import app.content.LoadListener;
import app.ui2.BaseView;
import app.ui2.CastRepository;

import java.util.List;

/**
 * PendingAction calls deleteItems, getRepository and navigateBack on this view.
 */
public interface StudyTimeView extends BaseView {
    CastPresenter getAdapter();
    LoadListener getTask();
    CastRepository getRepository();
    void deleteItems(Context context, List list);
    void navigateBack(Context context);
}
