package coins

import androidx.compose.runtime.Composer
import app.jobs.ui2.AppUiHelpers

/** Recomposes CoinsBalanceChip with the arguments of its last pass. */
class CoinsChipRestart(
    private val coins: Int,
    private val onClick: () -> Unit,
    private val flags: Int,
    @Suppress("unused") private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        AppUiHelpers.CoinsBalanceChip(coins, flags or 1, composer, onClick)
    }
}
