package u5;

import android.content.Context;

import app.base.RoomActionLambda;
import app.jalvomex.JalvoMexSuccessHandler;
import app.jalvomex.StudyTimeView;
import app.observable.AppUtils;
import app.ui2.CastRepository;
import app.ui2.ErrorConsumer;

import java.util.List;

/**
 * Shared steps of the screens that implement StudyTimeView: study time kept in the local
 * time_cast table but not yet sent is offered for sending, then sent one cast id after another.
 */
public final class ArgumentDelegates {
    private ArgumentDelegates() {
    }

    /**
     * Loads the ids of the signed-in user's casts that still have unsent rows. RoomActionLambda
     * kind 2 asks whether to send them when the list is not empty (PendingAction kind 0).
     */
    public static void attachContext(StudyTimeView view, Context context) {
        CastRepository repository = view.getRepository();
        int userId = AppUtils.getHttpClientInstance().getUser().getUserId();
        repository.observeSingle(repository.getCastDao().getUnfinishedCastIds(userId),
                new RoomActionLambda(2, context, view), new ErrorConsumer(repository));
    }

    /** The user agreed to send: the chain starts with the first cast id. */
    public static void removeItems(List<Long> castIds, StudyTimeView view, Context context) {
        sendCast(view, context, castIds, 0);
    }

    /**
     * Loads the unsent rows of castIds[index] and hands them to JalvoMexSuccessHandler, which
     * sends them; JalvoMexNext then marks that cast sent and goes on with index + 1.
     */
    public static void sendCast(StudyTimeView view, Context context, List<Long> castIds, int index) {
        long castId = castIds.get(index);
        view.getRepository().loadCasts(castId, new JalvoMexSuccessHandler(view, castId, index, castIds, context));
    }
}
