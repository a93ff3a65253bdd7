/*
 * Draws a 56dp white bar in a single row: a back button, the route's label as the title filling
 * the middle, and a coin image on the right that calls onCoinClick. Both callbacks are used as
 * they are passed in, and the label is read from the route on each composition.
 */
package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.enums.RecruiterRoute

/**
 * The app's top bar: a back arrow, the route's label as title, and the credits coin on the right.
 */
@Composable
fun AppTopBar(route: RecruiterRoute, onCoinClick: () -> Unit, onBackClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(Color.White)
            .padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = onBackClick) {
            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "back")
        }
        // weight(1f) gives the title all the width left over after the button and the coin, which
        // pushes the coin to the right end.
        Text(text = route.label, modifier = Modifier.weight(1f))
        // The padding is applied before the size, so the 12dp end gap sits outside the 28dp image.
        // The clickable comes after the size, so only the 28dp image responds to taps, not the
        // gap.
        Image(
            painter = painterResource(id = R.drawable.coin_icon),
            contentDescription = "credits",
            modifier = Modifier
                .padding(end = 12.dp)
                .size(28.dp)
                .clickable(onClick = onCoinClick)
        )
        Spacer(modifier = Modifier.size(0.dp))
    }
}
