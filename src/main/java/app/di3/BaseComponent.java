package app.di3;

import app.viewmodel.ViewModelEntryPoint;
import app.viewmodel.ViewModelStoreHolder;
import app.component.ComponentOwner;
import app.generated.ComponentMarker;
import app.dashboard3.DashboardComponentBuilder;
import app.dashboard3.LimitDialogListener;
import app.dashboard3.ScreenMarker;
import app.dashboard3.UpdateHandler;
import app.login.LoginHandler;
import app.postjob.ui.PostJobFlowArgs;

/**
 * Declares no members. It only gathers the interfaces ViewModelComponent must satisfy wherever any
 * of them is expected.
 */
public abstract class BaseComponent implements DashboardComponentBuilder, UpdateHandler, LimitDialogListener, ScreenMarker, LoginHandler, PostJobFlowArgs, ViewModelEntryPoint, ViewModelStoreHolder, ComponentOwner, ComponentMarker {
}
