/*
 * Builds and shows the credit-state and error sheets. Each function packs its inputs into an
 * argument Bundle, using the exact keys that sheet reads in onCreate, then shows the sheet through
 * the given FragmentManager under a fixed tag. Null optional inputs are left out of the Bundle, so
 * the sheet sees them as absent.
 */
package app.credits.sheets

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.recruiter.boost.SheetHolder
import com.lanletra.recruiter.base.entitiesv2.JobSkuMetadata

object BottomSheetLauncher {

    fun showCreditStateBottomSheet(
        uiState: JobPlanType,
        skuMetadata: JobSkuMetadata,
        cityName: String?,
        categoryName: String?,
        proceedCallback: ProceedCallback?,
        availableMiniBoostCnt: Int?,
        fragmentManager: FragmentManager
    ) {
        val bottomSheet = CreditStateBottomSheet()
        val args = Bundle().apply {
            putSerializable("ui_state", uiState)
            putSerializable("SKU_METADATA", skuMetadata)
            cityName?.let { putString("city_name", it) }
            categoryName?.let { putString("category_name", it) }
            // Skipping null keeps the key absent, so the sheet's containsKey check leaves the
            // count null instead of reading 0.
            availableMiniBoostCnt?.let { putInt("availableMiniBoostCnt", it) }
        }

        bottomSheet.arguments= args
        // The callback goes on the sheet's property, not into the Bundle. The sheet reads a
        // CALLBACK argument only when one exists, and none is added here.
        bottomSheet.callback = proceedCallback
        bottomSheet.show(fragmentManager, "CreditStateBottomSheet")
    }




    fun showErrorBottomSheet(
        fragmentManager: FragmentManager,
        message: String,
        description: String? = null,
        footer: String? = null,
        callback: SheetHolder? = null
    ) {
        val bottomSheet = ErrorBottomSheet()
        val args = Bundle().apply {
            putString("message", message)
            description?.let { putString("DESCRIPTION", it) }
            footer?.let { putString("footer", it) }
            // putSerializable requires SheetHolder to be Serializable; ErrorBottomSheet restores
            // it and dismisses its sheet when the error sheet closes.
            callback?.let {  putSerializable("CALLBACK", it) }

        }

        bottomSheet.arguments= args
        bottomSheet.show(fragmentManager, "ErrorBottomSheet")
    }

    /** A notice with a title and an explanation, shown in the error sheet without a callback. */
    fun showInfoDialog(
        fragmentManager: FragmentManager,
        title: String,
        body: String
    ) {
        showErrorBottomSheet(fragmentManager, message = title, description = body)
    }
}
