/*
 * Lays out a column with a TabRow bound to navigator and onBack. Below it is a
 * TextFieldWithDefaults block with 12 dp padding and spacing, where AccountListContent receives
 * every remaining parameter.
 */
package app.profile

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.lanletra.recruiter.base.entities.PendingRequest

@Composable
fun PendingRequestContent(
    isLoading: Boolean,
    onDismiss: () -> Unit,
    message: String,
    selectedOption: MutableState<Any?>,
    showDialog: Boolean,
    onSubmit: (Any) -> Unit,
    actionLabel: String,
    navigator: AccountType,
    context: Context,
    pendingRequest: PendingRequest,
    userProfile: NavController,
    onBack: (Any) -> Unit,
) {
    Column {
        TabRow(obj = navigator, composable = onBack)
        TextFieldWithDefaults(modifier = Modifier.padding(all = 12.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // Arguments are passed by position in AccountListContent's own order, which differs
            // from this function's parameter order, so changing the order of either list needs
            // care.
            AccountListContent(pendingRequest, showDialog, navigator, isLoading, onSubmit, selectedOption, userProfile, onDismiss, context, message, actionLabel)
        }
    }
}
