/*
 * Handles the result of fetching a pending dynamic link while the app starts. One instance serves
 * as both the success callback and the completion callback. onSuccess reads the link and records
 * what it targets, either in static MainApplication fields or in the InitActivity's intent.
 * onComplete then asks the activity to route. Completion callbacks run once the task finishes,
 * whether or not it succeeded, so routing happens even when no link was found or the lookup
 * failed.
 */
package app.callbacks2;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import java.util.List;

import jp.co.calsazo.brabebex.MainApplication;
import jp.co.calsazo.brabebex.init.InitActivity;
import jp.co.calsazo.brabebex.model.DeepLinkRoomDTO;

public final class DeepLinkListener implements OnSuccessListener, OnCompleteListener {

    public final InitActivity activity;

    public DeepLinkListener(InitActivity initActivity) {
        super();
        this.activity = initActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        PendingDynamicLinkData pendingDynamicLinkData = (PendingDynamicLinkData) obj;
        int i = InitActivity.NONE;
        InitActivity initActivity = this.activity;
        q7.b_2.z(initActivity, "this$0");
        if (pendingDynamicLinkData != null) {
            Uri deepLink = pendingDynamicLinkData.getLink();
            String.valueOf(deepLink);
            // The raw link is stored before any of the checks below, so it is kept even when it
            // has no recognized path.
            MainApplication.deepLinkUri = deepLink;
            if (deepLink != null) {
                // A missing or non-numeric room_id becomes -1. For example, room_id=abc makes
                // parseInt fail and leaves intValue at -1, and that value goes into every room DTO
                // built below.
                String queryParameter = deepLink.getQueryParameter("room_id");
                if (queryParameter == null) {
                    queryParameter = "-1";
                }
                int intValue;
                try {
                    intValue = Integer.parseInt(queryParameter);
                } catch (NumberFormatException e) {
                    intValue = -1;
                }
                List<String> pathSegments = deepLink.getPathSegments();
                q7.b_2.y(pathSegments, "it.pathSegments");
                // A link with no path segments records only the raw link and no target.
                if (!pathSegments.isEmpty()) {
                    List<String> pathSegments2 = deepLink.getPathSegments();
                    q7.b_2.y(pathSegments2, "it.pathSegments");
                    String first = (String) kc.l_2.v0(pathSegments2);
                    if (first != null) {
                        // The branch is chosen by the segment's hash code and confirmed with
                        // equals. Any other segment, including one that happens to share a hash,
                        // returns having set nothing.
                        switch (first.hashCode()) {
                            case -309425751:
                                if (first.equals("profile")) {
                                    // A non-numeric profile_id throws inside parseInt; the trace
                                    // is printed and cachedInteger is left as it was. A missing
                                    // profile_id sets cachedInteger to null.
                                    try {
                                        String queryParameter2 = deepLink.getQueryParameter("profile_id");
                                        MainApplication.cachedInteger = queryParameter2 != null ? Integer.valueOf(Integer.parseInt(queryParameter2)) : null;
                                        return;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        return;
                                    }
                                }
                                return;
                            case 3506395:
                                if (first.equals("room")) {
                                    String queryParameter3 = deepLink.getQueryParameter("user_id");
                                    // The three room kinds differ only in the second DTO argument
                                    // (2 here, 0 for cast-room, 1 for private_open_room) and in
                                    // whether user_id is read.
                                    MainApplication.deepLinkRoom = new DeepLinkRoomDTO(intValue, 2, queryParameter3);
                                    return;
                                }
                                return;
                            case 96891546:
                                if (first.equals("event")) {
                                    MainApplication.ready = true;
                                    return;
                                }
                                return;
                            case 177082343:
                                if (first.equals("linkapp")) {
                                    String queryParameter4 = deepLink.getQueryParameter("appid");
                                    // The app id reaches routeIntent through the activity's own
                                    // intent rather than a static field. A missing appid is stored
                                    // as an empty string.
                                    String appId = queryParameter4 == null ? "" : queryParameter4;
                                    Intent intent = initActivity.getIntent();
                                    intent.putExtra("CONNECT_APP_ID", appId);
                                    return;
                                }
                                return;
                            case 1054299817:
                                if (first.equals("cast-room")) {
                                    String queryParameter5 = deepLink.getQueryParameter("user_id");
                                    MainApplication.deepLinkRoom = new DeepLinkRoomDTO(intValue, 0, queryParameter5);
                                    return;
                                }
                                return;
                            case 1380567540:
                                if (first.equals("private_open_room")) {
                                    MainApplication.deepLinkRoom = new DeepLinkRoomDTO(intValue, 1, null);
                                    return;
                                }
                                return;
                            default:
                                return;
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onComplete(Task task) {
        int i = InitActivity.NONE;
        InitActivity initActivity = this.activity;
        q7.b_2.z(initActivity, "this$0");
        // This runs after the link task finishes, whether it succeeded or not, so the activity
        // moves on even when onSuccess stored nothing.
        initActivity.routeIntent();
    }
}
