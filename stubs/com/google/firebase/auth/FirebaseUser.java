// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Auth is not served by any
// registry): the user that the anonymous sign-in made.
package com.google.firebase.auth;

public class FirebaseUser {
    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public boolean isAnonymous() {
        return true;
    }
}
