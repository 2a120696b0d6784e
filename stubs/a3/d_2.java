// Stand-in for renamed helper code: a is ViewModelProvider.Factory's default create(class, extras)
// (hands on to create(class)); g is bundleOf(key to value); v logs an analytics event with the
// host screen's class added to its parameters; x is the failing cast of a registered Room
// database callback.
package a3;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.lifecycle.t0_2;
import androidx.lifecycle.v0_2;

public final class d_2 {
    private d_2() {
    }

    public static t0_2 a(v0_2 factory, Class modelClass, o1.b_2 extras) {
        return factory.create(modelClass);
    }

    public static Bundle g(String key, Object value) {
        Bundle bundle = new Bundle(1);
        if (value == null) {
            bundle.putString(key, null);
        } else if (value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof Integer) {
            bundle.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            bundle.putBoolean(key, (Boolean) value);
        } else if (value instanceof Double) {
            bundle.putDouble(key, (Double) value);
        } else {
            bundle.putString(key, value.toString());
        }
        return bundle;
    }

    public static void v(Object host, Bundle params, String classKey, FirebaseAnalytics analytics, String event, Bundle eventParams) {
        params.putString(classKey, host.getClass().getSimpleName());
        analytics.logEvent(event, eventParams);
    }

    public static void x(Object callback) {
        throw new ClassCastException(callback.getClass().getName() + " cannot be cast to androidx.room.RoomDatabase$Callback");
    }
}
