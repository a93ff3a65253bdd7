/*
 * Collects standalone helpers for bit and integer arithmetic, string interleaving, a Compose card,
 * analytics and push-SDK calls, and type-system checks. The one internal call path is
 * substituteArguments, which pairs each type argument with its parameter and passes every pair to
 * captureProjection. requiresBoxing calls itself on a type parameter's first class upper bound
 * until a non-parameter type decides. Both push helpers fetch a per-instance handler from
 * InstanceRegistry and check its state or configuration before acting.
 */
package app.common2

import android.content.Context
import android.text.InputFilter
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.common.AppColors
import theme.buttonTextStyle
import theme.infoTextStyle
import bounds.firstClassUpperBound
import builtins.StandardClassId
import capture.ProjectionBox
import capture.ProjectionContext
import capture.ProjectionMapper
import checks.TypeChecks
import com.bumptech.glide.e_2
import com.google.firebase.analytics.FirebaseAnalytics
import descriptors.ClassDescriptorRef
import descriptors.TypeParameterDescriptor
import app.ui.common.coloredShadow as canvasShadow
import push.config.SdkInstance
import push.config.TokenType
import sdk.core.InstanceRegistry
import resolve.TypeReferences
import shapes.FloatArrayHolder
import storage.LockStorages
import tracking.ActionHandler
import typesystem.ArgumentList
import typesystem.CandidateInviteCoroutine
import typesystem.DashboardView2
import typesystem.LazyTypeContainer
import typesystem.ProjectionAttributes
import typesystem.ProjectionKindRef
import typesystem.ProjectionWrapper
import typesystem.TypeArgumentRef
import java.math.RoundingMode

/**
 * Copies the eight values in argument order into a new float array held by FloatArrayHolder, so
 * index 0 is f1 and index 7 is f8.
 */
fun makeFloatArray8(
    f1: Float,
    f2: Float,
    f3: Float,
    f4: Float,
    f5: Float,
    f6: Float,
    f7: Float,
    f8: Float,
): FloatArrayHolder =
    FloatArrayHolder(floatArrayOf(f1, f2, f3, f4, f5, f6, f7, f8))

/**
 * Packs the raw bits of [first] into the high and of [second] into the low 32 bits.
 */
fun packFloats(
    first: Float,
    second: Float,
): Long {
    // Shifting the widened value left by 32 discards its sign-extension bits, so the high half
    // needs no mask.
    val high = first.toRawBits().toLong()
    // The low half must be masked because toLong sign-extends: any float with the sign bit set,
    // such as -1f, would otherwise fill the upper 32 bits with ones and overwrite high.
    return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}

/**
 * Card with a remove action, an invite action or the tag slug, a call button
 * and an optional line showing the tag name.
 */
@Composable
fun InviteCallRemoveRow(
    onInvite: () -> Unit,
    onCall: () -> Unit,
    onRemove: () -> Unit,
    tagSlug: String?,
    tagName: String?,
) {
    // The first padding spaces the card from what is above it and lies outside the shadow and
    // fill. The last padding insets the content inside the drawn card, so reordering them moves
    // where the shadow and background are drawn.
    Column(
        modifier =
            Modifier
                .padding(top = 8.dp)
                .canvasShadow(AppColors.cardShadow, 0.16f, 8.dp, 8.dp, (-4).dp)
                .background(Color.e, RectangleShape)
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 12.dp),
        horizontalAlignment = Alignment.K,
    ) {
        Row(
            modifier = Modifier.background(Color.e, RectangleShape).fillMaxWidth(),
            horizontalArrangement = Arrangement.g,
            verticalAlignment = Alignment.B,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.B,
            ) {
                e_2.b(
                    painter = painterResource(2131231337),
                    text = "Remove",
                    iconSize = 32.dp,
                    iconTint = Color.j,
                    textColor = AppColors.removeAction,
                    onClick = onRemove,
                    textStyle = MaterialTheme.typography.buttonTextStyle(),
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.B,
            ) {
                // Blank counts as absent, so a null, empty or whitespace-only slug shows the
                // invite action instead. The check also smart-casts tagSlug to String for Text.
                if (!tagSlug.isNullOrBlank()) {
                    Icon(
                        painter = painterResource(2131231771),
                        contentDescription = null,
                        tint = AppColors.infoText,
                    )
                    Text(
                        text = tagSlug,
                        style = MaterialTheme.typography.infoTextStyle().copy(color = AppColors.infoText),
                    )
                    Spacer(Modifier.padding(start = 2.dp, end = 4.dp))
                } else {
                    e_2.b(
                        painter = painterResource(2131231498),
                        text = "Invite",
                        iconSize = 32.dp,
                        backgroundColor = Color.e,
                        textColor = AppColors.accent,
                        onClick = onInvite,
                    )
                }
                // The call button appears in both branches. Because clickable comes before size,
                // the tap and ripple area is the whole 32dp box, and remember keeps one
                // interaction source across recompositions.
                Image(
                    modifier =
                        Modifier
                            .clickable(
                                indication = ripple(bounded = true),
                                interactionSource = remember { MutableInteractionSource() },
                                onClick = onCall,
                            ).background(AppColors.accent, RoundedCornerShape(16))
                            .size(32.dp),
                    painter = painterResource(2131231270),
                    contentDescription = null,
                )
            }
        }
        // The tag name line is added only for a non-blank name; otherwise the card ends after the
        // action row.
        if (!tagName.isNullOrBlank()) {
            Row(
                modifier = Modifier.padding(top = 12.dp, end = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.B,
            ) {
                Icon(
                    painter = painterResource(2131231771),
                    contentDescription = null,
                    tint = AppColors.infoText,
                )
                Text(
                    text = tagName,
                    style = MaterialTheme.typography.infoTextStyle().copy(color = AppColors.infoText),
                )
            }
        }
    }
}

/**
 * Adds in Long, where two Ints cannot overflow, then checks that narrowing back to Int keeps the
 * value. Example: Int.MAX_VALUE + 1 is 2147483648 as a Long, which narrows to -2147483648, so the
 * mismatch throws.
 */
fun checkedAdd(
    a: Int,
    b: Int,
): Int {
    val result = a.toLong() + b
    val fitsInInt = result.toInt().toLong() == result
    if (!fitsInInt) {
        throw ArithmeticException("overflow: checkedAdd($a, $b)")
    }
    return result.toInt()
}

/**
 * Returns original unchanged when there is no parameter or the projection is invariant. When the
 * parameter's variance equals the projection kind, only the type is kept in a ProjectionWrapper.
 * For a star projection that type is wrapped lazily, so original.type() runs only when first read.
 * Any other combination wraps a ProjectionBox built around the original argument.
 */
fun captureProjection(
    original: TypeArgumentRef,
    newTypeParameter: TypeParameterDescriptor?,
): TypeArgumentRef {
    if (newTypeParameter == null) return original
    if (original.projectionKind() == ProjectionKindRef.INVARIANT) return original
    if (newTypeParameter.variance() == original.projectionKind()) {
        val type =
            if (original.isStarProjection()) {
                LazyTypeContainer(LockStorages.NO_LOCKS) { original.type() }
            } else {
                original.type()
            }
        return ProjectionWrapper(type)
    }

    return ProjectionWrapper(
        ProjectionBox(original, ProjectionContext(original), false, ProjectionAttributes.DEFAULT),
    )
}

/**
 * roundingMode is fixed, so only the CEILING branch is reached. div comes from truncating
 * division, and an exact multiple returns early. Example: 16 gives rem 0 and returns 2.
 */
fun ceilDivideByEight(someInt: Int): Int {
    val roundingMode = RoundingMode.CEILING
    val non_null_n = someInt
    val non_null_d = 8
    val div = non_null_n / non_null_d
    val rem = non_null_n - non_null_d * div
    if (rem == 0) return div
    // signum is the sign bit of someInt xor 8 ORed with 1, giving +1 for non-negative input and -1
    // for negative input. Example: 9 gives div 1, rem 1 and signum 1, so 2. For -9, div is -1, rem
    // is -1 and signum is -1, so CEILING keeps -1, which is ceil(-1.125).
    val signum = (non_null_n xor non_null_d) shr (32 - 1) or 1
    when (roundingMode) {
        RoundingMode.UNNECESSARY ->
            if (rem != 0) {
                throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
            } else {
                return div
            }

        RoundingMode.DOWN -> return div

        RoundingMode.FLOOR ->
            if (signum < 0) {
                return div + signum
            } else {
                return div
            }

        RoundingMode.UP -> return div + signum

        RoundingMode.CEILING ->
            if (signum > 0) {
                return div + signum
            } else {
                return div
            }

        RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
            val absRem = Math.abs(rem)
            val cmpRemToHalfDivisor =
                absRem - (Math.abs(non_null_d) - absRem)
            if (cmpRemToHalfDivisor == 0) {
                if (roundingMode === RoundingMode.HALF_UP || roundingMode === RoundingMode.HALF_EVEN && div and 1 != 0) {
                    return div + signum
                } else {
                    return div
                }
            }
            if (cmpRemToHalfDivisor > 0) {
                return div + signum
            }
            return div
        }

        else -> throw AssertionError()
    }
}

/**
 * Fetches the FirebaseAnalytics instance for this context on every call and forwards key and value
 * unchanged, a null value included.
 */
public fun Context.setAnalyticsUserProperty(
    key: String,
    value: String?,
) {
    FirebaseAnalytics.getInstance(this).setUserProperty(key, value)
}

/**
 * Interleaves [larger] with [smaller], which must be of the same length or one character shorter.
 */
fun interleave(
    larger: String,
    smaller: String,
): String {
    // Accepts larger only when it is the same length as smaller or exactly one longer; any other
    // pair throws.
    if (larger.length - smaller.length < 0 || larger.length - smaller.length > 1) {
        throw IllegalArgumentException("Invalid input received")
    }

    val interleaved = StringBuilder(larger.length + smaller.length)
    // Takes one character from each string in turn, starting with larger, so larger's extra
    // character ends the result. Example: "abc" and "de" give "adbec".
    for (i in larger.indices) {
        interleaved.append(larger[i])
        if (smaller.length > i) {
            interleaved.append(smaller[i])
        }
    }
    return interleaved.toString()
}

/**
 * Kotlin's % keeps the sign of x, so a negative remainder is raised by 65536 into 0..65535.
 * Examples: 70000 gives 4464, and -1 gives -1, then 65535.
 */
fun toUnsigned16(x: Int): Int {
    val unsigned32 = x % (1 shl 16)
    return if (unsigned32 >= 0) {
        unsigned32
    } else {
        unsigned32 + (1 shl 16)
    }
}

/**
 * Registers the device for [tokenType], or marks the request as pending while a device add is running.
 */
fun resetTokenForType(
    context: Context,
    sdkInstance: SdkInstance,
    tokenType: TokenType,
) {
    val handler = InstanceRegistry.forInstance(sdkInstance).deviceAddHandler.value
    val instance = handler.sdkInstance
    instance.logger.log { "$handler: token reset requested" }
    // While a device add runs, no registration starts and the request is only recorded. Ordinal 0
    // sets pendingRegistrationRetry, ordinal 1 sets pendingDeviceAdd, and any other ordinal
    // records nothing.
    if (handler.isDeviceAddInProgress) {
        instance.logger.log { "$handler: device add already in progress" }
        when (tokenType.ordinal) {
            0 -> handler.pendingRegistrationRetry = true
            1 -> handler.pendingDeviceAdd = true
        }
        return
    }
    handler.registerDevice(context)
}

/**
 * Whether values of this type need boxing, following type parameters through their upper bound.
 */
fun CandidateInviteCoroutine.requiresBoxing(): Boolean {
    // Needs boxing when the descriptor is an inline class that is also a value class other than
    // exemptValueClass, or when the type itself is an inline class type. The cast assumes such a
    // descriptor is a ClassDescriptorRef.
    val descriptor = typeConstructor().declarationDescriptor()
    if (descriptor != null) {
        if (TypeChecks.isInlineClass(descriptor)) {
            if (TypeChecks.isValueClass(descriptor) &&
                !TypeReferences.fqNameOf(descriptor as ClassDescriptorRef).equals(StandardClassId.exemptValueClass)
            ) {
                return true
            }
        }
        if (TypeChecks.isInlineClassType(this)) return true
    }

    // A type that matches neither check above and is not a type parameter needs no boxing. A type
    // parameter defers to its first class upper bound.
    val typeParameterDescriptor = typeConstructor().declarationDescriptor() as? TypeParameterDescriptor ?: return false
    val upperBound = typeParameterDescriptor.firstClassUpperBound()
    return upperBound.requiresBoxing()
}

fun trackEvent(
    context: Context,
    sdkInstance: SdkInstance,
    eventName: String,
    properties: ActionHandler,
) {
    val eventHandler = InstanceRegistry.forInstance(sdkInstance).eventHandler
    val instance = eventHandler.sdkInstance
    // The name must be in the configured trackedEventNames. Any other event is logged and dropped
    // before it reaches the event handler.
    if (!instance.initConfig.trackingConfig.trackedEventNames.contains(eventName)) {
        instance.logger.log { "Event '$eventName' is not in the tracked event names, skipping." }
        return
    }
    eventHandler.track(context, eventName, properties)
}

fun DashboardView2.substituteArguments(): DashboardView2 {
    when (this) {
        is ArgumentList -> {
            val typeParameters = parameters
            // zip stops at the shorter of arguments and parameters, so extra entries on either
            // side are dropped. Each remaining pair goes through captureProjection, and the result
            // keeps the original parameter list.
            val mapped =
                arguments.zip(typeParameters).map {
                    captureProjection(it.first, it.second)
                }
            return ArgumentList(typeParameters, mapped.toTypedArray(), true)
        }
        else -> {
            return ProjectionMapper(this, 0)
        }
    }
}

/**
 * Declares three operations with no shared state; applyFilters takes an InputFilter array and
 * returns one.
 */
abstract class InputFilterProvider {
    abstract fun applyFilters(filters: Array<InputFilter>): Array<InputFilter>

    abstract fun setActive(active: Boolean)

    abstract fun setEnabled(enabled: Boolean)
}
