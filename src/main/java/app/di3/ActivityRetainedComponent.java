package app.di3;

import app.generated.ComponentMarker;

/**
 * Holds only the app component and adds no accessors of its own.
 */
public final class ActivityRetainedComponent implements NavigationTarget, ComponentMarker {
    public final AppComponent applicationComponent;

    public ActivityRetainedComponent(AppComponent appComponent) {
        this.applicationComponent = appComponent;
    }
}
