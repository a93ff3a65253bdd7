package app.di3;

import app.viewmodel.ViewModelEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import app.dashboard3.ScreenMarker;
import app.dashboard3.UpdateResultCallback;
import app.postjob.ui.PostJobFlowArgs;

/**
 * Declares no members. It only gathers the interfaces ViewModelComponent must satisfy wherever any
 * of them is expected.
 */
// Injector interfaces no code declares were left out of this list: DashboardComponentBuilder, UpdateHandler, LimitDialogListener, LoginHandler, ViewModelStoreHolder, ComponentOwner.
public abstract class BaseComponent implements ScreenMarker, UpdateResultCallback, PostJobFlowArgs, ViewModelEntryPoint, GeneratedComponent {
}
