package app.di3;

import app.viewmodel.ViewModelSource;
import app.generated.ComponentMarker;

/**
 * Declares no members. It lets ViewModelFactory be used where ViewModelSource is expected.
 */
public abstract class BaseViewModel implements ViewModelSource, ComponentMarker {
}
