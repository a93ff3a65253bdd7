/*
 * Stand-in for Firebase Performance Monitoring (com.google.firebase.perf), which the Maven
 * registry does not serve. Nothing is measured or sent: connections and streams are handed back
 * as plain java.net ones.
 */
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    /** Returns the connection itself. */
    public static Object instrument(Object connection) throws IOException {
        return connection;
    }

    public static InputStream openStream(URL url) throws IOException {
        return url.openStream();
    }
}
