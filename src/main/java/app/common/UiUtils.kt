/*
 * Shared Android and Compose UI helpers: unwrapping a Context to its Activity, bottom-sheet and
 * form-field composables, an email verification sheet, a company-name confirmation screen, a
 * navigation host with predictive-back seeking, a status screen with an auto-scrolling slide
 * pager, view-to-bitmap capture and lazily built vector icons. Most composables hold no logic of
 * their own; they read colors and text styles from theme helpers and pass user actions to lambdas
 * supplied by callers. The navigation host carries the most cross-call state: a seekable
 * transition, a z-index map and a predictive-back flag, all kept in step with the navigator's back
 * stack. Each icon getter fills a file-level nullable field on its first call and returns that
 * same field afterwards.
 */
package app.common

import analytics.Event
import analytics.trackEvent
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import android.view.Window
import androidx.activity.compose.BackHandler
import androidx.activity.compose.PredictiveBackHandler
import androidx.annotation.RequiresApi
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.rememberTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme as M2MaterialTheme
import androidx.compose.material.Text as M2Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.applyCanvas
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.Navigator
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogHost
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.LocalOwnersProvider
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import com.lanletra.base.utils.toRegEx
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.gtm.GtmSlide
import com.lanletra.recruiter.data.entities.responsemanager.Applicant
import company.CompanyNameSingletons
import components.ClickableField
import components.FieldDecoration
import components.FullScreenLoader
import theme.LocalCardShape
import app.ui.typography.TypeScale as TextVariant
import theme.bodyStyles
import theme.currentShape
import theme.labelStyles
import app.ui.typography.textStyleNamed
import app.ui.typography.textStyleOf
import theme.titleStyles
import email.EmailInputSection
import email.EmailViewModel
import email.OtpSentSection
import email.prepareEmailVerification
import gtm.GtmPage
import gtm.GtmProgress
import gtm.GtmSingletons
import gtm.GtmUiState
import gtm.GtmViewModel
import gtm.openEmailLink
import icons.dropdownIcon
import icons.skipIcon
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlin.reflect.KType
import kotlin.reflect.jvm.internal.impl.name.Name
import sheet.InputSheetBody
import sheet.InputSheetSingletons
import theme.AccentColor
import theme.BodyTextColor
import theme.ButtonColor
import theme.CardBackground
import theme.CardBorder
import theme.ColorToken
import theme.GradientColor
import theme.HeadingColor
import theme.MutedColor
import theme.OutlineColor
import theme.SecondaryTextColor
import theme.SectionBackground
import theme.SectionTitleColor
import theme.SheetTitleColor
import theme.WarningBackground
import theme.bodyStyle
import theme.colorFromHex
import theme.colorOf
import theme.defaultShapes
import theme.headlineStyle
import theme.indicatorShape
import theme.labelStyle
import theme.noteShape
import theme.sectionTitleStyle
import theme.sheetTitleStyle
import theme.warningBodyStyle
import theme.warningLabelStyle

/**
 * Walks the wrapper chain through baseContext until it reaches an Activity, so a theme or other
 * ContextWrapper around an Activity resolves to that Activity after one or more steps.
 */
fun Context.findActivity(): Activity {
    var context = this
    // Activity is itself a ContextWrapper, so it must be checked inside the loop before
    // unwrapping; a base context that is not a wrapper ends the loop.
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    // Reached when the chain ends without meeting an Activity, for example when the context is an
    // Application context.
    throw IllegalStateException("Unable to retrieve Activity from the current context")
}

/**
 * Shows a fully expanded modal sheet whose five text fields start from the given values. A null
 * value starts as an empty field, and int starts as its decimal text, so 42 becomes "42". The
 * arguments are read only on first composition because remember has no keys, so later changes to
 * them do not reset what the user typed. onConfirm receives the five field strings from
 * InputSheetBody.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InputDialog(
    title: String?,
    subtitle: String?,
    hint: String?,
    int: Int?,
    description: String?,
    onDismissRequest: () -> Unit,
    onConfirm: (String, String, String, String, String) -> Unit
) {
    // skipPartiallyExpanded makes the sheet open straight to full height instead of stopping at a
    // half-expanded state first.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val titleState = remember { mutableStateOf(title ?: "") }
    val subtitleState = remember { mutableStateOf(subtitle ?: "") }
    val hintState = remember { mutableStateOf(hint ?: "") }
    val numberState = remember { mutableStateOf(int?.toString() ?: "") }
    val descriptionState = remember { mutableStateOf(description ?: "") }

    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = colorOf(ColorToken.WHITE),
        dragHandle = InputSheetSingletons.dragHandle
    ) {
        // The body receives the mutable states themselves, so edits made inside it are written
        // back into this function's remembered state.
        InputSheetBody(onConfirm, titleState, subtitleState, hintState, numberState, descriptionState)
    }
}

/**
 * Titled text field whose displayed value is hint; every edit goes to onTypeSelected, so the
 * caller must feed the new text back through hint for the field to change. FieldDecoration draws
 * the frame using hint and type.
 */
@Composable
fun SelectionField(
    title: String,
    hint: String,
    type: String,
    onTypeSelected: (String) -> Unit,
    isError: Boolean = false
) {
    Column {
        Text(
            text = title,
            color = colorOf(ColorToken.FOREGROUND),
            style = textStyleOf(TextVariant.BODY_2)
        )
        Spacer(modifier = Modifier.height(6.dp))
        BasicTextField(
            value = hint,
            onValueChange = onTypeSelected,
            modifier = Modifier.fillMaxWidth(),
            textStyle = textStyleOf(TextVariant.BODY_2).copy(color = colorOf(ColorToken.FOREGROUND)),
            singleLine = !isError,
            maxLines = if (isError) 4 else 1,
            decorationBox = { innerTextField -> FieldDecoration(hint, type, innerTextField) }
        )
    }
}

/**
 * Titled row that looks like a dropdown but holds no menu; it only reports taps through onClick,
 * and the caller opens whatever picker it needs.
 */
@Composable
fun DropdownField(
    title: String,
    value: String,
    layout: String,
    onClick: () -> Unit
) {
    Column {
        Text(
            text = title,
            color = colorOf(ColorToken.FOREGROUND),
            style = textStyleOf(TextVariant.BODY_2)
        )
        Spacer(modifier = Modifier.height(6.dp))
        // clip comes before clickable so the ripple stays inside the card shape; the rectangle
        // background is also cut by that earlier clip, and the 12dp padding is applied last so it
        // sits inside the tap area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(currentShape(LocalCardShape))
                .border(1.dp, colorOf(ColorToken.BORDER), currentShape(LocalCardShape))
                .background(colorOf(ColorToken.WHITE), RectangleShape)
                .clickable(onClick = onClick)
                .padding(12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An empty value shows layout as placeholder text in the muted color; any other value
            // is shown in the normal foreground color.
            Text(
                text = if (value.isEmpty()) layout else value,
                color = colorOf(if (value.isNotEmpty()) ColorToken.FOREGROUND else ColorToken.MUTED_FOREGROUND),
                style = textStyleOf(TextVariant.BODY_2)
            )
            Icon(
                imageVector = dropdownIcon(),
                contentDescription = "Dropdown",
                modifier = Modifier.size(16.dp),
                tint = colorOf(ColorToken.FOREGROUND)
            )
        }
    }
}

/**
 * Tappable card that calls onContactSale. The first 8dp padding lies outside the background,
 * border and tap area, while the final 10dp padding lies inside them.
 */
@Composable
fun ContactSalesCard(
    onContactSale: () -> Unit
) {
    // Background and border are drawn with the card shape before the clip, and clickable comes
    // after it, so the ripple follows the same rounded outline.
    Row(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth()
            .background(CardBackground, currentShape(LocalCardShape))
            .border(1.dp, CardBorder, currentShape(LocalCardShape))
            .clip(currentShape(LocalCardShape))
            .clickable { onContactSale() }
            .padding(10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(text = "Contact Sales", style = MaterialTheme.typography.titleStyles().medium)
            Text(
                text = "Contact us today to get a custom quote.",
                style = MaterialTheme.typography.bodyStyles().small.copy(color = SecondaryTextColor)
            )
        }
        Image(painter = painterResource(2131231657), contentDescription = "Contact")
    }
}

/**
 * Sheet content that switches between an email entry section and an OTP section according to
 * emailViewModel.otpSent. The email text and the error and verified flags are local remembered
 * states handed to EmailInputSection, which edits them. The email state takes the view model's
 * email only at first composition. prepareEmailVerification runs once when the screen enters
 * composition.
 */
@Composable
fun EmailVerificationScreen(
    emailViewModel: EmailViewModel,
    onBack: () -> Unit,
    onEdit: () -> Unit,
    onSend: () -> Unit,
    onResend: () -> Unit,
    onChange: (String) -> Unit = {}
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    // Regex built from a single space and passed to the input section; it is rebuilt on every
    // recomposition.
    val spaceRegex = " ".toRegEx()
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    val isOtpSent = emailViewModel.otpSent.collectAsState()
    val email = remember { mutableStateOf(emailViewModel.email.value) }
    val emailError = remember { mutableStateOf(false) }
    val verified = remember { mutableStateOf(false) }
    // Once the view model reports the email as verified, the local verified flag is set to true
    // and nothing here sets it back, while the button label resource follows the current flow
    // value on each recomposition.
    val buttonTextRes: Int
    if (emailViewModel.emailVerified.collectAsState().value) {
        verified.value = true
        buttonTextRes = 2132017430
    } else {
        buttonTextRes = 2132018263
    }
    // Focus is cleared and the keyboard hidden before onSend runs, so the keyboard is already
    // dismissed when the send action starts.
    val onSubmit = {
        focusManager.clearFocus()
        keyboardController?.hide()
        onSend()
    }

    // imePadding comes first so the whole sheet is lifted above the keyboard; verticalScroll comes
    // last so the content scrolls inside that padded area when it no longer fits.
    Column(
        modifier = Modifier
            .imePadding()
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.White, RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .verticalScroll(rememberScrollState())
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = "",
                modifier = Modifier
                    .padding(top = 24.dp, end = 24.dp)
                    .clickable { onBack() },
                alignment = Alignment.TopEnd
            )
        }
        M2Text(
            text = "Verify using Personal Email ID",
            modifier = Modifier.padding(start = 24.dp, top = 4.dp),
            style = M2MaterialTheme.typography.sheetTitleStyle().copy(color = SheetTitleColor)
        )
        Column(
            modifier = Modifier
                .padding(start = 20.dp, top = 6.dp, end = 20.dp)
                .height(26.dp)
                .fillMaxWidth()
                .background(WarningBackground, RectangleShape),
            verticalArrangement = Arrangement.Center
        ) {
            M2Text(
                text = buildAnnotatedString {
                    // pushStyle has no matching pop, so the label style covers everything appended
                    // after it; the nested withStyle then overrides it for the body text only, and
                    // span merging keeps any label fields the body style leaves unset.
                    pushStyle(M2MaterialTheme.typography.warningLabelStyle().toSpanStyle())
                    append("Warning:")
                    withStyle(M2MaterialTheme.typography.warningBodyStyle().toSpanStyle()) {
                        append(" This will delay the job activation!")
                    }
                },
                modifier = Modifier.padding(start = 8.dp)
            )
        }
        // The two AnimatedVisibility blocks use opposite conditions, so once animations settle
        // only one section is shown; while otpSent is switching, both animate at the same time.
        AnimatedVisibility(visible = !isOtpSent.value) {
            EmailInputSection(
                context, onEdit, focusManager, keyboardController, focusRequester, onChange,
                emailViewModel, spaceRegex, buttonTextRes, onSubmit, verified, emailError, email
            )
        }
        AnimatedVisibility(
            visible = isOtpSent.value,
            enter = slideInHorizontally(initialOffsetX = { with(density) { it.toDp().roundToPx() } }) + fadeIn(),
            exit = slideOutHorizontally() + fadeOut()
        ) {
            OtpSentSection(emailViewModel, onResend, context)
        }
    }
    // Keyed on Unit, so preparation runs once per entry into composition and not again on
    // recomposition.
    LaunchedEffect(Unit) {
        prepareEmailVerification(context)
    }
}

/**
 * Confirmation screen built as a Box with three layers: the content column, a close image at the
 * top end and a loading overlay at the centre. Tapping the field calls onBack, clearing it calls
 * onNext, the button calls onEdit and the corner image calls onSave. visible controls whether the
 * button is enabled, and enabled controls whether the overlay is shown.
 */
@Composable
fun CompanyNameScreen(
    onBack: () -> Unit,
    companyName: String,
    onNext: () -> Unit,
    onEdit: () -> Unit,
    onSave: () -> Unit,
    enabled: Boolean,
    visible: Boolean
) {
    Box {
        Column(
            modifier = Modifier
                .padding(start = 20.dp, top = 36.dp, end = 20.dp, bottom = 31.dp)
                .fillMaxWidth()
        ) {
            M2Text(
                text = "Confirm your company name",
                modifier = Modifier.padding(top = 20.dp, end = 36.dp, bottom = 15.dp),
                color = HeadingColor,
                maxLines = 2,
                style = M2MaterialTheme.typography.headlineStyle()
            )
            M2Text(
                text = "Because you changed your company documents please confirm your Company Name. ",
                modifier = Modifier.padding(end = 36.dp, bottom = 15.dp),
                color = BodyTextColor,
                style = M2MaterialTheme.typography.bodyStyle()
            )
            M2Text(
                text = "Please add your company name",
                modifier = Modifier.padding(top = 45.dp, end = 36.dp),
                color = BodyTextColor,
                style = M2MaterialTheme.typography.labelStyle()
            )
            // Clicks and clear actions on the field go to onBack and onNext; isError is fixed at
            // false, so no error styling is ever shown here.
            ClickableField(
                label = "Company Name",
                value = companyName,
                isError = false,
                onClick = { onBack() },
                onClear = { onNext() }
            )
            Spacer(modifier = Modifier.height(50.dp))
            // The button takes its enabled state from visible and its content from a shared
            // composable, with elevation and shadow set to zero so it draws flat.
            Button(
                onClick = { onEdit() },
                modifier = Modifier
                    .padding(0.dp)
                    .wrapContentHeight()
                    .shadow(0.dp)
                    .align(Alignment.Start),
                enabled = visible,
                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                shape = RoundedCornerShape(50),
                colors = ButtonDefaults.buttonColors(backgroundColor = ButtonColor),
                content = CompanyNameSingletons.confirmButton
            )
        }
        // Declared after the column in the Box, so it is drawn on top of the column at the top-end
        // corner.
        Image(
            painter = painterResource(2131231636),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 28.dp, end = 21.dp)
                .clickable { onSave() }
        )
        // The last child of the Box, so when enabled is true the overlay is drawn above both the
        // column and the corner image.
        AnimatedVisibility(
            visible = enabled,
            modifier = Modifier.align(Alignment.Center),
            content = CompanyNameSingletons.loadingOverlay
        )
    }
}

/**
 * Sends trackEvent once when this enters composition; because the effect is keyed on Unit, passing
 * a different event or data on a later recomposition sends nothing new.
 */
@Composable
fun LacunchedEffectUnit(event: Event, data: HashMap<String, Any>) {
    val context = LocalContext.current
    LaunchedEffect(Unit) {
        trackEvent(context, event, data)
    }
}

/**
 * Calls content directly in the caller's composition, adding no layout or locals around it.
 */
@Composable
fun RenderContent(content: @Composable () -> Unit) {
    content()
}

/**
 * Merges style over the inherited text style, so fields set in style win and unset fields keep
 * their inherited values; the content color is replaced outright by color.
 */
@Composable
fun ProvideTextStyle(color: Color, style: TextStyle, content: @Composable () -> Unit) {
    val mergedStyle = LocalTextStyle.current.merge(style)
    CompositionLocalProvider(
        LocalContentColor provides color,
        LocalTextStyle provides mergedStyle,
        content = content
    )
}

/**
 * Hosts a NavHostController's composable destinations inside AnimatedContent driven by a seekable
 * transition, then hosts its dialog destinations. The target screen is the last visible entry that
 * belongs to the "composable" navigator. During a predictive back gesture a flag is set and the
 * transition seeks toward the entry below the top as progress arrives; finishing the gesture pops
 * the top entry, and cancelling it only clears the flag. When a transition settles, the navigator
 * is told that each visible entry has finished, and z-indices are pruned.
 */
@Composable
fun ComposeNavHost(
    navController: NavHostController,
    graph: NavGraph,
    modifier: Modifier,
    contentAlignment: Alignment,
    enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
    exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
    popEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
    popExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Precondition: a ViewModelStoreOwner must be present in composition; otherwise checkNotNull
    // throws IllegalStateException with this message.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "NavHost requires a ViewModelStoreOwner to be provided via LocalViewModelStoreOwner"
    }
    // Both calls run on every recomposition, handing the controller the owner's store and then the
    // graph each time.
    navController.setViewModelStore(viewModelStoreOwner.viewModelStore)
    navController.setGraph(graph, null)

    // If no ComposeNavigator is registered under "composable", the function returns here and
    // nothing is shown, including dialogs.
    val composeNavigator = navController.navigatorProvider
        .getNavigator<Navigator<out NavDestination>>("composable") as? ComposeNavigator ?: return

    val backStack = composeNavigator.backStack.collectAsState()
    // Holds the latest gesture progress from 0 to 1, which the seek effect reads as the transition
    // fraction.
    val progress = remember { mutableFloatStateOf(0f) }
    val inPredictiveBack = remember { mutableStateOf(false) }

    // Enabled only while the back stack holds more than one entry, so the last screen is left to
    // the system's own back handling.
    PredictiveBackHandler(backStack.value.size > 1) { backEvent ->
        inPredictiveBack.value = true
        try {
            // collect suspends until the gesture ends; returning normally means the user committed
            // the gesture, and a CancellationException means it was abandoned.
            backEvent.collect { progress.floatValue = it.progress }
            inPredictiveBack.value = false
            // The flag is cleared before the pop, so the new top entry is reached through the
            // non-seeking animateTo path.
            composeNavigator.popBackStack(backStack.value.last(), false)
        } catch (e: CancellationException) {
            // On cancel only the flag is cleared; the effect then animates the transition back to
            // the current top entry.
            inPredictiveBack.value = false
        }
    }

    // Runs again only when lifecycleOwner changes, attaching the controller to the new owner.
    DisposableEffect(lifecycleOwner) {
        navController.setLifecycleOwner(lifecycleOwner)
        onDispose { }
    }

    // Keeps rememberSaveable state for each entry while entries swap in and out of
    // AnimatedContent; LocalOwnersProvider scopes it per entry.
    val saveableStateHolder = rememberSaveableStateHolder()
    val allVisibleEntries = navController.visibleEntries.collectAsState()
    // Filtering keeps dialog entries out of AnimatedContent, and derivedStateOf recomputes only
    // when the controller's visible list changes.
    val visibleEntries = remember {
        derivedStateOf { allVisibleEntries.value.filter { it.destination.navigatorName == "composable" } }
    }
    // Null when no composable entry is visible, in which case only the dialog host below is
    // composed.
    val backStackEntry = visibleEntries.value.lastOrNull()
    // Z-indices are keyed by entry id. Going forward puts the target one above the initial entry;
    // going back puts it one below. From 0, forward gives 1 and back gives -1.
    val zIndices = remember { mutableMapOf<String, Float>() }

    if (backStackEntry != null) {
        // A step counts as a pop when predictive back is active or the initial entry has left the
        // back stack: going A to B keeps A on the stack, so B uses enterTransition; popping B
        // removes it, so A uses popEnterTransition.
        val finalEnter: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
            if (inPredictiveBack.value || initialState !in backStack.value) popEnterTransition(this) else enterTransition(this)
        }
        val finalExit: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
            if (inPredictiveBack.value || initialState !in backStack.value) popExitTransition(this) else exitTransition(this)
        }
        // Returning null means the container size is not animated between entries.
        val finalSizeTransform: AnimatedContentTransitionScope<NavBackStackEntry>.() -> SizeTransform? = { null }

        // Keyed on true, so the onDispose runs only when this block leaves composition; it marks
        // every visible entry as finished so none is left mid-transition.
        DisposableEffect(true) {
            onDispose {
                visibleEntries.value.forEach { entry -> composeNavigator.onTransitionComplete(entry) }
            }
        }

        // Created once with the first entry; later targets are reached through seekTo or animateTo
        // rather than by building a new state.
        val transitionState = remember { SeekableTransitionState(backStackEntry) }
        val transition = rememberTransition(transitionState, label = "entry")

        // While the gesture runs, each progress change restarts the effect and seeks toward the
        // second-from-top entry; with stack [A, B] and progress 0.4 the view sits 40% of the way
        // from B to A.
        if (inPredictiveBack.value) {
            LaunchedEffect(progress.floatValue) {
                // Relies on the back handler being enabled only when the stack holds at least two
                // entries, so size - 2 is a valid index.
                val previousEntry = backStack.value[backStack.value.size - 2]
                transitionState.seekTo(progress.floatValue, previousEntry)
            }
        } else {
            // Outside a gesture, each change of the top entry animates to it; the equality check
            // skips the animation when a seek has already landed there.
            LaunchedEffect(backStackEntry) {
                if (transitionState.currentState != backStackEntry) {
                    transitionState.animateTo(backStackEntry)
                }
            }
        }

        // Each step reads the initial entry's stored z-index, defaulting to 0, and stores the
        // target's new z-index for the next step to build on. Forward A to B gives B 1, pruning
        // leaves only B, then B to C gives C 2, and popping C gives B 1 again.
        transition.AnimatedContent(
            modifier = modifier,
            transitionSpec = {
                val initialZIndex = zIndices[initialState.id] ?: 0f
                val targetZIndex = if (inPredictiveBack.value || initialState !in backStack.value) initialZIndex - 1f else initialZIndex + 1f
                zIndices[targetState.id] = targetZIndex
                ContentTransform(finalEnter(this), finalExit(this), targetZIndex, finalSizeTransform(this))
            },
            contentAlignment = contentAlignment,
            contentKey = { it.id }
        ) { entry ->
            val currentEntry = visibleEntries.value.lastOrNull { it == entry } ?: entry
            // The content prefers the entry instance still in the visible list and falls back to
            // the animated one, for example while a popped screen is animating out; the provider
            // supplies that entry's lifecycle, view-model store and saved state, and the cast
            // holds because only composable entries pass the filter.
            currentEntry.LocalOwnersProvider(saveableStateHolder) {
                (currentEntry.destination as ComposeNavigator.Destination).content(this, currentEntry)
            }
        }

        // When current and target match, the transition is idle: every visible entry is reported
        // as finished so the navigator can move its lifecycle on and clear popped entries, and
        // only the target's z-index is kept.
        LaunchedEffect(transition.currentState, transition.targetState) {
            if (transition.currentState == transition.targetState) {
                visibleEntries.value.forEach { entry -> composeNavigator.onTransitionComplete(entry) }
                zIndices.keys.retainAll { it == transition.targetState.id }
            }
        }
    }

    // Without a registered DialogNavigator the function returns with no dialog host; otherwise
    // dialogs are composed after the animated content.
    val dialogNavigator = navController.navigatorProvider
        .getNavigator<Navigator<out NavDestination>>("dialog") as? DialogNavigator ?: return
    DialogHost(dialogNavigator)
}

/**
 * Builds a graph with owner as the start destination and builder as the type map, then hands it to
 * the graph-based host. The graph is rebuilt only when owner or the onBuild instance changes. Pop
 * transitions default to the forward ones, and both directions fade by default.
 */
@Composable
fun NavGraphHost(
    navController: NavHostController,
    owner: Any,
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    builder: Map<KType, NavType<*>> = emptyMap(),
    enter: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = { fadeIn() },
    exit: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = { fadeOut() },
    popEnter: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = enter,
    popExit: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = exit,
    onBuild: NavGraphBuilder.() -> Unit
) {
    val graph = remember(owner, onBuild) {
        NavGraphBuilder(navController.navigatorProvider, owner, null, builder).apply(onBuild).build()
    }
    ComposeNavHost(navController, graph, modifier, contentAlignment, enter, exit, popEnter, popExit)
}

/**
 * Same as the type-map host, except that route is passed to NavGraphBuilder as a string start
 * destination, and the graph is rebuilt only when route or onBuild changes.
 */
@Composable
fun ComposeNavHost(
    navController: NavHostController,
    route: String,
    modifier: Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    enter: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = { fadeIn() },
    exit: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = { fadeOut() },
    popEnter: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = enter,
    popExit: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = exit,
    onBuild: NavGraphBuilder.() -> Unit
) {
    val graph = remember(route, onBuild) {
        NavGraphBuilder(navController.navigatorProvider, route, null).apply(onBuild).build()
    }
    ComposeNavHost(navController, graph, modifier, contentAlignment, enter, exit, popEnter, popExit)
}

/**
 * Renders loading, content or error for a status screen. In content, a pager of slides
 * auto-advances every 3000 ms until the user drags it. SUCCESS and REJECTED show a logo and a Skip
 * button that calls onRetry. IN_PROGRESS and PENDING show a progress animation lasting slideCount
 * times 3000 ms, block back presses and call onOpen with that duration. Terminal statuses call
 * onClose once.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun GtmStatusContent(
    state: GtmUiState,
    onRetry: () -> Unit = {},
    onClose: () -> Unit = {},
    onOpen: (Long) -> Unit = {}
) {
    Box(modifier = Modifier.fillMaxSize()) {
        when (state) {
            is GtmUiState.Loading -> FullScreenLoader()
            is GtmUiState.Content -> {
                LogoImage(Modifier.fillMaxSize().alpha(0.3f))
                // A null slideCount yields zero pages.
                val pagerState = rememberPagerState(initialPage = 0) { state.config.slideCount ?: 0 }
                val pageCount = (state.config.slideCount ?: 0).toFloat()
                // Four slides give 12000 ms, used both as the progress tween length and as the
                // value passed to onOpen, so the bar finishes when one full auto-scroll cycle
                // would.
                val duration = (state.config.slideCount ?: 0) * 3000
                val autoScroll = remember { mutableStateOf(true) }
                val isDragged = pagerState.interactionSource.collectIsDraggedAsState()
                // A drag sets autoScroll to false and nothing sets it back, so auto-advance stays
                // off after the finger lifts for as long as this state is remembered.
                if (isDragged.value) {
                    autoScroll.value = false
                }
                // Restarts whenever either key changes; the pageCount check keeps the modulo from
                // running with zero pages, and with 3 pages, page 2 wraps to (2 + 1) % 3 = 0.
                LaunchedEffect(autoScroll.value, isDragged.value) {
                    while (autoScroll.value && !isDragged.value && pageCount > 0) {
                        delay(3000)
                        pagerState.animateScrollToPage((pagerState.currentPage + 1) % pageCount.toInt())
                    }
                }

                Box(modifier = Modifier.fillMaxSize()) {
                    if (state.status in arrayOf("SUCCESS", "REJECTED")) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = painterResource(R.drawable.ic_gtm_logo),
                                contentDescription = "logo",
                                modifier = Modifier.padding(horizontal = 8.dp)
                            )
                            Row(
                                modifier = Modifier
                                    .padding(12.dp)
                                    .background(AccentColor, currentShape(LocalCardShape))
                                    .clip(currentShape(LocalCardShape))
                                    .clickable { onRetry() }
                                    .padding(horizontal = 8.dp, vertical = 4.dp)
                                    .padding(start = 8.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                pagerState.currentPage
                                pagerState.pageCount
                                Text(
                                    text = "Skip",
                                    style = MaterialTheme.typography.labelStyles().medium.copy(color = Color.White)
                                )
                                Icon(imageVector = skipIcon(), contentDescription = "", tint = Color.White)
                            }
                        }
                    } else if (state.status in arrayOf("IN_PROGRESS", "PENDING")) {
                        // These states exist only in this branch, so leaving and re-entering it
                        // starts the progress again from 0.
                        val finished = remember { mutableStateOf(false) }
                        val target = remember { mutableFloatStateOf(0f) }
                        // target starts at 0 and the effect sets it to 1 after the first
                        // composition, which starts the tween; finishedListener then sets
                        // finished, replacing the progress view with the completed content.
                        val progress = animateFloatAsState(
                            targetValue = target.floatValue,
                            animationSpec = tween(durationMillis = duration),
                            label = "progress animation",
                            finishedListener = { finished.value = true }
                        )
                        AnimatedVisibility(visible = finished.value, content = GtmSingletons.completed)
                        AnimatedVisibility(visible = !finished.value) {
                            GtmProgress(progress)
                        }
                        LaunchedEffect(Unit) {
                            target.floatValue = 1f
                        }
                    }

                    // A 300dp gradient pinned to the bottom, declared before the centred content
                    // so it is drawn underneath it.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(300.dp)
                            .align(Alignment.BottomCenter)
                            .background(Brush.verticalGradient(listOf(Color.Transparent, GradientColor, GradientColor)))
                    )

                    Box(modifier = Modifier.fillMaxWidth().align(Alignment.Center)) {
                        // IN_PROGRESS fills the whole box so Bottom arrangement pushes the pager
                        // and note down; every status except SUCCESS arranges from the bottom.
                        Column(
                            modifier = if (state.status == "IN_PROGRESS") Modifier.fillMaxSize() else Modifier.fillMaxWidth(),
                            verticalArrangement = if (state.status != "SUCCESS") Arrangement.Bottom else Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Box(modifier = Modifier.fillMaxWidth()) {
                                HorizontalPager(state = pagerState, modifier = Modifier.fillMaxWidth()) { page ->
                                    GtmPage(state, page)
                                }
                                Row(
                                    modifier = Modifier.align(Alignment.BottomCenter),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    // The current page's dot is 10dp wide, fully opaque and in the
                                    // accent color; the others are 4dp wide, half opaque and
                                    // muted.
                                    for (index in 0 until pagerState.pageCount) {
                                        val indicatorAlpha = if (pagerState.currentPage == index) 1f else 0.5f
                                        Box(
                                            modifier = Modifier
                                                .padding(2.dp)
                                                .alpha(indicatorAlpha)
                                                .background(
                                                    if (pagerState.currentPage == index) AccentColor else MutedColor,
                                                    indicatorShape(defaultShapes())
                                                )
                                                .size(
                                                    width = if (pagerState.currentPage == index) 10.dp else 4.dp,
                                                    height = 4.dp
                                                )
                                        )
                                    }
                                }
                            }
                            // Only IN_PROGRESS shows the waiting note; PENDING shows the progress
                            // animation without it.
                            if (state.status in arrayOf("IN_PROGRESS")) {
                                Box(
                                    modifier = Modifier.fillMaxWidth(),
                                    contentAlignment = Alignment.BottomCenter
                                ) {
                                    Column(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(20.dp)
                                            .padding(top = 12.dp),
                                        verticalArrangement = Arrangement.spacedBy(20.dp),
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    ) {
                                        Image(painter = painterResource(2131231665), contentDescription = "Sync Icon")
                                        Text(
                                            text = "Please wait while your account is being transferred.",
                                            textAlign = TextAlign.Center,
                                            style = MaterialTheme.typography.labelStyles().large
                                        )
                                        Column(
                                            modifier = Modifier
                                                .border(1.dp, OutlineColor, noteShape(defaultShapes()))
                                                .padding(10.dp)
                                                .fillMaxWidth(),
                                            verticalArrangement = Arrangement.spacedBy(4.dp),
                                            horizontalAlignment = Alignment.CenterHorizontally
                                        ) {
                                            Text(
                                                text = "Note,",
                                                textAlign = TextAlign.Center,
                                                style = MaterialTheme.typography.titleStyles().large.copy(color = MutedColor)
                                            )
                                            val context = LocalContext.current
                                            // If email is null, toString gives the text "null",
                                            // which is then shown and annotated like an address.
                                            val email = state.email.toString()
                                            val annotated = buildAnnotatedString {
                                                append("This process might take long, we will notify you on your email ID, ")
                                                // The "email" annotation covers only the email text,
                                                // from push to pop; the underline style is applied
                                                // to the same range.
                                                pushStringAnnotation("email", email)
                                                withStyle(SpanStyle(color = AccentColor, textDecoration = TextDecoration.Underline)) {
                                                    append(email)
                                                }
                                                pop()
                                                append(" once it is done.")
                                            }
                                            Text(
                                                text = annotated,
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .pointerInput(Unit) {
                                                        // The tap is handled for the whole text, not just
                                                        // the email span, and openEmailLink receives the
                                                        // full annotated string.
                                                        detectTapGestures { openEmailLink(context, annotated) }
                                                    },
                                                textAlign = TextAlign.Center,
                                                style = MaterialTheme.typography.bodyStyles().large.copy(color = MutedColor)
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Covers PENDING, IN_PROGRESS and any other non-terminal status; onOpen runs
                    // once per entry into this branch, with the duration in milliseconds.
                    if (state.status !in arrayOf("SUCCESS", "REJECTED")) {
                        // back press is swallowed while the transfer is running
                        BackHandler(true) { }
                        LaunchedEffect(Unit) {
                            onOpen(duration.toLong())
                        }
                    } else {
                        // For SUCCESS or REJECTED, onClose runs once when this branch enters
                        // composition.
                        LaunchedEffect(Unit) {
                            onClose()
                        }
                    }
                }
            }
            is GtmUiState.Error -> {
                Text(
                    text = state.message,
                    modifier = Modifier.align(Alignment.Center).padding(16.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyStyles().large
                )
            }
        }
    }
}

/**
 * Connects the status screen to its view model: Skip calls onStart, a terminal status calls
 * updateGtmConfig, and a running status calls getGTMStatus with the animation duration. The view
 * model comes from the nearest ViewModelStoreOwner, and both flows are collected in a
 * lifecycle-aware way.
 */
@Composable
fun GtmConfigScreen(onStart: () -> Unit, onRetry: () -> Unit) {
    val viewModel: GtmViewModel = hiltViewModel()
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    val isCompleted = viewModel.isCompleted.collectAsStateWithLifecycle()
    GtmStatusContent(state.value, onStart, viewModel::updateGtmConfig, viewModel::getGTMStatus)
    // Called from an effect, so it runs once each time isCompleted becomes true.
    if (isCompleted.value) {
        LaunchedEffect(Unit) {
            onRetry()
        }
    }
}

/**
 * One pager slide: a square image loaded from the slide's URL, then at most two headings centred
 * in a fixed 80dp area. Each heading's style is looked up by name and its color parsed from the
 * heading's color text.
 */
@Composable
fun GtmSlideContent(slide: GtmSlide) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AsyncImage(
            model = slide.image?.url,
            contentDescription = "GTM images",
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .padding(vertical = 16.dp),
            contentScale = ContentScale.Fit
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(80.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // take(2) drops any heading after the second; when headings is null, nothing is
                // drawn.
                slide.headings?.take(2)?.forEach { heading ->
                    Text(
                        text = heading.text.toString(),
                        textAlign = TextAlign.Center,
                        style = textStyleNamed(heading.style ?: "").copy(color = colorFromHex(heading.color.toString()))
                    )
                }
            }
        }
    }
}

/**
 * Copies the on-screen pixels under view out of window into a new bitmap of the view's size,
 * delivering the result on the main thread. The source rect is the view's position in the window
 * plus its size, so a 200×100 view at (10, 50) copies Rect(10, 50, 210, 150). onSuccess receives
 * the filled bitmap; any other result code goes to onError.
 */
@RequiresApi(Build.VERSION_CODES.O)
fun copyWindowToBitmap(view: View, window: Window, config: Bitmap.Config, onSuccess: (Bitmap) -> Unit, onError: (Int) -> Unit) {
    val width = view.width
    val height = view.height
    // Bitmap.createBitmap throws IllegalArgumentException when width or height is 0, for example
    // for a view that has not been laid out yet.
    Bitmap.createBitmap(width, height, config).apply {
        val locationArray = IntArray(2)
        view.getLocationInWindow(locationArray)
        val x = locationArray[0]
        val y = locationArray[1]

        // The window overload of PixelCopy.request used here needs API 26, which the RequiresApi
        // annotation marks; the Handler selects the main looper as the callback thread.
        PixelCopy.request(
            window,
            Rect(x, y, width + x, height + y),
            this,
            { copyResult ->
                if (copyResult == PixelCopy.SUCCESS) {
                    onSuccess(this)
                } else {
                    onError(copyResult)
                }
            },
            Handler(Looper.getMainLooper())
        )
    }
}

/**
 * Renders the view through its own draw into a new bitmap of its current size, so only laid-out
 * views are accepted.
 */
fun View.drawToBitmap(config: Bitmap.Config = Bitmap.Config.ARGB_8888): Bitmap {
    if (!isLaidOut) {
        throw IllegalStateException("View needs to be laid out before calling drawToBitmap()")
    }
    return Bitmap.createBitmap(width, height, config).applyCanvas {
        // The canvas is shifted back by the scroll offset so the visible part lands at the bitmap
        // origin; with scrollY 300, content starting 300px down is drawn at the top.
        translate(-scrollX.toFloat(), -scrollY.toFloat())
        draw(this)
    }
}

/**
 * The observer is bound to this owner's lifecycle, so bodyUnit runs only while the owner is at
 * least STARTED and stops once it is destroyed; whatever bodyUnit returns is discarded.
 */
fun <T> LifecycleOwner.observeLiveData(
    liveData: LiveData<T>,
    bodyUnit: (T) -> Any?
) {
    liveData.observe(this) {
        bodyUnit(it)
    }
}

/**
 * Full-width section header with an icon and a title at 22sp in the section title color; semantics
 * gives the title text as its content description without merging descendants.
 */
@Composable
fun SectionTitle(title: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(SectionBackground, RectangleShape)
            .padding(20.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painter = painterResource(2131231463), contentDescription = null)
        M2Text(
            text = title,
            modifier = Modifier.semantics(mergeDescendants = false) { contentDescription = title },
            style = M2MaterialTheme.typography.sectionTitleStyle()
                .copy(fontSize = 22.sp)
                .copy(color = SectionTitleColor)
        )
    }
}

/**
 * Reading value here records a state read, so calling it during composition makes the caller
 * recompose when the state changes.
 */
fun getBooleanValue(x: MutableState<Boolean>): Boolean {
    return x.value
}

/**
 * The same painter is drawn twice: behind the box, scaled to the box size through drawBehind, and
 * as a cropped Image child on top.
 */
@Composable
fun LogoImage(modifier: Modifier) {
    val painter = rememberAsyncImagePainter(2131231659)
    Box(modifier = modifier.drawBehind { with(painter) { draw(size) } }) {
        Image(
            painter = painter,
            contentDescription = null,
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Null until the first call of getChevronRightIcon, which fills it; every later call returns this
 * same vector.
 */
private var cachedChevronRight: ImageVector? = null
/**
 * Builds the chevron once on a 24×24 viewport with a 2-unit black stroke; Color(0) is a zero ARGB
 * fill, so only the stroke is visible.
 */
fun getChevronRightIcon(): ImageVector {
    val cached = cachedChevronRight
    if (cached != null) return cached

    val icon = ImageVector.Builder(
        name = "ChevronRight",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        path(
            fill = SolidColor(Color(0)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 2f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4f
        ) {
            // Starts at (9, 18), goes up-right to (15, 12), then up-left to (9, 6), giving a
            // right-pointing chevron.
            moveToRelative(9f, 18f)
            lineToRelative(6f, -6f)
            lineToRelative(-6f, -6f)
        }
    }.build()

    cachedChevronRight = icon
    return icon
}

/**
 * Null until the first call of getRefreshCcwIcon, which fills it; every later call returns this
 * same vector.
 */
private var cachedRefreshCcw: ImageVector? = null
/**
 * Builds the refresh icon once from four stroked paths on a 24×24 viewport: two arcs that together
 * form most of a circle and two L-shaped arrowheads at their ends.
 */
fun getRefreshCcwIcon(): ImageVector {
    val cached = cachedRefreshCcw
    if (cached != null) return cached

    val icon = ImageVector.Builder(
        name = "RefreshCcw",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        path(
            fill = SolidColor(Color(0)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 2f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4f
        ) {
            // Upper arc from (21, 12) through (12, 3) to (5.26, 5.74), finishing with a straight
            // line to (3, 8).
            moveTo(21f, 12f)
            arcToRelative(9f, 9f, 0f, false, false, -9f, -9f)
            arcToRelative(9.75f, 9.75f, 0f, false, false, -6.74f, 2.74f)
            lineTo(3f, 8f)
        }
        path(
            fill = SolidColor(Color(0)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 2f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4f
        ) {
            // Arrowhead corner from (3, 3) down to (3, 8) and across to (8, 8), meeting the end of
            // the upper arc.
            moveTo(3f, 3f)
            verticalLineToRelative(5f)
            horizontalLineToRelative(5f)
        }
        path(
            fill = SolidColor(Color(0)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 2f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4f
        ) {
            // Lower arc from (3, 12) through (12, 21) to (18.74, 18.26), finishing with a straight
            // line to (21, 16).
            moveTo(3f, 12f)
            arcToRelative(9f, 9f, 0f, false, false, 9f, 9f)
            arcToRelative(9.75f, 9.75f, 0f, false, false, 6.74f, -2.74f)
            lineTo(21f, 16f)
        }
        path(
            fill = SolidColor(Color(0)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 2f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4f
        ) {
            // Arrowhead corner from (16, 16) across to (21, 16) and down to (21, 21), meeting the
            // end of the lower arc.
            moveTo(16f, 16f)
            horizontalLineToRelative(5f)
            verticalLineToRelative(5f)
        }
    }.build()

    cachedRefreshCcw = icon
    return icon
}
