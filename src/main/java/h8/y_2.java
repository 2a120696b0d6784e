// The renamed holder of the app's shared service accessors: m() is the app's HTTP
// client state (UserPrefs, the same instance AppUtils hands out) and q() the REST service.
package h8;

import app.api.ApiService;
import app.observable.AppUtils;
import app.content.UserPrefs;

public final class y_2 {
    public static UserPrefs m() {
        return AppUtils.getHttpClientInstance();
    }

    public static ApiService q() {
        return AppUtils.getRestService();
    }
}
