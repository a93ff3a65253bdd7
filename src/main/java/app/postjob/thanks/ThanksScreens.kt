/*
 * Runs the post-job thanks screen: ThanksScreen is the static entry point that hands the private
 * Thanks composable to ComposeCalls.run with the caller's composer. Thanks lays out a centred
 * white column: the title, a line naming the entered city, the served-cities line when
 * ThanksState.cities is not blank, then two full-width buttons. Each button passes one fixed
 * CityPickerOption to onAction. The screen keeps no state of its own, so each recomposition shows
 * only what name and state hold.
 */
package app.postjob.thanks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.postjob.model.ThanksState
import com.lanletra.recruiter.R
import V.ComposeCalls
import recruiter.jobs.ui.CityPickerOption

/**
 * The thanks screen of the post-job flow (ComposeContentLambda kind 16): shown for a city the
 * app does not serve yet, with the cities it serves and the two city-picker choices.
 */
object ThanksScreens {
    /** [onAction] receives the chosen CityPickerOption. */
    @JvmStatic
    fun ThanksScreen(name: String, state: ThanksState, onAction: (Any?) -> Unit, composer: Composer, changed: Int) {
        // The content runs under the composer the caller passes in.
        ComposeCalls.run(composer) { Thanks(name, state, onAction) }
    }
}

/**
 * Private, so this content is reached only through ThanksScreens.ThanksScreen.
 */
@Composable
private fun Thanks(name: String, state: ThanksState, onAction: (Any?) -> Unit) {
    // Arrangement.Center centres the whole block vertically, so the buttons sit just below the
    // text rather than at the bottom edge.
    Column(
        modifier = Modifier.fillMaxSize().background(Color.White).padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Text(
            text = stringResource(R.string.thanks_title),
            color = Color(0xFF0F172A), fontSize = 22.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(12.dp))
        // name fills the format argument of thanks_city_not_served, naming the city the user
        // entered.
        Text(
            text = stringResource(R.string.thanks_city_not_served, name),
            color = Color(0xFF64748B), fontSize = 14.sp, textAlign = TextAlign.Center,
        )
        // The served cities appear once they are loaded.
        if (state.cities.isNotBlank()) {
            // This spacer sits inside the check, so with no cities loaded only the 24 dp gap below
            // separates the text from the buttons.
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.thanks_served_cities, state.cities),
                color = Color(0xFF64748B), fontSize = 14.sp, textAlign = TextAlign.Center,
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
        // The filled button is the primary choice and sends OTHER_CITY. Each tap calls onAction
        // once with that value.
        Button(onClick = { onAction(CityPickerOption.OTHER_CITY) }, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.thanks_other_city))
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The outlined button sends CLOSE.
        OutlinedButton(onClick = { onAction(CityPickerOption.CLOSE) }, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.thanks_close))
        }
    }
}
