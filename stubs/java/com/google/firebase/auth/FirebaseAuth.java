/*
 * Stand-in for Firebase Auth (com.google.firebase.auth), which the Maven registry does not
 * serve. Sign-in is not rebuilt: the calls the app makes run, and nobody is ever signed in
 * (signInWithCredential completes with a failure).
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return Tasks.forException(new Exception("Sign-in is not available in this build"));
    }

    /** Real API: makes auth messages follow the app's language; nothing to do here. */
    public void useAppLanguage() {
    }
}
