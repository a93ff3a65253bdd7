package app.di3;

import app.component.ComponentCreator;
import app.component.ComponentLookup;
import app.generated.ComponentMarker;

/**
 * Declares no members. It gives SingletonComponent these three interfaces.
 */
public abstract class BaseSingletonComponent implements ComponentLookup, ComponentCreator, ComponentMarker {
}
