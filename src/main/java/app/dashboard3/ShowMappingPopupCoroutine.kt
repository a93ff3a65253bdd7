/*
 * Shows the company role bottom sheet only for MANAGER_EMPLOYEE_MAPPING when showPopup is exactly
 * true, so a null showPopup counts as false.
 */
package app.dashboard3

import app.companyrole.CompanyRoleBottomSheet
import com.lanletra.recruiter.base.entitiesv2.BottomSheetConfig
import com.lanletra.recruiter.ui.DashboardActivity

internal fun DashboardActivity.showMappingPopup(config: BottomSheetConfig) {
    if (config.featureName == "MANAGER_EMPLOYEE_MAPPING" && config.showPopup == true) {
        CompanyRoleBottomSheet().show(supportFragmentManager, "")
    }
}
