/*
 * Builds the dashboard drawer state as a StateFlow of DrawerDetails that starts from placeholder
 * values and is filled in by three coroutines launched at construction. One coroutine hands this
 * view model to RecruiterDetailsLoader. One reads permissions, grows the shared routes set and
 * publishes it sorted. One copies company profile figures into the state. The coroutines run
 * independently, so their updates may land in any order, and each uses update with copy to
 * overwrite only its own fields.
 */
package app.account.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bolt
import androidx.compose.material.icons.outlined.Storage
import androidx.compose.material.icons.outlined.Work
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.company.data.RecruiterRepository
import Bb.ApiResult.Success
import util.PreferenceUtils
import app.user.prefs.AppPrefs
import app.ui.icons.IconAssets
import com.composables.icons.lucide.House
import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.Settings
import com.lanletra.recruiter.base.entitiesv2.Action
import com.lanletra.recruiter.base.entitiesv2.CompanyProfileResponse
import com.lanletra.recruiter.base.entitiesv2.Permission
import com.lanletra.recruiter.base.entitiesv2.Permissions
import com.lanletra.recruiter.base.enums.BuyCredit
import com.lanletra.recruiter.base.enums.Database
import com.lanletra.recruiter.base.enums.Jobs
import com.lanletra.recruiter.base.enums.More
import com.lanletra.recruiter.base.enums.Team
import com.lanletra.recruiter.base.enums.UserDashboard
import dagger.hilt.android.lifecycle.HiltViewModel
import drawer.model.DrawerDetails
import drawer.model.MenuItem as MenuItem2
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
open class DashboardViewModel @Inject constructor(private val repository: RecruiterRepository) :
    ViewModel() {
    /**
     * Placeholder details shown until the loads below succeed; a failed load leaves its fields at
     * these values.
     */
    private val _uiState = MutableStateFlow(
        DrawerDetails("", "", "", emptyList(), false, false, "0", "", null, null, 0, false)
    )
    /**
     * Exposes the same flow read-only, so only this class can push new states.
     */
    val uiState: StateFlow<DrawerDetails> get() = _uiState

    /**
     * A HashSet keeps no index order, so the drawer only gets ordered items once the permission
     * coroutine sorts them with BidComparator; indexes 2 and 6 are left for the Team and BuyCredit
     * items added later.
     */
    val routes = HashSet(
        listOf(
            MenuItem2(0, UserDashboard, UserDashboard.label, Lucide.House),
            MenuItem2(1, Jobs, Jobs.label, Icons.Outlined.Work),
            MenuItem2(3, Database, Database.label, Icons.Outlined.Storage),
            MenuItem2(4, More, More.label, Lucide.Settings),
        )
    ).apply {
        // Read once when the view model is built, so changing this preference afterwards has no
        // effect until a new instance is created.
        if (AppPrefs.preferences.getBoolean("isCreditBetaUser", false))
            add(MenuItem2(6, BuyCredit, BuyCredit.label, Icons.Filled.Bolt))

    }

    init {
        viewModelScope.launch {
            // The loader receives the launched coroutine's scope, tying its work to this view
            // model's lifetime.
            RecruiterDetailsLoader(this@DashboardViewModel).invoke(this)
        }
        viewModelScope.launch {
            // first takes only the first emission; on any non-Success result nothing changes and
            // permissionList stays empty.
            val result = repository.getPermissions().first()
            if (result is Success) {
                // Managing teams adds the Team route; both permissions allow managing the company profile
                (result.data as List<Permission>?)?.forEach { permission ->
                    if (permission.resource == Permissions.TEAMS.resource && permission.action == Action.MANAGE.actionValue) {
                        // This flag is only ever set to true here, so the value read back below
                        // can also come from an earlier write.
                        PreferenceUtils.putBoolean(
                            AppPrefs.preferences,
                            "manageCompanyProfile",
                            true
                        )
                        routes.add(
                            MenuItem2(
                                2,
                                Team,
                                Team.label,
                                IconAssets.getUsersRoundIcon()
                            )
                        )
                    } else if (permission.resource == Permissions.COMPANY_PROFILE.resource && permission.action == Action.MANAGE.actionValue) {
                        PreferenceUtils.putBoolean(
                            AppPrefs.preferences,
                            "manageCompanyProfile",
                            true
                        )
                    }
                }
                // Publishes after the loop so the sorted list already includes Team when that
                // permission is present.
                _uiState.update {
                    it.copy(
                        permissionList = routes.sortedWith(BidComparator()),
                        isContactSaleVisible = AppPrefs.preferences.getBoolean(
                            "manageCompanyProfile",
                            false
                        )
                    )
                }
            }

        }

        viewModelScope.launch {
            // Only the first emission is used; later profile changes from the repository are not
            // picked up here.
            val result = repository.getCompanyProfile().first()
            if (result is Success) {
                // A null profile still updates the state: credits becomes empty, the logo null,
                // totalJob 0 and the banner hidden.
                val profile = result.data as CompanyProfileResponse?
                _uiState.update { state ->
                    state.copy(
                        credits = profile?.credits.orEmpty(),
                        companyLogo = profile?.logo,
                        totalJob = profile?.liveJobs ?: 0,
                        showCompanyNameBanner = profile?.showCompanyNameBanner ?: false
                    )
                }
            }

        }

    }
}
