// Cases of PremiumUpsellUtils that only library internals reach (the real library does this work); kept aside, out of the build.
package app.credits.ui

import action.ActionItem
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import inapp.campaign.BaseCampaignPayload
import campaign.CampaignBorder
import campaign.CampaignColor
import campaign.CampaignMargins
import inapp.campaign.NativeCampaignPayload
import campaign.Spacing
import theme.BorderColor
import theme.ButtonColor
import theme.HandleColor
import theme.HighlightColor
import theme.SpecialPriceColor
import theme.SubtleTextColor
import theme.TitleColor
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entitiesv2.JobSkuMetadata
import errors.UnsupportedPositionException
import androidx.constraintlayout.compose.Dimension
import ids.FallbackId
import app.inapp.log.AnalyticsRegistrar
import app.inapp.log.InAppModuleManager
import ui.credit.JobSkuListState
import layers.NodeLambda
import measure.MeasurableNode
import measure.MeasureScopePlace
import measure.PlaceableNode
import androidx.compose.foundation.gestures.Orientation
import position.Position
import push.config.SdkInstance
import state.ClientDetailsCallback
import style.SizeStyle
import theme.descriptionStyle
import theme.linkStyle
import theme.priceStyle
import theme.specialPriceStyle
import theme.titleStyle
import widgets.NodeMeasureScope

object PremiumUpsellUtilsLibraryCases {

    /** Pack two ints into Long: (high << 32) | low. */
    fun packIntPair(high: Int, low: Int): Long = (high.toLong() shl 32) or (low.toLong() and 0xFFFFFFFFL)

    /** Sets the content text on every action item of the list. */
    fun setActionContent(content: String, actions: ArrayList<in ActionItem>) {
        // The list may also hold supertypes of ActionItem. Only the ActionItem elements get the
        // content, and the others are left untouched.
        for (item in actions.filterIsInstance<ActionItem>()) {
            item.content = content
        }
    }

    fun applyRoundedBackground(view: android.view.View, drawable: GradientDrawable, templateType: String) {
        // Set the drawable as the background and clip the view to its outline.
        view.background = drawable
        // Outlining from the background makes the drawable's rounded corners clip the children,
        // but only while clipToOutline is true.
        view.outlineProvider = android.view.ViewOutlineProvider.BACKGROUND
        view.clipToOutline = true
    }

    fun assignLayoutNodes(builder: ClientDetailsCallback, nodes: List<MeasurableNode>) {
        // Attach each measurable to the widget registered under its layout id, and to the widget's paired node.
        for (placeable in nodes) {
            var layoutId = androidx.compose.ui.layout.a_2.a(placeable)
            // Every node without a layout id resolves to the same fallback key. Later nodes
            // therefore overwrite earlier ones on that widget.
            if (layoutId == null) {
                placeable.parentData
                layoutId = FallbackId(20)
            }
            val builderNode = builder.widgetForId(layoutId.toString())
            // A node whose id returns no widget is skipped.
            builderNode?.let {
                it.measurable = placeable
                it.pairedNode?.measurable = placeable
            }
            placeable.parentData
        }
    }

    fun equalsNullSafe(a: Any?, b: Any?): Boolean {
        // Null-safe reference-or-equals comparison.
        return a === b || (a != null && a == b)
    }

    fun addExact(a: Long, b: Long): Long {
        // Throws ArithmeticException on overflow.
        val r = a + b
        // An overflow is possible only when both operands have the same sign and the result's sign
        // differs from both. Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE, both xors go negative,
        // and it throws.
        if (((a xor r) and (b xor r)) < 0L) {
            throw ArithmeticException("Addition overflows a long: $a + $b")
        }
        return r
    }

    fun multiplyExact(a: Int, b: Long): Long {
        // Throws ArithmeticException on overflow; fast paths for -1, 0 and 1.
        when (a) {
            -1 -> if (b == Long.MIN_VALUE) throw ArithmeticException("Multiplication overflows a long: $b * $a")
                  else return -b
            // The -1 case is handled apart because Long.MIN_VALUE * -1 overflows, and the division
            // check would overflow too. Zero is handled apart to keep the division below from
            // dividing by zero.
            0 -> return 0L
            1 -> return b
        }
        val r = a.toLong() * b
        // Dividing back detects the wrap: 2 * Long.MAX_VALUE gives -2, and -2 / 2 = -1 != b, so it
        // throws.
        if (r / a != b) {
            throw ArithmeticException("Multiplication overflows a long: $b * $a")
        }
        return r
    }

    fun roundPackedFloats(packed: Long): Long {
        // Rounds both floats of a packed (high, low) float pair to ints, keeping their positions.
        val high = Math.round(Float.fromBits((packed shr 32).toInt()))
        // The low half is masked before the OR so that sign extension of a negative low int cannot
        // overwrite the high half. Math.round maps NaN to 0 and clamps to the Int range.
        val low = Math.round(Float.fromBits((packed and 0xFFFFFFFFL).toInt()))
        return (low.toLong() and 0xFFFFFFFFL) or (high.toLong() shl 32)
    }

    /**
     * Shifting a negative dividend by one before the truncating division gives the floor for a
     * positive divisor: -7 and 2 give (-6) / 2 - 1 = -4. A zero divisor throws
     * ArithmeticException.
     */
    fun floorDivide(dividend: Long, divisor: Long): Long {
        // Floor division: rounds toward negative infinity instead of toward zero.
        return if (dividend >= 0) dividend / divisor else (dividend + 1) / divisor - 1
    }

    /**
     * The arguments come divisor first. Adding the divisor lifts a negative remainder into range:
     * divisor 3 and dividend -7 give -1 + 3 = 2.
     */
    fun floorMod(divisor: Int, dividend: Long): Int {
        // Floor modulo: the result has the sign of the divisor.
        return (((dividend % divisor) + divisor) % divisor).toInt()
    }

    fun addPackedFloats(left: Long, right: Long): Long {
        // Adds a packed (high, low) int pair to a packed (high, low) float pair.
        val high = Float.fromBits((left shr 32).toInt()) + (right shr 32).toInt()
        // An int added to a float becomes a float, so offsets above 2^24 lose precision. The raw
        // bits are stored back so the result unpacks with Float.fromBits.
        val low = Float.fromBits((left and 0xFFFFFFFFL).toInt()) + (right and 0xFFFFFFFFL).toInt()
        return (high.toRawBits().toLong() shl 32) or (low.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    fun enumEntries(entries: Array<out Enum<*>>): mg.b_2 {
        return mg.b_2(entries)
    }

    fun compareLongs(left: Long, right: Long): Int {
        return if (left < right) -1 else if (left > right) 1 else 0
    }

    fun applyCenterGravity(layoutParams: LinearLayout.LayoutParams, parentOrientation: Orientation) {
        // Center children horizontally inside a vertical parent.
        if (Orientation.VERTICAL == parentOrientation) {
            // A horizontal parent leaves the gravity unchanged.
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        }
    }

    fun applyBorder(border: CampaignBorder, drawable: GradientDrawable, density: Float) {
        // Corner radius and stroke are scaled by the density; zero values are skipped.
        val radius = border.radius
        // A zero radius leaves the drawable's existing radius in place. Radius 8 at density 2.75
        // gives 22px.
        if (radius != 0.0) {
            drawable.cornerRadius = radius.toFloat() * density
        }
        val color = border.color
        if (color != null) {
            val width = border.width
            // The stroke is set only when a color is present and the width is non-zero. The width
            // truncates: 1.5 at density 1.0 gives a 1px stroke.
            if (width != 0.0) {
                drawable.setStroke((width * density).toInt(), toArgbColor(color))
            }
        }
    }

    fun toArgbColor(color: CampaignColor): Int {
        // Alpha is a 0..1 float, the color channels are 0..255 ints.
        val alpha = (color.alpha * 255.0f + 0.5f).toInt()
        val green = color.green
        val blue = color.blue
        return Color.argb(alpha, color.red, green, blue)
    }

    fun viewDimensionFromStyle(viewDimension: Dimension, style: SizeStyle): Dimension {
        // Style sizes are percentages of the view dimension; a height of -2 stays wrap content.
        val width = percentOf(viewDimension.width, style.width)
        // -2 is the Android WRAP_CONTENT value, so it must not be scaled. Width has no such case:
        // 50% of a 1080 width gives 540.
        val height = if (style.height == -2.0) -2 else percentOf(viewDimension.height, style.height)
        return Dimension(width, height, 6)
    }

    fun placeLayoutNode(
        placeables: MeasureScopePlace,
        node: PlaceableNode,
        measured: NodeMeasureScope,
    ) {
        // Gone nodes (visibility 8) are not placed; without any transform the node is placed
        // plainly, otherwise it is placed with a layer.
        if (measured.visibility == 8) {
            return
        }
        // NaN marks a transform property as unset. Any single set value forces the layer path.
        val hasTransform =
            !(measured.rotationX.isNaN() && measured.rotationY.isNaN() && measured.rotationZ.isNaN() &&
                    measured.translationX.isNaN() && measured.translationY.isNaN() && measured.translationZ.isNaN() &&
                    measured.scaleX.isNaN() && measured.scaleY.isNaN() && measured.alpha.isNaN())
        if (!hasTransform) {
            // Left goes in the high 32 bits and top in the low 32 bits.
            placeables.place(node, packIntPair(measured.left, measured.top))
            return
        }
        val layerBlock = NodeLambda(measured, 2)
        // An unset translationZ places the node at z-index 0.
        val zIndex = if (measured.translationZ.isNaN()) 0.0f else measured.translationZ
        placeables.placeWithLayer(node, measured.left, measured.top, zIndex, layerBlock)
    }

    fun buildMargins(
        sdkInstance: SdkInstance,
        viewDimension: Dimension,
        margin: CampaignMargins,
    ): Spacing {
        // Margins are percentages: left/right of the width, top/bottom of the height.
        val left = if (margin.left == 0.0) 0 else percentOf(viewDimension.width, margin.left)
        val right = if (margin.right == 0.0) 0 else percentOf(viewDimension.width, margin.right)
        val top = if (margin.top == 0.0) 0 else percentOf(viewDimension.height, margin.top)
        val bottom = if (margin.bottom == 0.0) 0 else percentOf(viewDimension.height, margin.bottom)
        // The Spacing arguments are ordered left, right, top, bottom.
        val result = Spacing(left, right, top, bottom, 0)
        sdkInstance.logger.log { "margin: $result" }
        return result
    }

    fun requireNotNullWithMessage(value: Any?, message: String) {
        if (value == null) {
            throw NullPointerException("$message must not be null")
        }
    }

    fun removeNonIntrusiveCampaign(
        sdkInstance: SdkInstance,
        campaignPayload: BaseCampaignPayload,
        removeFromVisible: Boolean,
    ) {
        // Only non-intrusive campaigns hold a nudge position.
        if (campaignPayload.templateType != "NON_INTRUSIVE") return
        // The cast assumes every NON_INTRUSIVE payload is a NativeCampaignPayload. Any other type
        // throws ClassCastException.
        val nativePayload = campaignPayload as NativeCampaignPayload
        val position = nativePayload.position
        // A position is always dropped from the processing set, but from the visible set only on
        // request.
        if (removeFromVisible) {
            InAppModuleManager.visibleNudgePositions[InAppModuleManager.requireActivityName()]?.remove(position)
        }
        InAppModuleManager.processingNudgePositions[InAppModuleManager.requireActivityName()]?.remove(position)
        val analytics = AnalyticsRegistrar.getCache(sdkInstance)
        val cid = campaignPayload.campaignId
        // The campaign id is removed from both the per-activity set and the overall set.
        analytics.campaignIdsByActivity[InAppModuleManager.requireActivityName()]?.remove(cid)
        analytics.campaignIds.remove(cid)
    }

    fun applyLayoutGravity(
        sdkInstance: SdkInstance,
        layoutParams: FrameLayout.LayoutParams,
        inAppPosition: Position,
    ) {
        sdkInstance.logger.log { "position: $inAppPosition" }
        // Gravity is chosen by the enum's ordinal, so reordering the Position entries changes the
        // placement silently. Ordinal 0 and anything above 4 throw UnsupportedPositionException.
        val gravity = when (inAppPosition.ordinal) {
            1 -> Gravity.TOP or Gravity.CENTER_HORIZONTAL
            2 -> Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            3 -> Gravity.BOTTOM or Gravity.START
            4 -> Gravity.BOTTOM or Gravity.END
            else -> throw UnsupportedPositionException("Unsupported InApp position: $inAppPosition")
        }
        sdkInstance.logger.log { "gravity: $gravity" }
        layoutParams.gravity = gravity
    }

    /**
     * The product is computed as a Double, so large sizes cannot overflow Int, and the result
     * truncates toward zero: 33.3% of 1000 gives 333.
     */
    fun percentOf(size: Int, percent: Double): Int = (percent * size / 100).toInt()

}
