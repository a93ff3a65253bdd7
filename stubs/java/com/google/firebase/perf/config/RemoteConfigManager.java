/*
 * Stand-in for Firebase Performance Monitoring (com.google.firebase.perf), which the Maven
 * registry does not serve: the config manager singleton the app's provider hands out. It holds
 * no config.
 */
package com.google.firebase.perf.config;

public class RemoteConfigManager {
    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

    private RemoteConfigManager() {
    }

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }
}
