// Stand-in for com.google.firebase.firestore.ktx (Firestore is not served by any registry):
// Firebase.firestore gives the process's in-memory database.
package com.google.firebase.firestore.ktx

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.ktx.Firebase

val Firebase.firestore: FirebaseFirestore
    get() = FirebaseFirestore.getInstance()
