/*
 * Stand-in for the push SDK's Mi Push helper (the app imports it as push.PushTokenHelper), which
 * the Maven registry does not serve: a device counts as MIUI by its manufacturer only, and tokens
 * handed on are dropped (no Mi Push registration).
 */
package push;

import android.content.Context;
import android.os.Build;

public class PushTokenHelper {

    private static final PushTokenHelper INSTANCE = new PushTokenHelper();

    private PushTokenHelper() {
    }

    public static PushTokenHelper getInstance() {
        return INSTANCE;
    }

    public boolean isMiUi() {
        return "Xiaomi".equals(Build.MANUFACTURER);
    }

    public void passPushToken(Context context, String pushToken) {
    }
}
