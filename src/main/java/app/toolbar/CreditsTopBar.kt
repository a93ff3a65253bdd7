/*
 * Draws a 56 dp white bar with an optional back arrow at the start, and a coin image followed by
 * the credit count at the end. It holds no state of its own: the caller supplies the credits,
 * whether the arrow shows and what a tap on it does, and the bar redraws when these inputs change.
 */
package app.toolbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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

/**
 * Top bar of the credit screens: an optional back arrow and, on the right, the coin with the
 * recruiter's [credits].
 */
@Composable
fun CreditsTopBar(credits: Long, showBack: Boolean, onBackClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(Color.White)
            .padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When showBack is false no arrow is drawn, so the spacer starts at the left edge and the
        // coin still sits at the right.
        if (showBack) {
            IconButton(onClick = onBackClick) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "back")
            }
        }
        // A weight of 1 gives this spacer all the free width, which pushes the coin and the number
        // to the end of the row.
        Spacer(modifier = Modifier.weight(1f))
        Image(
            painter = painterResource(id = R.drawable.coin_icon),
            contentDescription = "credits",
            modifier = Modifier.size(20.dp)
        )
        Spacer(modifier = Modifier.width(6.dp))
        // The count is printed as the raw number with no grouping, so 12500 shows as "12500". The
        // 16 dp end padding plus the row's 4 dp keeps it 20 dp from the right edge.
        Text(text = credits.toString(), modifier = Modifier.padding(end = 16.dp))
    }
}
