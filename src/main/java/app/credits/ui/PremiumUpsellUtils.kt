/*
 * Holds a shared on/off flag and two helpers used from screens. One searches a view's children for
 * an id and returns the first match in child order. The other passes a value back to the previous
 * navigation entry under the key "job_boosted", where the screen being returned to can read it
 * from its SavedStateHandle.
 */
package app.credits.ui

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
import inapp.campaign.NativeCampaignPayload
import theme.BorderColor
import theme.ButtonColor
import theme.HandleColor
import theme.HighlightColor
import theme.SpecialPriceColor
import theme.SubtleTextColor
import theme.TitleColor
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entitiesv2.JobSkuMetadata
import androidx.constraintlayout.compose.Dimension
import ui.credit.JobSkuListState
import androidx.compose.foundation.gestures.Orientation
import position.Position
import theme.descriptionStyle
import theme.linkStyle
import theme.priceStyle
import theme.specialPriceStyle
import theme.titleStyle

object PremiumUpsellUtils {

    /**
     * This is a plain singleton var with no synchronization, so every caller sees one value; it
     * starts as false again after each process restart.
     */
    var enabled: Boolean = false

    fun findChildViewById(parent: android.view.View, id: Int): android.view.View? {
        // Searches each direct child (and its descendants) of a ViewGroup; null for other views.
        if (parent is android.view.ViewGroup) {
            // Children are checked in index order, so if two children contain the id, the match
            // under the lowest-index child wins; the parent itself is never matched.
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                // The child view itself is tested before its descendants.
                val hit = child.findViewById<android.view.View?>(id)
                if (hit != null) return hit
            }
        }
        // This is reached for non-ViewGroup parents, for parents with zero children, or when no
        // child subtree holds the id.
        return null
    }

    fun setJobBoostedFlag(navController: androidx.navigation.NavController, flagValue: Any?) {
        // Skip the current entry, then store the flag on the nearest entry whose destination is not a graph.
        // Nothing is stored when no qualifying entry exists.
        navController.previousBackStackEntry?.savedStateHandle?.set("job_boosted", flagValue)
    }

}
