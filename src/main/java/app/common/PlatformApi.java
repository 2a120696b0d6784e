/*
 * Thin static wrappers over platform calls that need newer API levels: FrameMetrics durations,
 * AudioRecord timestamps, notification builder options and the AudioTrack buffer size.
 */
package app.common;

import android.app.Notification;
import android.media.AudioRecord;
import android.media.AudioTimestamp;
import android.media.AudioTrack;
import android.view.FrameMetrics;

public abstract class PlatformApi {

    public static long getSwapBuffersDuration(FrameMetrics frameMetrics) {
        // FrameMetrics ids: 1 input handling, 2 animation, 3 layout and measure, 4 draw, 5 sync, 6
        // command issue, 7 swap buffers, 8 total, 10 intended vsync timestamp. Durations are in
        // nanoseconds.
        return frameMetrics.getMetric(7);
    }

    public static long getCommandIssueDuration(FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(6);
    }

    public static long getTotalDuration(FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(8);
    }

    public static long getAnimationDuration(FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(2);
    }

    public static int getRecordTimestamp(AudioRecord audioRecord, AudioTimestamp audioTimestamp) {
        // Timebase 0 is AudioTimestamp.TIMEBASE_MONOTONIC. The result is a status code, and the
        // timestamp is filled in place.
        return audioRecord.getTimestamp(audioTimestamp, 0);
    }

    public static long getIntendedVsync(FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(10);
    }

    public static void setGeneratedRepliesAllowed(Notification.Action.Builder builder, boolean allow) {
        builder.setAllowGeneratedReplies(allow);
    }

    public static void clearRemoteInputHistory(Notification.Builder builder) {
        // Passing null clears any remote-input history on the builder.
        builder.setRemoteInputHistory((CharSequence[]) null);
    }

    public static void setTrackBufferSize(AudioTrack audioTrack, int bufferSizeInFrames) {
        audioTrack.setBufferSizeInFrames(bufferSizeInFrames);
    }

    public static long getInputHandlingDuration(FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(1);
    }

    public static long getLayoutMeasureDuration(FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(3);
    }

    public static long getDrawDuration(FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(4);
    }

    public static long getSyncDuration(FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(5);
    }
}
