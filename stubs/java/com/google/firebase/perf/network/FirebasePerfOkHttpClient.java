/*
 * Stand-in for Firebase Performance Monitoring (com.google.firebase.perf), which the Maven
 * registry does not serve. Nothing is measured or sent: the OkHttp call is simply executed.
 */
package com.google.firebase.perf.network;

import java.io.IOException;
import okhttp3.Call;
import okhttp3.Response;

public class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
