package app.credits.sheets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The progress sheet's content (HiltBottomSheetFragment, shown as ProgressDialogFragment): the
 * spinner-and-message card slot of JobCardLambda in a white card, centred on the window.
 */
@Composable
fun ThemeData() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Card(
            Modifier.padding(24.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) {
            JobCardLambda.CARD(this)
        }
    }
}
