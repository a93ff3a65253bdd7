/*
 * Holds standalone helpers: Vorbis comment reading, font-style mapping, binary-class lookup for
 * reflection containers, annotation wrapping, slot-writer group closing, SDK argument checks,
 * trigger-to-JSON conversion, pooling-container listener tags, a capture host and an applicant
 * detail block. Reading a Vorbis comment header goes through checkVorbisHeader on the first page
 * and then collects length-prefixed strings, while parseVorbisComments turns "key=value" strings
 * into metadata entries. toJsonObject builds each filter with triggerConditionToJson, and
 * checkRequestBatchValid ends by calling requireNonEmptyRequests. cancelDescendantJobs reaches
 * every listener through getOrCreateViewTag, whose holder in the view tag is the only state shared
 * between calls.
 */
package app.common

import analytics.Event
import analytics.trackEvent
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Base64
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.graphics.applyCanvas
import androidx.core.view.allViews
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.media3.common.Metadata
import androidx.media3.common.ParserException
import androidx.media3.common.util.Log
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.Util
import androidx.media3.extractor.metadata.flac.PictureFrame
import androidx.media3.extractor.metadata.vorbis.VorbisComment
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
import applicant.ApplicantChips
import applicant.ApplicantEducationSection
import applicant.ApplicantExperienceSection
import applicant.ApplicantHeadlineSection
import applicant.ApplicantIndustriesSection
import applicant.ApplicantSkillsSection
import capture.CaptureComposeView
import capture.CaptureController
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import com.facebook.FacebookSdk
import com.facebook.FacebookSdkNotInitializedException
import com.facebook.GraphRequestBatch
import com.lanletra.base.utils.toRegEx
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
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaAnnotation
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.classId
import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmPackagePartSource
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinarySourceElement
import kotlin.reflect.jvm.internal.impl.load.kotlin.findKotlinClass
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMetadataVersion
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer
import media.VorbisCommentHeader
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import pooling.ListenerHolder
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
import trigger.Header
import trigger.TriggerCondition
import java.lang.annotation.Annotation

/**
 * Cases of UiUtils that only library internals reach (the real library does this work); kept
 * aside, out of the build. They come from media3's Vorbis parsing, Compose text (font style flags)
 * and runtime (slot writer), kotlin-reflect, the Facebook SDK's argument checks, MoEngage's trigger
 * JSON and AndroidX pooling-container view tags.
 */
object UiUtilsLibraryCases {

/**
 * Parses "key=value" Vorbis comments; METADATA_BLOCK_PICTURE values become picture frames,
 * all other pairs become [VorbisComment]s.
 */
fun parseVorbisComments(comments: List<String>): Metadata? {
    // Entries keep the order of the input list, with pictures and text comments interleaved as
    // they arrive.
    val commentList: ArrayList<Metadata.Entry> = ArrayList()
    comments.forEach {
        // The split is at the first "=" only, so "TITLE=a=b" gives key "TITLE" and value "a=b"; a
        // string with no "=" yields one part and is skipped with a warning.
        val keyValue = Util.splitAtFirst(it, "=")
        if (keyValue.size != 2) {
            Log.w("VorbisUtil", "Failed to parse Vorbis comment: $it")
            // This return leaves only the current lambda call, so parsing goes on with the next
            // comment.
            return@forEach
        }
        // The key is compared exactly and case-sensitively; any other key, including one in lower
        // case, becomes a plain text comment.
        if (keyValue[0] == "METADATA_BLOCK_PICTURE") {
            // base64 encoded picture block
            try {
                // Bad Base64 or a malformed picture block throws a RuntimeException, which drops
                // only this entry and keeps the rest of the list.
                val data = Base64.decode(keyValue[1], Base64.DEFAULT)
                commentList.add(PictureFrame.fromPictureBlock(ParsableByteArray(data)))
            } catch (e: RuntimeException) {
                Log.w("VorbisUtil", "Failed to parse vorbis picture", e)
            }
        } else {
            // string key value
            commentList.add(VorbisComment(keyValue[0], keyValue[1]))
        }
    }
    // An empty input, or one where every comment failed, gives null rather than an empty Metadata.
    return if (commentList.isEmpty()) null else Metadata(commentList)
}

@Throws(ParserException::class)
fun readVorbisCommentHeader(data: ParsableByteArray, isFirstPage: Boolean, isLastPage: Boolean): VorbisCommentHeader {
    // Only the first page is checked for header type 3 and the capture pattern, and the check is
    // not quiet, so a bad header throws; on other pages reading starts directly at the vendor
    // length field.
    if (isFirstPage) {
        checkVorbisHeader(3, data, false)
    }
    // vendor string, read and dropped
    data.readString(data.readLittleEndianUnsignedInt().toInt(), Charsets.UTF_8)
    // The count is an unsigned 32-bit value read as a Long, so it is never negative.
    val length = data.readLittleEndianUnsignedInt()
    // every comment starts with a 4-byte length field
    if (length > data.bytesLeft() / 4) {
        throw ParserException.createForMalformedContainer("invalid comment count: $length", null)
    }
    // The check above keeps the count within an Int, and the loop fills every slot, so no null
    // stays in the array.
    val comments = arrayOfNulls<String>(length.toInt())
    var index = 0
    while (index < length) {
        // Each comment is a little-endian length followed by that many UTF-8 bytes.
        comments[index] = data.readString(data.readLittleEndianUnsignedInt().toInt(), Charsets.UTF_8)
        index++
    }
    // On the last page the byte after the comments must have its lowest bit set; earlier pages
    // skip this read entirely.
    if (isLastPage && (data.readUnsignedByte() and 0x01) == 0) {
        throw ParserException.createForMalformedContainer("framing bit expected to be set", null)
    }
    // The vendor string read above is not passed on; only the comment strings go into the header.
    return VorbisCommentHeader(comments, 14)
}

/** Checks the header type byte and the "vorbis" capture pattern; throws unless [quiet] is set. */
@Throws(ParserException::class)
fun checkVorbisHeader(headerType: Int, data: ParsableByteArray, quiet: Boolean): Boolean {
    // Seven bytes are the minimum: one type byte plus the six letters of the pattern.
    if (data.bytesLeft() < 7) {
        if (quiet) return false
        throw ParserException.createForMalformedContainer("too short header: " + data.bytesLeft(), null)
    }
    // The type byte is consumed even when it does not match, so after a quiet false the reader has
    // already moved past it.
    if (data.readUnsignedByte() != headerType) {
        if (quiet) return false
        throw ParserException.createForMalformedContainer(
            "expected header type " + Integer.toHexString(headerType), null
        )
    }
    // The && chain stops at the first wrong letter, leaving the reader just after that byte.
    if (data.readUnsignedByte() == 'v'.code &&
        data.readUnsignedByte() == 'o'.code &&
        data.readUnsignedByte() == 'r'.code &&
        data.readUnsignedByte() == 'b'.code &&
        data.readUnsignedByte() == 'i'.code &&
        data.readUnsignedByte() == 's'.code
    ) {
        return true
    }
    // Quiet mode turns every failure into false, so callers can probe data without catching
    // exceptions.
    if (quiet) return false
    throw ParserException.createForMalformedContainer("expected characters 'vorbis'", null)
}

/** Maps a font style value and a font weight to the matching [Typeface] style. */
fun combineFlags(fontStyle: Int, fontWeight: FontWeight): Int {
    // W600 and heavier count as bold, so W500 maps to a normal weight and W700 to bold.
    val isBold = fontWeight >= FontWeight.W600
    // Only style value 1 counts as italic; every other value is upright.
    val isItalic = fontStyle == 1
    // For example, style 1 with W700 gives BOLD_ITALIC, and style 0 with W400 gives NORMAL.
    return when {
        isItalic && isBold -> Typeface.BOLD_ITALIC
        isBold -> Typeface.BOLD
        isItalic -> Typeface.ITALIC
        else -> Typeface.NORMAL
    }
}

/**
 * Returns the binary class that holds a member for the special container cases below, or null when
 * none applies.
 */
fun getSpecialCaseContainerClass(
    container: ProtoContainer,
    property: Boolean,
    field: Boolean,
    isConst: Boolean?,
    allowInterfaceOuter: Boolean,
    kotlinClassFinder: KotlinClassFinder,
    jvmMetadataVersion: JvmMetadataVersion
): KotlinJvmBinaryClass? {
    if (property) {
        // A property call without isConst throws IllegalStateException here, before any lookup.
        checkNotNull(isConst) { "isConst should not be null for property (container=$container)" }
        // Properties declared in an interface are looked up in its nested DefaultImpls class.
        if (container is ProtoContainer.Class && container.kind == ProtoBuf.Class.Kind.INTERFACE) {
            return kotlinClassFinder.findKotlinClass(
                container.classId.createNestedClassId(Name.identifier("DefaultImpls")),
                jvmMetadataVersion
            )
        }
        // A const property in a package resolves to the facade class, whose internal name uses
        // slashes, so "a/b/FooKt" becomes the name "a.b.FooKt".
        if (isConst && container is ProtoContainer.Package) {
            val facadeClassName = (container.source as? JvmPackagePartSource)?.facadeClassName
            if (facadeClassName != null) {
                return kotlinClassFinder.findKotlinClass(
                    ClassId.topLevel(FqName(facadeClassName.internalName.replace('/', '.'))),
                    jvmMetadataVersion
                )
            }
        }
    }
    // Fields of a companion object belong to the outer class when it is a class or enum; interface
    // or annotation outers count only when allowInterfaceOuter is set.
    if (field && container is ProtoContainer.Class && container.kind == ProtoBuf.Class.Kind.COMPANION_OBJECT) {
        val outerClass = container.outerClass
        if (outerClass != null) {
            val kind = outerClass.kind
            if (kind == ProtoBuf.Class.Kind.CLASS || kind == ProtoBuf.Class.Kind.ENUM_CLASS ||
                allowInterfaceOuter && (kind == ProtoBuf.Class.Kind.INTERFACE || kind == ProtoBuf.Class.Kind.ANNOTATION_CLASS)
            ) {
                // The safe cast yields null when the outer class's source is not a binary source
                // element, and the method then returns null.
                return (outerClass.source as? KotlinJvmBinarySourceElement)?.binaryClass
            }
        }
    }
    // Any other package member falls back to its part's known binary class, and only if that is
    // null is the class looked up by its id.
    if (container is ProtoContainer.Package && container.source is JvmPackagePartSource) {
        val source = container.source as JvmPackagePartSource
        return source.knownJvmBinaryClass
            ?: kotlinClassFinder.findKotlinClass(source.classId, jvmMetadataVersion)
    }
    return null
}

fun Array<Annotation>.wrapAnnotations(): List<ReflectJavaAnnotation> {
    // The list is sized to the array and keeps the annotations' order.
    val newAnnotationList = ArrayList<ReflectJavaAnnotation>(this.size)
    for (annotation in this) {
        newAnnotationList.add(ReflectJavaAnnotation(annotation))
    }
    return newAnnotationList
}

/**
 * Returns the first annotation whose class's qualified name equals fqName, or null when none
 * matches.
 */
fun Array<Annotation>.findAnnotation(fqName: FqName): ReflectJavaAnnotation? =
    firstOrNull { it.annotationClass.java.classId.asSingleFqName() == fqName }
        ?.let { ReflectJavaAnnotation(it) }

/** Number of bits needed to represent [value]; zero for non-positive values. */
fun bitLength(value: Int): Int {
    // For example, 5 (binary 101) takes three passes and gives 3, and 8 gives 4; for zero or a
    // negative value the loop never runs.
    var bits = 0
    var remaining = value
    while (remaining > 0) {
        bits++
        remaining = remaining ushr 1
    }
    return bits
}

/**
 * Slot-table helper: closes groups until [index] lies inside the current group,
 * moving the applier up for every node group that is left.
 */
fun closeGroupsBefore(writer: androidx.compose.runtime.SlotWriter, applier: androidx.compose.runtime.Applier<*>, index: Int) {
    // The loop leaves only through the return; each pass closes exactly one group.
    while (true) {
        val parent = writer.parent
        // && binds tighter than ||, so the stop test is "index lies strictly after the parent and
        // before its end" or "both parent and index are 0" at the root.
        if (index > parent && index < writer.currentGroupEnd || parent == 0 && index == 0) {
            return
        }
        // Skipping to the group's end first keeps its remaining children intact when the group is
        // closed.
        writer.skipToGroupEnd()
        // The applier moves up only when the group being closed is a node, so it stays at the same
        // depth as the writer.
        if (writer.isNode(writer.parent)) {
            applier.up()
        }
        writer.endGroup()
    }
}

fun checkFacebookInitialized() {
    // Throws FacebookSdkNotInitializedException when the SDK has not been initialized yet.
    if (!FacebookSdk.isInitialized()) {
        throw FacebookSdkNotInitializedException(
            "The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first."
        )
    }
}

fun Header?.toJsonObject(): JSONObject? {
    // A null header gives null, not an empty object.
    if (this == null) {
        return null
    }
    val json = JSONObject()
    val filters = JSONArray()
    // Filters keep the order of the header's conditions.
    for (condition in conditions) {
        filters.put(triggerConditionToJson(condition))
    }
    val includedFilters = JSONObject().put("filters", filters)
    // The result has the shape {"primary_condition":{"included_filters":{"filters":[...]}}}.
    json.put("primary_condition", JSONObject().put("included_filters", includedFilters))
    return json
}

@Throws(JSONException::class)
fun triggerConditionToJson(triggerCondition: TriggerCondition): JSONObject {
    return JSONObject().apply {
        put("action_name", triggerCondition.actionName)
        val attributes = triggerCondition.attributes
        // Null or empty attributes become an empty object, so the "attributes" key is always
        // present in the output.
        put("attributes", if (attributes == null || attributes.length() == 0) JSONObject() else attributes)
    }
}

fun GraphRequestBatch.checkRequestBatchValid() {
    // Nulls are checked before emptiness, so a batch holding a null fails with
    // NullPointerException rather than IllegalArgumentException.
    this.forEach { if (it == null) throw NullPointerException("Container 'requests' cannot contain null values") }
    requireNonEmptyRequests(this)
}

fun requireNonEmptyRequests(container: Collection<*>) {
    // An empty container fails with IllegalArgumentException.
    require(!container.isEmpty()) { "Container 'requests' cannot be empty" }
}

fun requireNonEmptyArgument(arg: String, name: String) {
    // Only the empty string fails here, with IllegalArgumentException.
    require(arg.isNotEmpty()) { "Argument '$name' cannot be empty" }
}

fun requireNonNullArgument(any: Any?, name: String) {
    // A null argument fails with NullPointerException, unlike the empty checks, which throw
    // IllegalArgumentException.
    if (any == null) {
        throw NullPointerException("Argument '$name' cannot be null")
    }
}

fun requireNonEmptyString(str: String?, name: String) {
    // Both null and "" fail with IllegalArgumentException.
    require(!(str == null || str.isEmpty())) { "Argument '$name' cannot be null or empty" }
}

fun View.getOrCreateViewTag(): ListenerHolder {
    // The holder is created lazily and stored in the view's tag, so later calls on the same view
    // share one listener list.
    var holder = getTag(androidx.customview.poolingcontainer.R.id.pooling_container_listener_holder_tag) as ListenerHolder?
    if (holder == null) {
        holder = ListenerHolder()
        setTag(androidx.customview.poolingcontainer.R.id.pooling_container_listener_holder_tag, holder)
    }
    return holder
}

/** Notifies the pooling-container listeners of this view and all its descendants, last added first. */
fun View.cancelDescendantJobs() {
    // allViews covers the view itself and every descendant, and views without a holder get an
    // empty one attached along the way.
    allViews.forEach { v ->
        val listeners = v.getOrCreateViewTag().listeners
        // Listeners run in reverse order, so the most recently added one is released first.
        for (index in listeners.size - 1 downTo 0) {
            listeners[index].onRelease()
        }
    }
}

// Capturable's Capturable composable (the capture view host).
/**
 * Hosts the captured content inside an Android view bound to [controller].
 */
@Composable
fun ControllerView(
    controller: CaptureController,
    modifier: Modifier,
    onCaptured: (Any, Any) -> Unit,
    content: @Composable () -> Unit
) {
    // The factory runs once when the view is created, so the controller, callback and content
    // passed at that time stay bound to that view.
    val localContext = LocalContext.current
    AndroidView(
        factory = { CaptureComposeView(localContext, controller, onCaptured, content) },
        modifier = modifier
    )
}
}

/**
 * A member of UiUtils that only library-cases code calls (app.dispatch2.ActionLambdaLibraryCases);
 * kept aside with it, out of the build.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ApplicantDetails(applicant: Applicant) {
    // All three sections start expanded; remember keeps the flags across recomposition but not
    // across a configuration change.
    val skillsExpanded = remember { mutableStateOf(true) }
    val experienceExpanded = remember { mutableStateOf(true) }
    val educationExpanded = remember { mutableStateOf(true) }

    // A missing profile or about text becomes "".
    var about = applicant.applicantProfile?.about?.toString() ?: ""
    // A 100-character about becomes its first 75 characters plus "...", 78 in all; text of exactly
    // 75 characters stays whole.
    if (about.length > 75) {
        about = about.substring(0, 75) + "..."
    }

    Column(modifier = Modifier.fillMaxWidth()) {
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally)
                .padding(bottom = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            ApplicantChips(applicant, about)
        }
        val headline = applicant.applicantProfile?.headline
        // Each section fades in or out as its text appears or disappears, so an empty value takes
        // up no space.
        AnimatedVisibility(!headline.isNullOrEmpty(), enter = fadeIn(), exit = fadeOut()) {
            ApplicantHeadlineSection(applicant)
        }
        val experience = applicant.applicantProfile?.experienceText
        AnimatedVisibility(!experience.isNullOrEmpty(), enter = fadeIn(), exit = fadeOut()) {
            ApplicantExperienceSection(applicant, experienceExpanded)
        }
        val education = applicant.applicantProfile?.educationText
        AnimatedVisibility(!education.isNullOrEmpty(), enter = fadeIn(), exit = fadeOut()) {
            ApplicantEducationSection(applicant, educationExpanded)
        }
        val industries = applicant.industriesFormatted
        // Industries use isNullOrBlank, so text made only of spaces also hides this section,
        // unlike the other sections.
        AnimatedVisibility(!industries.isNullOrBlank(), enter = fadeIn(), exit = fadeOut()) {
            ApplicantIndustriesSection(applicant)
        }
        val skills = applicant.applicantProfile?.skills
        // Skills are shown only when the list is non-null and has at least one entry.
        AnimatedVisibility(!skills.isNullOrEmpty(), enter = fadeIn(), exit = fadeOut()) {
            ApplicantSkillsSection(applicant, skillsExpanded)
        }
    }
}
