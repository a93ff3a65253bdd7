package app.di3;

import app.viewmodel.DefaultFactory;
import app.db.tasks.SdkUtils;
import app.di.Provider;
import app.event.DialogBinding;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;
import app.perf.AppStateTracker;

/**
 * Returns one object per providerId: 0 a new DefaultFactory, 1 the AppStateTracker instance, 2 the
 * RemoteConfigManager, and any other id the SessionManager.
 */
public final class SingletonProvider implements Provider {
    public final int providerId;

    public SingletonProvider() {
        this.providerId = 0;
    }

    /**
     * The DialogBinding argument is ignored. Only the id selects what get() returns.
     */
    public SingletonProvider(DialogBinding dialogBinding, int providerId) {
        this.providerId = providerId;
    }

    @Override
    public final Object get() {
        switch (this.providerId) {
            case 0:
                return new DefaultFactory();
            case 1:
                AppStateTracker tracker = AppStateTracker.getInstance();
                SdkUtils.checkProvidesNotNull(tracker);
                return tracker;
            case 2:
                RemoteConfigManager remoteConfigManager = RemoteConfigManager.getInstance();
                SdkUtils.checkProvidesNotNull(remoteConfigManager);
                return remoteConfigManager;
            // Every id outside 0 to 2, negatives included, falls through to SessionManager.
            default:
                SessionManager sessionManager = SessionManager.getInstance();
                SdkUtils.checkProvidesNotNull(sessionManager);
                return sessionManager;
        }
    }
}
