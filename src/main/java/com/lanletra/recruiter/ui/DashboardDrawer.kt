package com.lanletra.recruiter.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.lifecycle.viewmodel.compose.viewModel
import app.account.ui.DashboardViewModel
import app.dashboard3.DashboardAction2
import app.dashboard3.DashboardActionHandler
import app.ui.text.openPlayStore
import coil.compose.AsyncImage
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.enums.ContactSales
import com.lanletra.recruiter.base.enums.HelpCenter
import com.lanletra.recruiter.base.enums.Logout
import com.lanletra.recruiter.base.enums.LogoutAll
import com.lanletra.recruiter.base.enums.RecruiterRoute
import com.lanletra.recruiter.base.enums.ReferUs

/**
 * DashboardActivity's drawer, put into its NavigationView: the head from the drawer's model
 * (app.account.ui.DashboardViewModel.uiState: name, initials, phone, company name and logo,
 * credits; a tap closes the drawer and opens the profile), one item per route of its
 * permissionList, the contact-sales item when isContactSaleVisible, then the refer, help and
 * sign-out items. An item's tap closes the drawer and goes to the activity's route handler.
 */
@Composable
fun NavigationDrawerContent(activity: DashboardActivity) {
    val details by viewModel<DashboardViewModel>(activity).uiState.collectAsState()
    val onRoute = { route: RecruiterRoute ->
        DashboardAction2(activity, 7).invoke()
        DashboardActionHandler(activity, 4).invoke(route)
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                activity.binding.drawerLayout.closeDrawer(GravityCompat.START)
                activity.onNavigateToProfileIfAllowed()
            }
            .padding(16.dp)
    ) {
        details.companyLogo?.let { AsyncImage(model = it, contentDescription = null, modifier = Modifier.size(40.dp)) }
        Text(text = details.recruiterInitials, style = MaterialTheme.typography.titleLarge)
        Text(text = details.recruiterName, style = MaterialTheme.typography.titleMedium)
        Text(text = details.recruiterPhone, style = MaterialTheme.typography.bodyMedium)
        Text(text = details.companyName, style = MaterialTheme.typography.bodySmall)
        Text(text = "Company Credits ${details.credits}", style = MaterialTheme.typography.bodySmall)
        details.permissionList.forEach { item ->
            Text(item.title, Modifier.fillMaxWidth().clickable { onRoute(item.route) }.padding(top = 16.dp))
        }
        if (details.isContactSaleVisible) {
            Text(ContactSales.label, Modifier.fillMaxWidth().clickable { onRoute(ContactSales) }.padding(top = 16.dp))
        }
        Text(ReferUs.label, Modifier.fillMaxWidth().clickable { onRoute(ReferUs) }.padding(top = 16.dp))
        Text(HelpCenter.label, Modifier.fillMaxWidth().clickable { onRoute(HelpCenter) }.padding(top = 16.dp))
        Text(Logout.label, Modifier.fillMaxWidth().clickable { onRoute(Logout) }.padding(top = 16.dp))
        Text(LogoutAll.label, Modifier.fillMaxWidth().clickable { onRoute(LogoutAll) }.padding(top = 16.dp))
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
