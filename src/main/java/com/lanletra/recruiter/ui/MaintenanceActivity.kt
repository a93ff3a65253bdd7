/*
 * Shows the server-maintenance Compose screen and logs that it appeared. It then starts a status
 * poll in AppViewModel2's scope that posts results to a LiveData, which this activity observes.
 * The poll job is stored on the view model so onDestroy can cancel it. A lazily created component
 * holder supplies the view-model holder and the Hilt factory that builds the view model.
 */
package com.lanletra.recruiter.ui

import builders.ViewModelGraphBuilder

import app.dispatch2.CallbackDispatcher as ResultMapperHelper

import app.login.InjectionCallback

import app.viewmodel.ViewModelEntryPoint
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponentManager

import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import components.ActivityComponentHolder

import app.events.internal.AndroidUtils

import app.ui.credits.CommonUtils

import java.util.Objects

import app.dashboard3.AppViewModel2
import app.dashboard3.ServerMaintenanceContent
import app.dashboard3.serverStatusPoller
import Bb.ApiResult

import app.di3.ViewModelComponent as ActivityComponentImpl

import app.user.prefs.AnalyticsEvent

import app.bridge.DispatchHolder

class MaintenanceActivity : ComponentActivity, GeneratedComponentManager<Any> {
  var binding: DispatchHolder? = null
  @JvmField var injected: Boolean = false
  /**
   * Resolved on first .value from this activity's store through the factory overridden below, so
   * the same AppViewModel2 survives configuration changes.
   */
  val viewModel: ViewModelLazy<AppViewModel2> =
      ViewModelLazy(AppViewModel2::class,
          { viewModelStore }, { defaultViewModelProviderFactory },
          { defaultViewModelCreationExtras })

  @Volatile
  @JvmField
  var componentManager: ActivityComponentHolder? = null
  val componentLock: Any = Any()

  public constructor() : super() {
    // Registered in the constructor so it runs as soon as ComponentActivity reports its context
    // available, which happens at the start of onCreate.
    addOnContextAvailableListener(InjectionCallback(this, 4))
  }

  public override fun generatedComponent(): Any {
    return this.getComponentManager().generatedComponent()
  }

  fun getComponentManager(): ActivityComponentHolder {
    if (componentManager == null)  {
      synchronized(componentLock) {
        if (componentManager == null) {
          componentManager=ActivityComponentHolder(this, 0)
        }
      }
    }
    return componentManager!!
  }

  fun onCreateInternal(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Without a generated-component application, binding stays null and onDestroyInternal has
    // nothing to clear.
    if (getApplication() is GeneratedComponentManager<*>) {
      val holder: DispatchHolder = getComponentManager().createViewModelHolder()
      binding=holder
      // An existing delegate is kept. Creation extras fill it only when empty.
      if (holder.delegate == null)  {
        holder.delegate=defaultViewModelCreationExtras
      }
    }
  }

  fun onDestroyInternal() {
    super.onDestroy()
    val binding = binding
    if (binding != null) {
      binding.delegate=null
    }
  }

  protected override fun onCreate(savedInstanceState: Bundle?) {
    onCreateInternal(savedInstanceState)
    CommonUtils.logEvent(this, AnalyticsEvent.MAINTENANCE_SHOWN,
        null)
    setContent(content = { ServerMaintenanceContent() })
    val viewModel2: AppViewModel2 = viewModel.value
    val y: MutableLiveData<ApiResult<Boolean>> = MutableLiveData<ApiResult<Boolean>>()
    // viewModelScope outlives this activity, so without the cancel in onDestroy the poll would
    // keep running until the view model is cleared.
    viewModel2.pollJob=viewModel2.viewModelScope.launch(
        block = serverStatusPoller(y, viewModel2))
    // The observer is tied to this activity's lifecycle, so results stop arriving once it is
    // destroyed.
    y.observe(this, Observer { ResultMapperHelper(this, 24).invoke(it) })
  }

  protected override fun onDestroy() {
    onDestroyInternal()
    val viewModel2: AppViewModel2 = viewModel.value
    val pollingJob = viewModel2.pollJob
    if (pollingJob != null) {
      pollingJob.cancel(null)
    }
    // Cleared so a later onCreate on the same view model starts from no job.
    viewModel2.pollJob=null
  }

  /**
   * HiltViewModelFactory builds classes listed in the entry point's keys through
   * ViewModelGraphBuilder and leaves all others to the default factory. requireNonNull throws if
   * that default is null.
   */
  override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
    val defaultViewModelProviderFactory: ViewModelProvider.Factory =
        super.defaultViewModelProviderFactory
    val entryPoint: ActivityComponentImpl =
        AndroidUtils.getEntryPoint(ViewModelEntryPoint::class.java, this) as ActivityComponentImpl
    return HiltViewModelFactory(entryPoint.provideViewModelKeys(), Objects.requireNonNull<ViewModelProvider.Factory>(defaultViewModelProviderFactory), ViewModelGraphBuilder(7,
        entryPoint.appComponent, entryPoint.retainedComponent))
  }
}
