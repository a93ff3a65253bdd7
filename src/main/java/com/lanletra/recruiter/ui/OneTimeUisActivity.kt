/*
 * Hosts a one-off Compose screen configured by the launching intent: SHOW_TEAM_JOIN and SHOW_GTM,
 * each false when absent, are passed with the activity to TeamJoinContent. Injection runs through
 * a context-available callback and sets profileViewModel from the generated component after the
 * base class's own injection.
 */
package com.lanletra.recruiter.ui

import kotlinx.coroutines.flow.MutableStateFlow

import app.login.InjectionCallback

import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent

import com.lanletra.recruiter.data.viewModels.ProfileVM

import screens.ContentLambda
import app.dashboard3.TeamJoinContent
import app.dashboard3.DashboardLambdas

import app.session.BaseActivity

import composition.ComposableContent

import app.di3.ViewModelComponent as ActivityComponentImpl

class OneTimeUisActivity : BaseActivity {
  var injected: Boolean = false
  var profileViewModel: ProfileVM? = null
  /**
   * Starts at ContentLambda, and TeamJoinContent reads it through state.
   */
  val uiState = MutableStateFlow(ContentLambda)

  /** The screen shown, as TeamJoinContent collects it. */
  val state get() = uiState

  public constructor() : super() {
    addOnContextAvailableListener(InjectionCallback(this, 5))
  }

  override fun inject() {
    // The flag makes repeated inject calls no-ops, so the base injection and the profile
    // view-model lookup happen only once.
    if (!injected) {
      injected=true
      // The base's fields (view models, API) come from BaseActivity's own injection.
      super.inject()
      val component: ActivityComponentImpl = generatedComponent() as ActivityComponentImpl
      profileViewModel=component.provideProfileViewModel()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val intent: Intent = getIntent()
    // Missing extras default to false, so a bare launch passes false for both flags.
    val booleanExtra: Boolean = intent.getBooleanExtra("SHOW_TEAM_JOIN", false)
    val booleanExtra2: Boolean = intent.getBooleanExtra("SHOW_GTM", false)
    setContent(content =
        ComposableContent(TeamJoinContent(this, booleanExtra, booleanExtra2), 173520092, true))
  }
}
