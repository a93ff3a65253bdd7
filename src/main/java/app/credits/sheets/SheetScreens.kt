package app.credits.sheets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** ErrorBottomSheet's screen: the message, its description and a footer line. */
@Composable
fun ErrorScreen(message: String, description: String, footer: String) {
    MessageScreen(message, description, footer)
}

/** MessageBottomSheet's screen: a message in bold, a description and an optional footer. */
@Composable
fun MessageScreen(message: String, description: String, footer: String) {
    Column(modifier = Modifier.fillMaxWidth().background(Color.White).padding(24.dp)) {
        Text(message, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        if (description.isNotEmpty()) {
            Text(description, modifier = Modifier.padding(top = 8.dp))
        }
        if (footer.isNotEmpty()) {
            Text(footer, fontSize = 12.sp, modifier = Modifier.padding(top = 16.dp))
        }
    }
}
