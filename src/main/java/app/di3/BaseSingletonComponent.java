package app.di3;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Declares no members. It gives SingletonComponent these three interfaces.
 */
// Injector interfaces no code declares were left out of this list: ComponentLookup, ComponentCreator.
public abstract class BaseSingletonComponent implements GeneratedComponent {
}
