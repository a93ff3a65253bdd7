/*
 * Two composables wrap the profile callbacks in remembered action objects and pass them to shared
 * profile widgets. One is for animated visibility content and the other is for lazy list items.
 */
package app.account.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.jobs.ui2.AppUiHelpers
import app.profile.ProfileSelectAction
import app.widgets.ProfileWidgets
import com.lanletra.recruiter.base.enums.Profile

@Composable
internal fun AnimatedVisibilityScope.ProfileActionContent(
    onClose: () -> Unit,
    onSelect: (Profile) -> Unit,
) {
    // The action is keyed on both callbacks, so a new object is built only when either lambda
    // changes.
    val action = remember(onClose, onSelect) { ProfileMenuAction(onClose, onSelect, 2) }
    ProfileWidgets.ActionRow(action)
}

@Composable
internal fun LazyItemScope.ProfileSectionContent(
    onClose: () -> Unit,
    onSelect: (Profile) -> Unit,
) {
    // The action is keyed only on onSelect, because onClose goes straight to the entry rather than
    // into the remembered object.
    val onSubmit = remember(onSelect) { ProfileSelectAction(onSelect, 2) }
    AppUiHelpers.ProfileEntry(
        Profile,
        onClose = onClose,
        onSubmit = onSubmit,
    )
}
