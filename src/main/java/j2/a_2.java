package j2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The app's renamed API 26 helper that creates and sets up the app's notification channels
 * (android.app.NotificationChannel), one method per step as the caller runs them: the default
 * channel, the alarm channel, the incoming-call channel ("BrabeBexVoipChannel", the id the call
 * notifications use) and the study-time channel of the foreground service
 * ("StudyTimeCountingChannel").
 */
public final class a_2 {
    private a_2() {
    }

    /** The default channel: notices and messages. */
    public static NotificationChannel e(String id) {
        return new NotificationChannel(id, "お知らせ", NotificationManager.IMPORTANCE_DEFAULT);
    }

    /** The alarm channel. */
    public static NotificationChannel y(String id) {
        return new NotificationChannel(id, "アラーム", NotificationManager.IMPORTANCE_HIGH);
    }

    /** The incoming-call channel. */
    public static NotificationChannel d() {
        return new NotificationChannel("BrabeBexVoipChannel", "通話", NotificationManager.IMPORTANCE_HIGH);
    }

    /** Incoming calls vibrate. */
    public static void t(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    /** Incoming calls show on the lock screen. */
    public static void A(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

    /** The study-time channel of the foreground service. */
    public static NotificationChannel x() {
        return new NotificationChannel("StudyTimeCountingChannel", "学習時間の計測", NotificationManager.IMPORTANCE_LOW);
    }

    /** The ongoing study notification shows no badge. */
    public static void C(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    /** The ongoing study notification is silent. */
    public static void D(NotificationChannel channel) {
        channel.setSound(null, null);
    }
}
