package app.sheets.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanletra.recruiter.R
import V.ComposeCalls
import viewmodels.SessionViewModel

/**
 * Compose screens shared by several activities, called from the compiled-form content lambdas
 * (ComposeContentLambda), which hold the Composer themselves.
 */
object SharedViews {
    /**
     * The splash screen (ComposeContentLambda kind 29): the app's name, with a progress indicator
     * while the session view model is loading. [onAction] (TaskDispatcher kind 1, the routing)
     * runs once, when the content is first composed.
     */
    @JvmStatic
    fun SplashContent(viewModel: SessionViewModel, onAction: () -> Unit, composer: Composer, changed: Int) {
        ComposeCalls.run(composer) { Splash(viewModel, onAction) }
    }
}

@Composable
private fun Splash(viewModel: SessionViewModel, onAction: () -> Unit) {
    val loading by viewModel.loading.collectAsState()
    LaunchedEffect(Unit) { onAction() }
    Box(
        modifier = Modifier.fillMaxSize().background(Color.White),
        contentAlignment = Alignment.Center
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
            Text(text = stringResource(R.string.app_name), color = Color(0xFF0F172A), fontSize = 28.sp, fontWeight = FontWeight.Bold)
            Spacer(modifier = Modifier.height(24.dp))
            if (loading) {
                CircularProgressIndicator()
            }
        }
    }
}
