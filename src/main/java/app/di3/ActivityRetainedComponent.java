/*
 * Holds the app component; each ViewModelComponent builds one and passes it to its view-model
 * graph builder.
 */
package app.di3;

import dagger.hilt.internal.GeneratedComponent;

public final class ActivityRetainedComponent implements NavigationTarget, GeneratedComponent {
    public final AppComponent applicationComponent;

    public ActivityRetainedComponent(AppComponent appComponent) {
        this.applicationComponent = appComponent;
    }
}
