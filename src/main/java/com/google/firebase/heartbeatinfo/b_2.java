// The app's own renamed Callable lambda; kind 4 fetches the signed-in LINE user's profile through
// the LINE API client it was given.
package com.google.firebase.heartbeatinfo;

import com.linecorp.linesdk.api.LineApiClient;

import java.util.concurrent.Callable;

public final class b_2 implements Callable<Object> {
    private final Object target;
    private final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return ((LineApiClient) target).getProfile();
    }
}
