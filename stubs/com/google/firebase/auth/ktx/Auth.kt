// Stand-in for com.google.firebase.auth.ktx (Firebase Auth is not served by any registry):
// Firebase.auth gives the process's sign-in stand-in.
package com.google.firebase.auth.ktx

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
