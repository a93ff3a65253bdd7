/*
 * Holds small UI helpers: a short toast that skips blank messages, a padded full-width button
 * whose enabled flag and click action come from the caller, and a fixed-width bordered card laid
 * out as grey placeholder bars. The composables share no state; each draws only from its
 * arguments, the theme's shapes and AppColors.borderColor.
 */
package app.banner2

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.flow.StateFlow
import app.ui.common.AppColors
import theme.cardShape
import theme.containerShape
import theme.smallShape
import theme.bodyStyles
import theme.labelStyles
import theme.titleStyles

object RichPushUtils {

    fun showToast(context: Context, message: String) {
        // Empty or whitespace-only messages return before any Toast is built, so callers can pass
        // unchecked text without an empty popup appearing.
        if (message.isBlank()) return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @Composable
    @JvmStatic
    fun ToggleableButton(newState: Boolean, updateModifier: () -> Unit) {
        val longState = remember { mutableLongStateOf(0L) }
        // The box spans the full width, inset 15dp on each side and 10dp above and below the
        // button.
        BoxWithConstraints(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 15.dp, vertical = 10.dp),
        ) {
            Button(
                onClick = updateModifier,
                enabled = newState,
            ) {}
        }
    }

    @Composable
    fun PushTemplateTimer() {
        // Modifier order matters here: the border is drawn, then content is clipped to the card
        // shape, then padding applies inside, so the bars sit 10dp within the border and the inner
        // width is 240 - 2×10 = 220dp.
        Column(
            modifier = nd.b_2.E(Modifier)
                .width(240.dp)
                .border(1.dp, AppColors.borderColor, MaterialTheme.cardShape)
                .clip(MaterialTheme.cardShape)
                .padding(10.dp),
        ) {
            // SpaceBetween puts the 120dp bar at the left edge and the 60dp bar at the right,
            // leaving 220 - 180 = 40dp between them. The row is 24dp tall, so the centred 20dp bar
            // has 2dp above and below it.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    modifier = Modifier.background(AppColors.borderColor, MaterialTheme.smallShape)
                        .size(width = 120.dp, height = 20.dp),
                )
                Box(
                    modifier = Modifier.background(AppColors.borderColor, MaterialTheme.smallShape)
                        .size(width = 60.dp, height = 24.dp),
                )
            }
            // With the 24dp row, this 8dp gap and the 16dp bar, the content is 48dp tall, which
            // makes the card 68dp tall once its padding is added.
            Spacer(modifier = Modifier.height(height = 8.dp))
            Box(
                modifier = Modifier.background(AppColors.borderColor, MaterialTheme.smallShape)
                    .size(width = 150.dp, height = 16.dp),
            )
        }
    }

}
