/*
 * Packs a non-empty list of DataLayer events into one JSON object with a shared section and an
 * events array. The constructor copies the first event's account, profile and visitor id values
 * into the shared payload, logging each one that is missing, and then appends every event's
 * toJsonObject. extractSharedKeys moves each key of SHARED_KEYS that the first event has into the
 * shared payload, and toJsonObject wraps both parts.
 */
package analytics;

import app.telemetry.TealiumLogger;

import java.util.List;

import jp.co.benesse.brabebex.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TealiumEventBatch {

    public static final TealiumKeyList SHARED_KEYS = new TealiumKeyList();

    public final JSONArray events;

    public final JSONObject sharedData;

    public final JSONObject sharedPayload;

    public final List<DataLayer> sourceEvents;

    public final TealiumLogger logger;

    public TealiumEventBatch(TealiumLogger tealiumLogger, List<DataLayer> list) {
        this.logger = tealiumLogger;
        this.sharedData = new JSONObject();
        this.sharedPayload = new JSONObject();
        this.events = new JSONArray();
        this.sourceEvents = list;
        populateFromEvents();
    }

    /**
     * get(0) requires a non-empty list. Only a JSONException is caught, so a failure partway
     * leaves the events array partly filled.
     */
    public final void populateFromEvents() {
        try {
            if (this.sourceEvents.get(0).contains("tealium_account")) {
                this.sharedPayload.put("tealium_account", this.sourceEvents.get(0).get("tealium_account"));
            } else {
                this.logger.logInfo(R.string.bulk_dispatch_warning_known_keys_missing, "tealium_account");
            }
            if (this.sourceEvents.get(0).contains("tealium_profile")) {
                this.sharedPayload.put("tealium_profile", this.sourceEvents.get(0).get("tealium_profile"));
            } else {
                this.logger.logInfo(R.string.bulk_dispatch_warning_known_keys_missing, "tealium_profile");
            }

            if (this.sourceEvents.get(0).contains("tealium_visitor_id")) {
                this.sharedPayload.put("tealium_visitor_id", this.sourceEvents.get(0).get("tealium_visitor_id"));
            } else {
                this.logger.logInfo(R.string.bulk_dispatch_warning_known_keys_missing, "tealium_visitor_id");
            }

            for (DataLayer jsonObject : this.sourceEvents) {
                this.events.put(jsonObject.toJsonObject());
            }
        } catch (JSONException e) {
            this.logger.logErrorWithThrowable(R.string.bulk_dispatch_error_object_initialize, e);
        }
    }

    /**
     * Takes each shared value from the first event only, then removes that key from every event,
     * whatever their own values were. With no events, getJSONObject(0) throws a JSONException,
     * which is logged as a warning for each key.
     */
    public final void extractSharedKeys() {
        JSONArray jSONArray = this.events;
        for (String str : (Iterable<String>) SHARED_KEYS) {
            try {
                if (jSONArray.getJSONObject(0).has(str)) {
                    this.sharedPayload.put(str, jSONArray.getJSONObject(0).get(str));
                    for (int i = 0; i < jSONArray.length(); i++) {
                        jSONArray.getJSONObject(i).remove(str);
                    }
                }
            } catch (JSONException e) {
                Object[] args = {str};
                this.logger.logWarn(R.string.bulk_dispatch_warning_known_keys_missing, args);
            }
        }
    }

    /**
     * Returns the same sharedData object each time. It holds references to sharedPayload and
     * events, so later changes to them show in the returned object.
     */
    public final JSONObject toJsonObject() {
        try {
            this.sharedData.put("shared", this.sharedPayload);
            this.sharedData.put("events", this.events);
        } catch (JSONException e) {
        }
        return this.sharedData;
    }
}
