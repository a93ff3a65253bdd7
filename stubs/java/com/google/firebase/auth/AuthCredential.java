/*
 * Stand-in for Firebase Auth (com.google.firebase.auth), which the Maven registry does not
 * serve: the credential GoogleAuthProvider hands to FirebaseAuth.signInWithCredential.
 */
package com.google.firebase.auth;

public class AuthCredential {
    AuthCredential() {
    }
}
