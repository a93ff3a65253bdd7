package app.credits.sheets

import androidx.fragment.app.FragmentManager
import com.lanletra.recruiter.base.entitiesv2.JobSkuMetadata

/** The credit sheets under the names the applicants screen's boost handler opens them by. */
object SheetUtils {

    /**
     * The not-enough-credits sheet for [sku] on [sheetType]'s plan
     * ([BottomSheetLauncher.showCreditStateBottomSheet]); [applicantRank] goes as its mini boost count.
     */
    fun showInsufficientCreditsSheet(
        sheetType: SheetType,
        sku: JobSkuMetadata,
        city: String?,
        category: String?,
        proceedCallback: ProceedCallback?,
        applicantRank: Int?,
        parentFragmentManager: FragmentManager
    ) {
        BottomSheetLauncher.showCreditStateBottomSheet(
            sheetType,
            sku,
            city,
            category,
            proceedCallback,
            applicantRank,
            parentFragmentManager
        )
    }
}
