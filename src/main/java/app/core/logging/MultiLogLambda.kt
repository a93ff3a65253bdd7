/*
 * Either builds one of several log strings or removes a stored key when invoked as a no-argument
 * function. type chooses the branch, and the two untyped fields are cast to whatever that branch
 * needs. The secondary constructors fix type at 1 and 2 and place their arguments into those
 * fields. Any type other than 0, 1 or 2 expects cueDesc to be an HtmlViewBuilder and iconResource
 * to be a View. A mismatched argument therefore fails with ClassCastException at invoke time, not
 * at construction.
 */
package app.core.logging

import android.view.View
import app.inapp.files.InAppFileManager
import app.inapp.nudges.HtmlViewBuilder
import app.invite.CandidateInviteBottomSheet
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import push.config.EncryptionType

/** Log messages and a key removal, selected by [type]. */
class MultiLogLambda(
    @JvmField val type: Int,
    @JvmField val cueDesc: Any?,
    @JvmField val iconResource: Any?,
    @JvmField val expandedState: Boolean
) : Lambda<Any>(0), Function0<Any> {

    /**
     * fileManager is not kept; file goes into cueDesc and fileUrl into iconResource, matching the
     * casts in branch 1.
     */
    constructor(
        fileManager: InAppFileManager?,
        expandedState: Boolean,
        file: String,
        fileUrl: String
    ) : this(1, file, fileUrl, expandedState)

    constructor(
        expandedState: Boolean,
        bottomSheet: CandidateInviteBottomSheet,
        key: String
    ) : this(2, bottomSheet, key, expandedState)

    override fun invoke(): Any = when (type) {
        0 -> {
            "Core_InitialisationHandler setUpStorage() : " +
                    " Storage encryption: saved storageEncryptionState : ${iconResource as EncryptionType}, " +
                    "shouldEncryptStorage: $expandedState"
        }

        1 -> "InApp_7.1.0_InAppFileManager downloadAndSaveFiles() : " +
                "isDownloadSuccess: ," + expandedState + "  file: " + cueDesc as String + ", " +
                "fileUrl: " + iconResource as String

        // Removes key from the sheet's store only when expandedState is true, and returns Unit in
        // both cases rather than a message.
        2 -> {
            if (expandedState) {
                val bottomSheet = cueDesc as CandidateInviteBottomSheet
                val key = iconResource as String
                bottomSheet.store.remove(key)
            }
            Unit
        }

        else -> "${(cueDesc as HtmlViewBuilder).tag} onFocusChanged() : ${(iconResource as View).getId()} : " +
                "$expandedState ${iconResource.findFocus()?.getId()}"
    }
}
