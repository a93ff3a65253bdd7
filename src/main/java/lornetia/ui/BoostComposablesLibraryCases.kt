/*
 * Gathers four standalone helpers that share no state: a bounds test on packed coordinates, a
 * builder that makes a request object from a source, a base URL and a range, a delegate read that
 * returns the receiver's invoke(), and a factory that picks its handler from a defaults mask and
 * gives the result a scope built on Dispatchers.IO. Each call stands alone, so they can be called
 * in any order.
 */
package lornetia.ui

import android.net.Uri
import app.async.CoroutineLauncher
import Lh.T_2
import Q0.w_2
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.Fragment
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.enums.BoostStatus
import com.lanletra.recruiter.data.entities.responsemanager.SubTab
import com.lanletra.recruiter.ui.DashboardActivity
import obviVex.LorneTiaUiHelpers.showSubTabSelector as SubTabSelector
import theme.AppShapes
import app.ui.typography.TypeScale
import app.ui.typography.TypographyTokens
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import t9.G1_2
import app.ui.common.AppColors
import utils.JobUiUtils

/**
 * Cases of BoostComposables that only library internals reach (the real library does this work);
 * kept aside, out of the build. They come from Compose UI (unit scale, node hit test), media3 DASH
 * (segment data specs), Kotlin's lazy delegate and DataStore's preferencesDataStore delegate.
 */
object BoostComposablesLibraryCases {

    fun unitScale(): o1.d_2 {
        return o1.d_2(1.0f, 1.0f)
    }

    // Checks whether a root position lies inside the node's laid-out bounds
    fun isPositionInBounds(node: u0.e_2, position: Long): Boolean {
        // When either node.a.J_3 or the coordinator's h0.J_3 is false, no geometry is read and the
        // result is false.
        if (node.a.J_3) {
            val coordinator = Q0.g_2.x(node).b0.c as w_2
            if (coordinator.h0.J_3) {
                // The long from D(0L) carries two Float bit patterns: the high 32 bits are read as
                // the left edge and the low 32 bits as the top edge.
                val rootPosition = coordinator.D(0L)
                val left = Float.fromBits((rootPosition shr 32).toInt())
                val top = Float.fromBits((rootPosition and 0xffffffffL).toInt())
                // node.M packs two Ints rather than Float bits: the high half is added to left for
                // the right edge and the low half to top for the bottom edge.
                val size = node.M
                val bottom = (size and 0xffffffffL).toInt() + top
                val x = Float.fromBits((position shr 32).toInt())
                // Every edge is inclusive: with left 10, top 20 and a size of 100 by 50, the point
                // (110, 70) is inside but (110.5, 70) is not.
                if (left <= x && x <= (size shr 32).toInt() + left) {
                    val y = Float.fromBits((position and 0xffffffffL).toInt())
                    if (top <= y && y <= bottom) {
                        return true
                    }
                }
            }
        }
        return false
    }

    fun buildImageRequest(
        source: t7.m_2,
        baseUrl: String,
        range: t7.j_2,
        flags: Int,
    ): M7.p_2 {
        val headers = G1_2.i

        val map: Map<*, *> = Collections.EMPTY_MAP
        val uri: Uri = N7.a_2.K(
            baseUrl, range.c
        )

        // The source's own key wins; when b() returns null, the key is the string of the same K
        // call made with the first entry's a in place of baseUrl, so that fallback does not change
        // with the baseUrl argument.
        val key: String? = source.b()
        val cacheKey: String =
            key ?: N7.a_2.K(
                (source.b.get(0) as t7.b_2).a, range.c
            ).toString()

        N7.a_2.m(uri, "The uri must be set.")
        // range.a, range.b and flags pass through unchanged, and the cache key chosen above goes
        // with the uri.
        return M7.p_2(
            uri,
            1,
            null,
            headers,
            range.a,
            range.b,
            cacheKey,
            flags
        )
    }

    /**
     * Whatever property is passed, each read returns what invoke() on the receiver yields at that
     * moment.
     */
    fun vh.l_2.invokeWith(
        property: kotlin.reflect.KProperty<*>,
    ): Any? {
        return invoke()
    }

    fun createDataStore(
        name: String,
        handler: g5.c_2?,
        defaultsMask: Int,
    ): j2.c_2 {
        // Bit 2 of defaultsMask means the caller left the handler at its default, so null replaces
        // it: mask 2 drops a handler that was given, while mask 0 or 1 keeps it.
        val resolvedHandler = if ((defaultsMask and 2) != 0) null else handler
        val defaultDispatcher = T_2.a
        val ioDispatcher = kotlinx.coroutines.Dispatchers.IO
        val job = CoroutineLauncher.e()
        // The scope comes from CoroutineLauncher.scopeOf, given the job from CoroutineLauncher.e()
        // together with Dispatchers.IO, and each call builds a new one.
        val scope = CoroutineLauncher.scopeOf(kotlin.coroutines.g_2.c(job, ioDispatcher))
        return j2.c_2(
            name, resolvedHandler, scope
        )
    }
}
