/*
 * Stand-in for Firebase Auth (com.google.firebase.auth), which the Maven registry does not
 * serve: the signed-in user type. Sign-in is not rebuilt, so the stand-in never produces one.
 */
package com.google.firebase.auth;

public abstract class FirebaseUser {
}
