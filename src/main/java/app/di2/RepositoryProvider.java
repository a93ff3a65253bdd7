/*
 * Lazily builds one AppUpdateManagerFactory per process and returns that same instance on every
 * later call. Locking on the singleton makes the null check and the creation one step, so
 * concurrent first calls still create only one.
 */
package app.di2;

import android.content.Context;

import app.tracking.AppUpdateManagerFactory;

public final class RepositoryProvider {
    public static final RepositoryProvider INSTANCE = new RepositoryProvider();
    public AppUpdateManagerFactory repository;

    public static AppUpdateManagerFactory getRepository(Context context) {
        RepositoryProvider repositoryProvider = INSTANCE;
        AppUpdateManagerFactory repository;
        synchronized (repositoryProvider) {
            if (repositoryProvider.repository == null) {
                // Prefers the application context, so the cached instance does not keep a
                // short-lived Activity context alive. It falls back to the given context when
                // there is no application context.
                context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                repositoryProvider.repository = new AppUpdateManagerFactory(context);
            }
            repository = repositoryProvider.repository;
        }
        return repository;
    }
}
