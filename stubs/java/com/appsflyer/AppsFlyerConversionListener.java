/*
 * Stand-in for the AppsFlyer SDK (com.appsflyer), which the Maven registry does not serve: the
 * attribution callbacks the app's listener implements.
 */
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onConversionDataSuccess(Map<String, Object> conversionData);

    void onConversionDataFail(String errorMessage);

    void onAppOpenAttribution(Map<String, String> attributionData);

    void onAttributionFailure(String errorMessage);
}
