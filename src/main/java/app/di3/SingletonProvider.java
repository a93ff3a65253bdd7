package app.di3;

import app.viewmodel.DefaultFactory;
import app.di.Provider;
import app.event.DialogBinding;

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
            // Ids 1, 2 and the rest (firebase-perf's module providers, built by the two-argument
            // constructor, which no app code calls) are kept aside in SingletonProviderLibraryCases.java.
            default:
                throw new IllegalArgumentException("SingletonProvider: no app case " + this.providerId);
        }
    }
}
