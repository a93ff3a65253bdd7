package com.lanletra.recruiter.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.view.GravityCompat
import app.dashboard3.DashboardActionHandler
import app.ui.text.openPlayStore
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.enums.HelpCenter
import com.lanletra.recruiter.base.enums.Logout
import com.lanletra.recruiter.base.enums.LogoutAll
import com.lanletra.recruiter.base.enums.ReferUs

/**
 * The head of DashboardActivity's drawer, put into its NavigationView above the menu: the stored
 * recruiter's name, phone and company, followed as the store changes. A tap closes the drawer and
 * opens the profile.
 */
@Composable
fun NavigationDrawerContent(activity: DashboardActivity) {
    val user by activity.profileVM.user.collectAsState(initial = activity.currentUser)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                activity.binding.drawerLayout.closeDrawer(GravityCompat.START)
                activity.onNavigateToProfileIfAllowed()
            }
            .padding(16.dp)
    ) {
        Text(
            text = user?.fullName ?: listOfNotNull(user?.firstName, user?.lastName).joinToString(" "),
            style = MaterialTheme.typography.titleMedium
        )
        user?.phone?.let { Text(text = it, style = MaterialTheme.typography.bodyMedium) }
        user?.company?.companyName?.let { Text(text = it, style = MaterialTheme.typography.bodySmall) }
        // The drawer's refer, help and sign-out items go to the activity's route handler, as the drawer's other routes.
        Text(ReferUs.label, Modifier.fillMaxWidth().clickable { DashboardActionHandler(activity, 4).invoke(ReferUs) }.padding(top = 16.dp))
        Text(HelpCenter.label, Modifier.fillMaxWidth().clickable { DashboardActionHandler(activity, 4).invoke(HelpCenter) }.padding(top = 16.dp))
        Text(Logout.label, Modifier.fillMaxWidth().clickable { DashboardActionHandler(activity, 4).invoke(Logout) }.padding(top = 16.dp))
        Text(LogoutAll.label, Modifier.fillMaxWidth().clickable { DashboardActionHandler(activity, 4).invoke(LogoutAll) }.padding(top = 16.dp))
    }
}

/**
 * The banner DashboardActivity shows when remote config announces a newer version of the app:
 * the update message and an action that opens the app's store page.
 */
@Composable
fun UpdateAvailableBanner(activity: DashboardActivity) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.secondaryContainer)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.update_available),
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodyMedium
        )
        TextButton(onClick = { activity.openPlayStore(activity.packageName) }) {
            Text(text = "Update")
        }
    }
}
