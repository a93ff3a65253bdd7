/*
 * Stand-in for Firebase Performance Monitoring (com.google.firebase.perf), which the Maven
 * registry does not serve: the session manager singleton the app's provider hands out. It keeps
 * no sessions.
 */
package com.google.firebase.perf.session;

public class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return INSTANCE;
    }
}
