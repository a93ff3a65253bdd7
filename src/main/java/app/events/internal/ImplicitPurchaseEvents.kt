/*
 * Decides whether implicit purchase events may be logged. The answer is false when limited event
 * and data usage is on in either the SDK or SdkUtils. Otherwise it is whether the service
 * resolved, a result computed on first read and shared through DocumentViewModel.
 */
package app.events.internal

import app.db.tasks.SdkUtils
import com.facebook.FacebookSdk

object ImplicitPurchaseEvents {
    val purchaseEventNames = setOf(
        "fb_mobile_purchase",
        "StartTrial",
        "Subscribe",
    )

    val shouldLogImplicitPurchases: Boolean
        get() {
            if (!FacebookSdk.getLimitEventAndDataUsage(FacebookSdk.getApplicationContext()) &&
                !SdkUtils.isLduEnabled
            ) {
                // The availability is resolved once and then cached
                if (DocumentViewModel.isServiceAvailable == null) {
                    DocumentViewModel.isServiceAvailable =
                        DocumentViewModel.resolveService(FacebookSdk.getApplicationContext()) != null
                }
                return DocumentViewModel.isServiceAvailable ?: false
            }
            return false
        }
}
