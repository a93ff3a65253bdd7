/*
 * Stand-in for the MoEngage SDK (com.moengage), which the Maven registry does not serve. Push
 * payloads and tokens the app hands on are dropped: the stand-in shows nothing and registers
 * nothing.
 */
package com.moengage.firebase;

import android.content.Context;
import java.util.Map;

public class MoEFireBaseHelper {
    private static final MoEFireBaseHelper INSTANCE = new MoEFireBaseHelper();

    private MoEFireBaseHelper() {
    }

    public static MoEFireBaseHelper getInstance() {
        return INSTANCE;
    }

    public void passPushPayload(Context context, Map<String, String> payload) {
    }

    public void passPushToken(Context context, String token) {
    }
}
