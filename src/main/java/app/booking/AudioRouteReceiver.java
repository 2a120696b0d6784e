/*
 * Switches call audio between the phone speaker and an external device while a call room is shown.
 * Each instance handles one broadcast family, picked by kind. onReceive reads the intent action,
 * gets the AudioManager through the fragment's ContentActivity, and turns the speakerphone off
 * when a device appears and on when it goes away. For wired headsets it also writes the plug state
 * into the fragment's headsetRequested field, which the fragment keeps as shared state.
 */
package app.booking;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import app.util.CoreUtils;

import jp.co.calsazo.brabebex.content.castroom.view.CallRoomFragment;

public final class AudioRouteReceiver extends BroadcastReceiver {
    // 0: Bluetooth connection changes, anything else: wired headset plug changes
    public final int kind;
    public final CallRoomFragment fragment;

    public AudioRouteReceiver(CallRoomFragment callRoomFragment, int i) {
        this.kind = i;
        this.fragment = callRoomFragment;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                CoreUtils.checkNotNullParameter(context, "context");
                CoreUtils.checkNotNullParameter(intent, "intent");
                String action = intent.getAction();
                CallRoomFragment callRoomFragment = this.fragment;
                // "audio" is the AUDIO_SERVICE name; if the service is not an AudioManager, the
                // reference stays null and routing is not changed.
                Object systemService = callRoomFragment.getContentActivity().getSystemService("audio");
                AudioManager audioManager = systemService instanceof AudioManager ? (AudioManager) systemService : null;
                // ACL events fire for any Bluetooth device link, not only headsets, so any
                // connection moves audio off the speaker.
                if (CoreUtils.areEqual(BluetoothDevice.ACTION_ACL_CONNECTED, action)) {
                    String str = callRoomFragment.getTAG();
                    CoreUtils.checkNotNullExpressionValue(str, "TAG");
                    if (audioManager != null) {
                        audioManager.setSpeakerphoneOn(false);
                        return;
                    }
                    return;
                }
                // On disconnect the speaker is turned back on.
                if (CoreUtils.areEqual(BluetoothDevice.ACTION_ACL_DISCONNECTED, action)) {
                    String str3 = callRoomFragment.getTAG();
                    CoreUtils.checkNotNullExpressionValue(str3, "TAG");
                    if (audioManager != null) {
                        audioManager.setSpeakerphoneOn(true);
                        return;
                    }
                    return;
                }
                // Other actions leave routing unchanged.
                return;
            default:
                CoreUtils.checkNotNullParameter(context, "context");
                CoreUtils.checkNotNullParameter(intent, "intent");
                if (CoreUtils.areEqual("android.intent.action.HEADSET_PLUG", intent.getAction())) {
                    CallRoomFragment callRoomFragment2 = this.fragment;
                    // HEADSET_PLUG sends state 1 when plugged and 0 when unplugged; a missing
                    // extra reads as 0 and counts as unplugged. Example: state=1 sets
                    // headsetRequested to true.
                    callRoomFragment2.headsetRequested = intent.getIntExtra("state", 0) == 1;
                    // The microphone flag counts only for a plugged headset: microphone=1 with
                    // state=0 still gives false.
                    boolean booleanExtra = intent.getIntExtra("microphone", 0) == 1 && callRoomFragment2.headsetRequested;
                    String stringExtra = intent.getStringExtra("name");
                    String str4 = callRoomFragment2.getTAG();
                    CoreUtils.checkNotNullExpressionValue(str4, "TAG");
                    String str5 = "Headset: " + stringExtra + callRoomFragment2.headsetRequested + booleanExtra;
                    CoreUtils.checkNotNullParameter(str5, "str");
                    Object systemService2 = callRoomFragment2.getContentActivity().getSystemService("audio");
                    AudioManager audioManager2 = systemService2 instanceof AudioManager ? (AudioManager) systemService2 : null;
                    if (audioManager2 != null) {
                        // Plugged: speaker off, so the headset carries the call. Unplugged:
                        // speaker on.
                        if (callRoomFragment2.headsetRequested) {
                            audioManager2.setSpeakerphoneOn(false);
                            return;
                        } else {
                            audioManager2.setSpeakerphoneOn(true);
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
