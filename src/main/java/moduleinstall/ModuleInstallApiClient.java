/*
 * GoogleApi client for the ModuleInstall API. The static block builds one Api descriptor named
 * ModuleInstall.API from ClientBuilder(7) and a new client key. The constructor passes context,
 * activity, api, options and settings on unchanged.
 */
package moduleinstall;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi.Settings;
import com.google.android.gms.common.api.GoogleApi;

import apiclient.ClientBuilder;

public final class ModuleInstallApiClient extends GoogleApi {
    public static final Api API;

    static {
        com.google.android.gms.common.api.Api.ClientKey clientKey = new com.google.android.gms.common.api.Api.ClientKey();
        ClientBuilder clientBuilder = new ClientBuilder(7);
        API = new Api("ModuleInstall.API", clientBuilder, clientKey);
    }

    public ModuleInstallApiClient(Context context, Activity activity, Api api, com.google.android.gms.common.api.Api.ApiOptions options, Settings settings) {
        super(context, activity, api, options, settings);
    }
}
