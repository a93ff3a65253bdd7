/*
 * Lets the recruiter pick a role, enter manager details and submit them. The saved role and
 * manager details are read from AppPrefs once into remembered state, so later writes made
 * elsewhere do not refresh the shown values. Picking a radio button stores the role at once. Each
 * manager field is stored when it loses focus. Submit stores all three manager fields again before
 * the submission runs.
 */
package app.companyrole

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.company.ManagerDetailField
import app.user.prefs.AppPrefs

/**
 * The company-role sheet: the recruiter says whether they own the company or work for it; an
 * employee also gives the manager's name, email and phone. The answer is stored in the preferences
 * the submission reads (user_company_role_state, user_manager_*), each filled manager field is
 * tracked ([RoleSelectionHandler] kind 0), and Submit sends the mapping ([CompanyRoleDialogAction]
 * kind 0), whose success dismisses the sheet. [onVisibilityChange] with false closes the sheet;
 * [isEditing] only changes the title.
 */
@Composable
fun CompanyRoleBottomSheetScreen(
    sheet: CompanyRoleBottomSheet,
    isEditing: Boolean,
    onVisibilityChange: (Boolean) -> Unit
) {
    val prefs = AppPrefs.getPreferences()
    // The role is null when none is stored. Neither radio button is then selected and Submit stays
    // disabled.
    var role by remember { mutableStateOf(prefs.getString("user_company_role_state", null)) }
    // Missing manager fields default to "", so the text fields never receive null.
    var name by remember { mutableStateOf(prefs.getString("user_manager_name", null) ?: "") }
    var email by remember { mutableStateOf(prefs.getString("user_manager_email", null) ?: "") }
    var contact by remember { mutableStateOf(prefs.getString("user_manager_contact_number", null) ?: "") }
    // Keyed on sheet, so the same handler is reused across recompositions and rebuilt only for
    // another sheet.
    val onFieldDone = remember(sheet) { RoleSelectionHandler(sheet, 0) }

    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(
            text = if (isEditing) "Update your role in the company" else "What is your role in the company?",
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold
        )
        // Each pair holds the stored value and its label. The value is what gets saved and
        // compared against role.
        listOf("OWNER" to "I own this company", "EMPLOYEE" to "I work for this company").forEach { (value, label) ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The role is written on every click. The kind 2 action runs each time EMPLOYEE is
                // clicked, even when it is already selected.
                RadioButton(selected = role == value, onClick = {
                    role = value
                    prefs.edit().putString("user_company_role_state", value).apply()
                    if (value == "EMPLOYEE") CompanyRoleDialogAction(sheet, 2).invoke()
                })
                Text(text = label)
            }
        }
        // The fields appear only for EMPLOYEE. Switching to OWNER hides them but leaves their
        // saved values in the preferences.
        if (role == "EMPLOYEE") {
            // Each keystroke updates only local state. The preference write and the tracking run
            // in onDone, after the field loses focus.
            ManagerField("Manager's name", name, { name = it }) {
                prefs.edit().putString("user_manager_name", name).apply()
                onFieldDone(ManagerDetailField.MANAGER_NAME)
            }
            ManagerField("Manager's email", email, { email = it }) {
                prefs.edit().putString("user_manager_email", email).apply()
                onFieldDone(ManagerDetailField.MANAGER_EMAIL)
            }
            ManagerField("Manager's phone number", contact, { contact = it }) {
                prefs.edit().putString("user_manager_contact_number", contact).apply()
                onFieldDone(ManagerDetailField.MANAGER_CONTACT)
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Later only hides the sheet. The stored role and details stay as they are.
            TextButton(onClick = { onVisibilityChange(false) }) { Text("Later") }
            // OWNER can always submit. EMPLOYEE needs a non-blank name, while email and phone may
            // be empty. A null role keeps the button disabled.
            Button(
                enabled = role == "OWNER" || (role == "EMPLOYEE" && name.isNotBlank()),
                onClick = {
                    if (role == "EMPLOYEE") {
                        // All three fields are written again, so text typed in a field that has
                        // not lost focus is stored before the submission reads the preferences.
                        prefs.edit()
                            .putString("user_manager_name", name)
                            .putString("user_manager_email", email)
                            .putString("user_manager_contact_number", contact)
                            .apply()
                    }
                    CompanyRoleDialogAction(sheet, 0).invoke()
                }
            ) { Text("Submit") }
        }
    }
}

/** One manager detail: [onDone] runs when the recruiter leaves the field with text in it. */
@Composable
private fun ManagerField(label: String, value: String, onValueChange: (String) -> Unit, onDone: () -> Unit) {
    // This starts false, so the field's first unfocused report does not count as leaving it.
    var hadFocus by remember { mutableStateOf(false) }
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = { Text(label) },
        singleLine = true,
        modifier = Modifier.fillMaxWidth().onFocusChanged { state ->
            if (hadFocus && !state.isFocused && value.isNotBlank()) onDone()
            // The flag is updated after the check, so the check compares against the previous
            // state. For example, focused then unfocused with "Ana" typed runs onDone once.
            hadFocus = state.isFocused
        }
    )
}
