package moduleinstall;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.i_2;
import com.google.android.gms.common.api.k_2;
import com.google.android.gms.common.api.l_2;

import apiclient.ClientBuilder;

public final class ModuleInstallApiClient extends l_2 {
    public static final i_2 API;

    static {
        // The key and builder are created once in this static block, so every client shares one
        // API object named "ModuleInstall.API".
        com.google.android.gms.common.api.h_2 clientKey = new com.google.android.gms.common.api.h_2();
        ClientBuilder clientBuilder = new ClientBuilder(7);
        API = new i_2("ModuleInstall.API", clientBuilder, clientKey);
    }

    public ModuleInstallApiClient(Context context, Activity activity, i_2 api, com.google.android.gms.common.api.e_2 options, k_2 settings) {
        super(context, activity, api, options, settings);
    }
}
