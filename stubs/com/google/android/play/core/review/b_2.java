// Stand-in for Play Core's ReviewManager under its renamed name, handing on to the served
// in-app review library's ReviewManager: a(activity, info) launches the review flow.
package com.google.android.play.core.review;

import android.app.Activity;

import androidx.emoji2.text.r_2;

public class b_2 {
    private final ReviewManager manager;

    public b_2(ReviewManager manager) {
        this.manager = manager;
    }

    public r_2 a(Activity activity, ReviewInfo reviewInfo) {
        return new r_2(manager.launchReviewFlow(activity, reviewInfo));
    }
}
