/*
 * Hands out one shared NpsDialogFragment, creating it on first call and storing it in its
 * class-level instance field.
 */
package app.dashboard3

import app.dashboard3.NpsDialogFragment as NpsBottomSheet

class AppRepository2 {
    @Synchronized
    fun getRepositoryInstance(): NpsBottomSheet {
        if (NpsBottomSheet.instance == null) {
            NpsBottomSheet.instance = NpsBottomSheet()
        }
        return NpsBottomSheet.instance!!
    }
}
