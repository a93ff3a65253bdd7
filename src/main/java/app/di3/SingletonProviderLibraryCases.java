package app.di3;

import app.inject.ProvisionChecks;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;
import app.perf.AppStateTracker;

/**
 * Cases of SingletonProvider that only firebase-perf's own component reaches (the real library
 * does this work); kept aside, out of the build.
 */
public abstract class SingletonProviderLibraryCases {
    public int providerId;

    public final Object get() {
        switch (this.providerId) {
            case 1:
                AppStateTracker tracker = AppStateTracker.getInstance();
                ProvisionChecks.checkProvided(tracker);
                return tracker;
            case 2:
                RemoteConfigManager remoteConfigManager = RemoteConfigManager.getInstance();
                ProvisionChecks.checkProvided(remoteConfigManager);
                return remoteConfigManager;
            // Every id outside 0 to 2, negatives included, falls through to SessionManager.
            default:
                SessionManager sessionManager = SessionManager.getInstance();
                ProvisionChecks.checkProvided(sessionManager);
                return sessionManager;
        }
    }
}
