/*
 * Suspending job that hands the given locality data to LocalityPickerDialog's adapter through
 * submitData.
 */
package app.dashboard3

import app.callbacks.CategoryFlow

class SaveLocalityJob(
    private val fragment: LocalityPickerDialog,
    private val locality: CategoryFlow,
) {
    suspend operator fun invoke() {
        fragment.adapter.submitData(locality)
    }
}
