/*
 * Subclass started through the parent's pendingFragment handoff, using a plain intent and default
 * transitions.
 */
package com.evtetec.contentframe;

import android.content.Intent;

import app.ui2.BaseFragment;

public class LandsContentActivity extends ContentActivity {
    public static void startLands(ContentActivity activity, BaseFragment fragment) {
        pendingFragment = fragment;
        activity.startActivity(new Intent(activity, LandsContentActivity.class));
    }
}
