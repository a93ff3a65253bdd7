/*
 * Stand-in for Firebase Auth (com.google.firebase.auth), which the Maven registry does not
 * serve: wraps a Google id token as a credential (the tokens are not kept; sign-in is refused).
 */
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential();
    }
}
