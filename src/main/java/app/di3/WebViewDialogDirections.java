/*
 * Describes the global web-view dialog navigation action, which carries one url string. The
 * constructor rejects null and stores the url, and getArguments copies it into the Bundle under
 * the same key. Unlike the other directions here, getArguments writes nothing when the key is
 * absent.
 */
package app.di3;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import com.lanletra.recruiter.R;
import java.util.HashMap;

public final class WebViewDialogDirections implements NavDirections {
    public final HashMap arguments = new HashMap();

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The Bundle gets a url entry only when the map holds the key. There is no default value.
        if (this.arguments.containsKey("url")) {
            bundle.putString("url", (String) this.arguments.get("url"));
        }
        return bundle;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.action_global_webViewDialogFragment;
    }

    public final String getUrl() {
        return (String) this.arguments.get("url");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || WebViewDialogDirections.class != obj.getClass()) {
            return false;
        }
        WebViewDialogDirections webViewDialogDirections = (WebViewDialogDirections) obj;
        // Key presence is compared before the value, matching the pattern of the other directions.
        if (this.arguments.containsKey("url") != webViewDialogDirections.arguments.containsKey("url")) {
            return false;
        }
        if (getUrl() == null ? webViewDialogDirections.getUrl() != null : !getUrl().equals(webViewDialogDirections.getUrl())) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // For a stored url the result is (url.hashCode() + 31) * 31 plus the action id.
        return (((getUrl() != null ? getUrl().hashCode() : 0) + 31) * 31) + R.id.action_global_webViewDialogFragment;
    }

    public final String toString() {
        return "ActionGlobalWebViewDialogFragment(actionId=2131361915){url=" + getUrl() + "}";
    }

    /**
     * The null check runs before anything is stored, so this constructor never puts a null url
     * into the map.
     */
    public WebViewDialogDirections(String url) {
        if (url != null) {
            this.arguments.put("url", url);
            return;
        }
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
    }
}
