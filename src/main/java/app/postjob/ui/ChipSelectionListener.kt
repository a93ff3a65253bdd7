/*
 * Writes the first checked chip id into the page's post. In mode 0 it also resets the dependent
 * specific selection and re-publishes the post's famous-locality list to the page's LiveData.
 */
package app.postjob.ui

import com.google.android.material.chip.ChipGroup
import com.lanletra.recruiter.ui.postjob.PostJobPageOne
import ui.chip.OnChipSelectionListener

// Mode 0 handles the famous location chips, any other mode the specific famous location chips.
class ChipSelectionListener(val pageOne: PostJobPageOne, @JvmField val mode: Int) : OnChipSelectionListener {
  override fun onSelectionChanged(group: ChipGroup, checkedIds: ArrayList<Any?>) {
    if (mode != 0) {
      if (checkedIds.isEmpty()) {
        pageOne.post.selectedSpecificFamousLocationId = null
      } else {
        // Only the first checked id is kept, so the group acts as single-select; an id that is not
        // an Int fails the cast.
        pageOne.post.selectedSpecificFamousLocationId = checkedIds.first() as Int?
      }
    } else {
      if (checkedIds.isEmpty()) {
        val post = pageOne.post
        post.selectedFamousLocationId = null
        post.selectedSpecificFamousLocationId = null
      } else {
        pageOne.post.selectedFamousLocationId = checkedIds.first() as Int?
        pageOne.post.selectedSpecificFamousLocationId = null
      }

      // Setting the same stored list again still notifies every observer, even though the list
      // itself did not change.
      pageOne.famousLocalitiesLiveData.value = pageOne.post.famousLocality
    }
  }
}
