/*
 * A two-argument callback that dispatches on `kind` to one of sixteen composable calls, or to a
 * selection handler for kind 14. The four slots first to fourth hold the call's arguments. Several
 * constructors fill the same slots from parameters in different orders, so the constructor used
 * decides which argument lands in which slot. For composable kinds p1 must be a Composer and p2 is
 * ignored. The flags argument is computed fresh from f0.b_2.C with a constant per kind, and the
 * constructors' `changed` parameter is never stored.
 */
package app.job.status

import androidx.navigation.NavController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import cards.CardItem
import codeentry.CodeEntryKt
import com.lanletra.recruiter.base.entitiesv2.Sku
import com.lanletra.recruiter.base.enums.RecruiterRoute
import com.lanletra.recruiter.base.network.ScreeningQuestionsResponse
import app.company.profile.CreditsComposablesKt
import app.company.profile.AccountType as CreditsTab
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.Composer
import headers.HeaderBarKt
import java.util.ArrayList
import layouts.StateLayoutKt
import messages.MessageDialogKt
import panels.SummaryPanelKt
import app.dashboard3.CheckoutKt
import app.dashboard3.PremiumComposables
import app.dashboard3.Screen
import prompts.PromptDialogs
import androidx.compose.ui.Modifier
import app.ui.session.ScreenState
import screening.ScreeningQuestionsKt
import app.state.StringResources
import summary.SummaryState
import verification.DocumentVerificationKt
import app.documentverification.DocumentVerificationUiState
import y.N_2

/**
 * Any kind outside 0 to 15 falls into the final branch, which renders SummaryPanel, so an
 * unexpected kind shows that panel rather than failing.
 */
class ComposableLambda : Function2<Any?, Any?, Unit> {
    /**
     * Chosen by the caller in most constructors; two constructors fix it to 3 or 14.
     */
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, changed: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Takes fourth before third and requires fourth to be a Function0, matching branches that cast
     * fourth to Function0.
     */
    constructor(first: Any?, second: Any?, fourth: Function0<*>, third: Any?, changed: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.fourth = fourth
        this.third = third
    }

    /**
     * Requires fourth to be a Function0 and second and third to be functions; used by kinds whose
     * second and third are lambdas.
     */
    constructor(first: Any?, fourth: Function0<*>, second: Function<*>, third: Function<*>, changed: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.fourth = fourth
        this.second = second
        this.third = third
    }

    /**
     * Always kind 3, which passes fourth first and then first, second and third to CountPrompt.
     */
    constructor(fourth: Function0<*>, first: Function0<*>, second: Int?, third: String?, changed: Int) {
        this.kind = 3
        this.fourth = fourth
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Always kind 14; first is the forwarded callback, third holds the selected Sku and fourth the
     * selected index.
     */
    constructor(first: Function2<*, *, *>, second: Sku, third: MutableState<*>, fourth: MutableIntState) {
        this.kind = 14
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                // Each composable branch passes its own C constant, for example 1 here and 9, 385,
                // 49 or 3127 in others.
                val changed = f0.b_2.C(1)
                val firstValue = first as MutableStateFlow<*>
                val secondValue = second as Function1<Any?, Unit>
                val thirdValue = third as Function1<Any?, Unit>
                val fourthValue = fourth as Function0<Unit>
                StringResources.StateSheet(firstValue, secondValue, thirdValue, fourthValue, composer, changed)
            }
            1 -> {
                val composer = p1 as Composer
                val changed = f0.b_2.C(9)
                val firstValue = first as CardItem
                val secondValue = second as Function1<Any?, Unit>
                val fourthValue = fourth as Function0<Unit>
                val thirdValue = third as Function0<Unit>
                // Arguments go out as first, second, fourth, third, so fourth is the third
                // parameter of d_2.i.
                com.bumptech.glide.d_2.i(firstValue, secondValue, fourthValue, thirdValue, composer, changed)
            }
            2 -> {
                val composer = p1 as Composer
                val changed = f0.b_2.C(385)
                val firstValue = first as RecruiterRoute
                val secondValue = second as Function1<Any?, Unit>
                val fourthValue = fourth as Function0<Unit>
                val thirdValue = third as ArrayList<*>
                // third must be an ArrayList and is passed last, after fourth.
                com.bumptech.glide.d_2.k(firstValue, secondValue, fourthValue, thirdValue, composer, changed)
            }
            3 -> {
                val composer = p1 as Composer
                val changed = f0.b_2.C(1)
                val fourthValue = fourth as Function0<Unit>
                val firstValue = first as Function0<Unit>
                val secondValue = second as Int?
                val thirdValue = third as String?
                PromptDialogs.CountPrompt(fourthValue, firstValue, secondValue, thirdValue, composer, changed)
            }
            4 -> {
                val composer = p1 as Composer
                val changed = f0.b_2.C(1)
                // The call order is first, fourth, second, third; all three lambdas are Function0.
                val firstValue = first as CreditsTab
                val fourthValue = fourth as Function0<Unit>
                val secondValue = second as Function0<Unit>
                val thirdValue = third as Function0<Unit>
                CreditsComposablesKt.CreditsTabContent(firstValue, fourthValue, secondValue, thirdValue, composer, changed)
            }
            5 -> {
                val composer = p1 as Composer
                val changed = f0.b_2.C(49)
                val firstValue = first as androidx.compose.ui.graphics.vector.ImageVector
                val secondValue = second as String
                val fourthValue = fourth as Function0<Unit>
                val thirdValue = third as Modifier
                // Passes fourth before the Modifier held in third, with flags from C(49).
                com.bumptech.glide.d_2.e(firstValue, secondValue, fourthValue, thirdValue, composer, changed)
            }
            6 -> {
                val composer = p1 as Composer
                val changed = f0.b_2.C(1)
                val firstValue = first as ScreenState
                val fourthValue = fourth as Function0<Unit>
                val secondValue = second as Function1<Any?, Unit>
                val thirdValue = third as Function1<Any?, Unit>
                // ScreenState comes first, then fourth, then the two Function1 callbacks.
                CodeEntryKt.CodeEntryScreen(firstValue, fourthValue, secondValue, thirdValue, composer, changed)
            }
            7 -> {
                val composer = p1 as Composer
                val changed = f0.b_2.C(1)
                val firstValue = first as String
                val secondValue = second as Flow<*>
                val thirdValue = third as ScreeningQuestionsResponse
                val fourthValue = fourth as Function0<Unit>
                // Unlike most branches, this keeps slot order first to fourth, with the Flow in
                // second.
                ScreeningQuestionsKt.ScreeningQuestions(firstValue, secondValue, thirdValue, fourthValue, composer, changed)
            }
            8 -> {
                val composer = p1 as Composer
                val changed = f0.b_2.C(1)
                val firstValue = first as String
                val secondValue = second as String
                val thirdValue = third as String
                val fourthValue = fourth as String
                // All four slots must be strings and go out in slot order.
                u1.a_2.d(firstValue, secondValue, thirdValue, fourthValue, composer, changed)
            }
            9 -> {
                val composer = p1 as Composer
                val changed = f0.b_2.C(49)
                val firstValue = first as N_2
                val secondValue = second as MutableState<Any?>
                val thirdValue = third as Modifier
                val fourthValue = fourth as n0.b_2
                // Slots go out in order, with fourth cast to n0.b_2 and flags from C(49).
                StateLayoutKt.StateLayout(firstValue, secondValue, thirdValue, fourthValue, composer, changed)
            }
            10 -> {
                val composer = p1 as Composer
                val changed = f0.b_2.C(1)
                val firstValue = first as String
                val fourthValue = fourth as Function0<Unit>
                val secondValue = second as Function0<Unit>
                val thirdValue = third as Function0<Unit>
                // The title string is followed by fourth and then second and third.
                HeaderBarKt.HeaderBar(firstValue, fourthValue, secondValue, thirdValue, composer, changed)
            }
            11 -> {
                val composer = p1 as Composer
                val changed = f0.b_2.C(1)
                val firstValue = first as NavController
                // second may be null, and the lambdas go out as fourth then third.
                val secondValue = second as Screen?
                val fourthValue = fourth as Function0<Unit>
                val thirdValue = third as Function0<Unit>
                CheckoutKt.Checkout(firstValue, secondValue, fourthValue, thirdValue, composer, changed)
            }
            12 -> {
                val composer = p1 as Composer
                val changed = f0.b_2.C(1)
                // first may be null; second is a two-argument callback passed before fourth and
                // third.
                val firstValue = first as DocumentVerificationUiState?
                val secondValue = second as Function2<Any?, Any?, Unit>
                val fourthValue = fourth as Function0<Unit>
                val thirdValue = third as Function0<Unit>
                DocumentVerificationKt.DocumentVerificationScreen(firstValue, secondValue, fourthValue, thirdValue, composer, changed)
            }
            13 -> {
                val composer = p1 as Composer
                val changed = f0.b_2.C(1)
                val firstValue = first as String
                val secondValue = second as String?
                val fourthValue = fourth as Function0<Unit>
                val thirdValue = third as Function0<Unit>
                // second may be null; the lambdas go out as fourth then third.
                MessageDialogKt.MessageDialog(firstValue, secondValue, fourthValue, thirdValue, composer, changed)
            }
            14 -> {
                // Here p1 is a Sku and p2 an Int index rather than a Composer.
                val sku = p1 as Sku
                val intValue = p2 as Int
                val selectedSku = third as MutableState<Any?>
                val selectedIndex = fourth as MutableIntState
                // Both states are written before the callback, so first sees the new selection
                // already stored; for index 2 the Sku is stored and D(2) is called on
                // selectedIndex.
                selectedSku.value = sku
                selectedIndex.D(intValue)
                (first as Function2<Any?, Any?, Any?>).invoke(sku, intValue)
            }
            15 -> {
                val composer = p1 as Composer
                val changed = f0.b_2.C(3127)
                val firstValue = first as String
                val secondValue = second as String
                val fourthValue = fourth as Function0<Unit>
                val thirdValue = third as Modifier
                // Passes first, second, fourth and then the Modifier in third, with flags from
                // C(3127).
                PremiumComposables.PremiumBanner(firstValue, secondValue, fourthValue, thirdValue, composer, changed)
            }
            else -> {
                val composer = p1 as Composer
                val changed = f0.b_2.C(1)
                val firstValue = first as SummaryState
                val fourthValue = fourth as Function0<Unit>
                val secondValue = second as Function0<Unit>
                val thirdValue = third as Function0<Unit>
                // Reached for every kind not matched above, including 16 or negative values.
                SummaryPanelKt.SummaryPanel(firstValue, fourthValue, secondValue, thirdValue, composer, changed)
            }
        }
    }
}
