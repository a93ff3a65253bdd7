/*
 * Holds the repository and a credit status state flow that starts at EmptyCreditState and is
 * replaced by whatever LoadCreditStatusCollector publishes.
 */
package ui.credit

import androidx.lifecycle.ViewModel
import Bb.EmptyCreditState
import app.company.data.RecruiterRepository
import kotlinx.coroutines.flow.MutableStateFlow

class CreditViewModel(val repo: RecruiterRepository) : ViewModel(){
    val creditState = MutableStateFlow<Any>(EmptyCreditState)
}
