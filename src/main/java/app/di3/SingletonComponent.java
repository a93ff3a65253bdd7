/*
 * Holds the app component and a provider that wraps a SingletonProvider with id 0, whose get()
 * yields a DefaultFactory, inside DoubleCheckProvider.
 */
package app.di3;

import app.di.DoubleCheckProvider;
import app.di.Provider;

public final class SingletonComponent extends BaseSingletonComponent {
    public final AppComponent applicationComponent;
    public final Provider provider;
    public final SingletonComponent self = this;

    public SingletonComponent(AppComponent appComponent) {
        this.applicationComponent = appComponent;
        this.provider = DoubleCheckProvider.wrap(new SingletonProvider());
    }
}
