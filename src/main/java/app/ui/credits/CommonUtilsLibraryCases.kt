/*
 * Fills an Android ViewStructure for one Compose LayoutNode so the platform autofill service can
 * treat that node as a view. A first pass reads the node's own semantics into local variables and
 * sets some flags directly, such as the content description, focus and clickability. If the node
 * merges its descendants, a copy of its configuration then absorbs the children's configurations
 * through a depth-first walk, and that merged configuration supplies the enabled state and the
 * text. Finally the collected locals decide the autofill id, type, hints, bounds, checked state,
 * password marking, visibility, text and class name. For the class name, each later setClassName
 * call replaces the earlier one.
 */
package app.ui.credits

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.collection.MutableObjectList
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentDataType
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ads.AdvertisingInfo
import app.analytics.Services
import app.async.CoroutineLauncher
import app.logging.Logger2
import app.ui.common.AppColors
import theme.bodyStyle
import theme.errorStyle
import theme.headingStyle
import theme.linkStyle
import theme.messageStyle
import app.ui.progress.DataStoreProperty
import chain.Util2
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import app.user.prefs.UserInfoLoader
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.lanletra.recruiter.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.runtime.collectAsState
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil
import kotlin.reflect.jvm.internal.impl.utils.SmartSet
import org.json.JSONObject
import retrofit2.HttpException
import ui.credit.BlacklistType
import java.io.File
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.LinkedList
import java.util.Locale
import java.util.TimeZone

/*
 * Cases of CommonUtils that only library internals reach (the real library does this work); kept
 * aside, out of the build. populateAutofillStructure is Compose 1.8's autofill structure filling
 * (AndroidAutofillManager); nothing in the app calls it.
 */
object CommonUtilsLibraryCases {
        /**
         * Describes [node] in [structure]: [autofillId] is paired with the node's semanticsId as
         * the virtual id, [packageName] goes to setId, and [rectSource] supplies the bounds.
         */
        @JvmStatic
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
        fun populateAutofillStructure(
            structure: ViewStructure,
            node: LayoutNode,
            autofillId: AutofillId,
            packageName: String?,
            rectSource: Z0.a_2,
        ) {
            // Null values mean the key was absent from the semantics, and the later steps skip
            // them; autofillType starts as text and is narrowed further down.
            var autofillType: Int? = View.AUTOFILL_TYPE_TEXT
            var contentDataType: ContentDataType? = null
            var isEditable = false
            var toggleableState: ToggleableState? = null
            var contentType: ContentType? = null
            var isSelected: Boolean? = null
            var role: Role? = null
            var isPassword = false
            var maxTextLength: Int? = null
            var editableText: AnnotatedString? = null

            val config = node.semanticsConfiguration
            if (config != null) {
                // Keys not listed are ignored. The unchecked casts rely on each key holding its
                // declared value type. Password marks the node by its mere presence, whatever its
                // value.
                for ((key, value) in config) {
                    when (key) {
                        SemanticsProperties.ContentDataType -> contentDataType = value as ContentDataType
                        SemanticsProperties.ContentDescription -> {
                            // Only the first description is used, and an empty list sets none.
                            val description = (value as List<String>).firstOrNull()
                            if (description != null) {
                                structure.setContentDescription(description)
                            }
                        }
                        SemanticsProperties.ContentType -> contentType = value as ContentType
                        SemanticsProperties.EditableText -> editableText = value as AnnotatedString
                        SemanticsProperties.Focused -> structure.setFocused(value as Boolean)
                        SemanticsProperties.MaxTextLength -> maxTextLength = value as Int
                        SemanticsProperties.Password -> isPassword = true
                        SemanticsProperties.Role -> role = value as Role
                        SemanticsProperties.Selected -> isSelected = value as Boolean
                        SemanticsProperties.ToggleableState -> toggleableState = value as ToggleableState
                        // For action keys only their presence counts; the action values themselves
                        // are not read.
                        SemanticsActions.OnClick -> structure.setClickable(true)
                        SemanticsActions.OnLongClick -> structure.setLongClickable(true)
                        SemanticsActions.RequestFocus -> structure.setFocusable(true)
                        SemanticsActions.SetText -> isEditable = true
                    }
                }
            }

            // Merge the semantics of descendants into a copy when this node merges them
            var mergedConfig = node.semanticsConfiguration
            // A copy is made so that mergeChild never changes the node's own configuration. A node
            // that clears semantics skips merging, and mergedConfig then stays the node's own
            // configuration.
            if (mergedConfig != null && mergedConfig.isMergingSemanticsOfDescendants && !mergedConfig.isClearingSemantics) {
                mergedConfig = mergedConfig.copy()
                // The stack pops from the end, so the walk is depth-first. A child that merges its
                // own descendants is skipped along with its whole subtree, while a child that
                // clears semantics is merged but its children are not pushed.
                val stack = MutableObjectList<LayoutNode>(node.children.size)
                stack.addAll(node.children)
                while (stack.isNotEmpty()) {
                    val child = stack.removeAt(stack.size - 1)
                    val childConfig = child.semanticsConfiguration
                    if (childConfig != null && !childConfig.isMergingSemanticsOfDescendants) {
                        mergedConfig.mergeChild(childConfig)
                        if (!childConfig.isClearingSemantics) {
                            stack.addAll(child.children)
                        }
                    }
                }
            }

            // Text is read from the merged configuration, so a button whose label sits in a child
            // node reports that child's text.
            var textList: List<AnnotatedString>? = null
            if (mergedConfig != null) {
                for ((key, value) in mergedConfig) {
                    when (key) {
                        // Disabled disables the structure by its presence alone.
                        SemanticsProperties.Disabled -> structure.setEnabled(false)
                        SemanticsProperties.Text -> textList = value as List<AnnotatedString>
                    }
                }
            }

            // The root node, which has no parent, gets virtual id -1, and every other node uses
            // its semanticsId.
            val virtualId = if (node.parent != null) node.semanticsId else -1
            structure.setAutofillId(autofillId, virtualId)
            structure.setId(virtualId, packageName, null, null)
            // A text field with SetText keeps TEXT, and a switch with only ToggleableState becomes
            // TOGGLE. A plain label becomes null, and then no type is set.
            if (contentDataType == null && !isEditable) {
                autofillType = if (toggleableState != null) View.AUTOFILL_TYPE_TOGGLE else null
            }
            if (autofillType != null) {
                structure.setAutofillType(autofillType)
            }
            // Hints come from the content type, and a null result leaves the hints unset.
            if (contentType != null) {
                val hints = AutofillHints.from(contentType)
                if (hints != null) {
                    structure.setAutofillHints(hints)
                }
            }
            // The callback turns edges into origin and size. For example, (10, 20, 110, 70) sets
            // position (10, 20) with scroll (0, 0) and a size of 100 by 50.
            rectSource.a.Q(node.semanticsId) { left: Int, top: Int, right: Int, bottom: Int ->
                structure.setDimens(left, top, 0, 0, right - left, bottom - top)
            }
            if (isSelected != null) {
                structure.setSelected(isSelected)
            }
            // A toggleable state takes precedence and counts as checked only when it is On, so
            // Indeterminate reports unchecked. Otherwise a Selected value makes the node checkable
            // unless its role is Tab.
            if (toggleableState != null) {
                structure.setCheckable(true)
                structure.setChecked(toggleableState == ToggleableState.On)
            } else if (isSelected != null && (role == null || role != Role.Tab)) {
                structure.setCheckable(true)
                structure.setChecked(isSelected)
            }
            // The first hint of ContentType.Password is the reference value. The !! and first()
            // calls throw if that lookup gives null or an empty list.
            val passwordHint = AutofillHints.from(ContentType.Password)!!.first()
            // A content type marks the node as a password if any of its hints equals the reference
            // hint.
            val hasPasswordHint = contentType != null &&
                AutofillHints.from(contentType)?.contains(passwordHint) == true
            val isPasswordField = isPassword || hasPasswordHint
            if (isPasswordField) {
                s0.a_2.y(structure)
            }
            // A node whose outer coordinator is transparent is still described, but as INVISIBLE.
            structure.setVisibility(if (!node.outerCoordinator.isTransparent()) View.VISIBLE else View.INVISIBLE)
            val texts = textList
            if (texts != null) {
                // Each text is followed by a newline, including the last one, so ["Hi", "there"]
                // becomes "Hi\nthere\n".
                var text = ""
                for (index in texts.indices) {
                    text += texts[index].text + '\n'
                }
                structure.setText(text)
                structure.setClassName("android.widget.TextView")
            }
            val nodeRole = role
            // This applies only to leaf nodes that have a role. A non-null class name replaces the
            // TextView name set just above.
            if (node.children.isEmpty() && nodeRole != null) {
                val className = R0.Q_2.J(nodeRole)
                if (className != null) {
                    structure.setClassName(className)
                }
            }
            // This runs last, so an editable node always reports EditText whatever class name was
            // set before.
            if (isEditable) {
                structure.setClassName("android.widget.EditText")
                val maxLength = maxTextLength
                // setMaxTextLength exists only from API 28, so on older devices the limit is
                // dropped.
                if (Build.VERSION.SDK_INT >= 28 && maxLength != null) {
                    structure.setMaxTextLength(maxLength)
                }
                val value = editableText
                if (value != null) {
                    // Only the plain text of the editable value is passed, and its styles are
                    // discarded.
                    structure.setAutofillValue(AutofillValue.forText(value.text))
                }
                if (isPasswordField) {
                    s0.a_2.k(structure)
                }
            }
        }
}
