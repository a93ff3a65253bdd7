package richpush

import android.content.Context
import android.os.Bundle

/**
 * Handles the actions a rich push notification sends back to the app (progress updates, timer
 * expiry), each read from the intent's payload.
 */
class IntentActionHandler(
    val context: Context,
    val payload: Bundle,
)
