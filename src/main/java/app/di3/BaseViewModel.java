/*
 * Groups the Hilt view-model entry point interfaces that ViewModelFactory implements; it declares
 * no members.
 */
package app.di3;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseViewModel implements ViewModelFactoriesEntryPoint, GeneratedComponent, dagger.hilt.android.components.ViewModelComponent {
}
