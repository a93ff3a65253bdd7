package app.eventlog;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.event.DialogBinding;
import app.lifecycle.AppLifecycleObserver;

public final class ComponentRegistry {

    public static volatile ComponentRegistry instance;
    public final EventLogConfigBuilder provider;
    public final DialogBinding store;
    public final TaskDispatcher observer;

    public ComponentRegistry(EventLogConfigBuilder eventLogConfigBuilder, DialogBinding dialogBinding) {
        this.provider = eventLogConfigBuilder;
        this.store = dialogBinding;
        // An AppLifecycleObserver holding this registry is registered before observer is assigned.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleObserver(this, 4));
        this.observer = new TaskDispatcher(this, 0);
    }

    /**
     * The hook sign-out and deactivation run before the user's data is cleared: it sends the
     * events logged so far (the observer's task).
     */
    public TaskDispatcher getOnLogout() {
        return observer;
    }
}
