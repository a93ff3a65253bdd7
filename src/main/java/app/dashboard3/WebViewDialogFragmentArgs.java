/*
 * Reads the web view dialog's navigation arguments out of a Bundle and exposes the url. fromBundle
 * checks that "url" is present and non-null before storing it in the arguments map, so getUrl can
 * cast the stored value straight to String.
 */
package app.dashboard3;

import java.util.HashMap;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;
import android.os.Bundle;

/**
 * Arguments of WebViewDialogFragment (destination webViewDialogFragment of the dashboard graph),
 * in the form the navigation plugin generates: url is required.
 */
public final class WebViewDialogFragmentArgs implements NavArgs {

    /**
     * Raw map keyed by argument name, and fromBundle fills only the "url" key.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    @SuppressWarnings("unchecked")
    public static WebViewDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
        WebViewDialogFragmentArgs webViewDialogFragmentArgs = new WebViewDialogFragmentArgs();
        bundle.setClassLoader(WebViewDialogFragmentArgs.class.getClassLoader());
        // A missing key and a key holding null both throw, each with its own message, so no
        // instance is returned without a url.
        if (bundle.containsKey("url")) {
            String url = bundle.getString("url");
            if (url == null) {
                throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
            }
            webViewDialogFragmentArgs.arguments.put("url", url);
        } else {
            throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
        }
        return webViewDialogFragmentArgs;
    }

    @NonNull
    public final String getUrl() {
        // The cast holds because fromBundle stores only the result of bundle.getString.
        return (String) this.arguments.get("url");
    }
}
