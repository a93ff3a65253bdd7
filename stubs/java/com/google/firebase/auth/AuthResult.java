/*
 * Stand-in for Firebase Auth (com.google.firebase.auth), which the Maven registry does not
 * serve: the result type of signInWithCredential's task (the stand-in never produces one).
 */
package com.google.firebase.auth;

public interface AuthResult {
}
