/*
 * Clears location fields of the post, resets the matching chips and text views, then notifies the
 * page through its callbacks. Both modes act only when the post has no job id yet, location
 * editing is allowed, or the post is a draft; otherwise the click does nothing.
 */
package app.postjob.ui

import android.view.View
import app.ui.text.setGone
import app.ui.text.show
import com.lanletra.recruiter.ui.postjob.PostJobPageOne

// Mode 0 clears the city together with the locality, any other mode clears the locality only.
class LocationClearClickListener(val pageOne: PostJobPageOne, @JvmField val mode: Int) :
  View.OnClickListener {
  override fun onClick(view: View) {
    if (mode != 0) {
      if (!pageOne.post.hasJobId() || pageOne.canEditLocation || pageOne.post.isDraft == true) {
        val binding = pageOne.binding
        // performClick runs the locality view's own click handler before its text is wiped.
        binding.tvLocality.performClick()
        binding.tvLocality.text = null
        val post = pageOne.post
        post.jobLocalityId = null
        post.jobLocationLng = null
        post.jobLocationLat = null
        setGone(pageOne.binding.chipLocality)
        show(pageOne.binding.tvLocality)
        pageOne.onLocalityCleared()
        // This path reports the locality clear before the location update, while the city path
        // below reports the update first and then both clears.
        pageOne.onLocationUpdated(pageOne.post)
      }
    } else if (!pageOne.post.hasJobId() || pageOne.canEditLocation || pageOne.post.isDraft == true) {
      val binding = pageOne.binding
      setGone(binding.chipCity)
      show(binding.tvCity)
      binding.chipCity.text = ""
      setGone(binding.chipLocality)
      show(binding.tvLocality)
      binding.tvLocality.text = null
      val post = pageOne.post
      post.jobCityId = null
      post.jobLocalityId = null
      post.jobLocationLng = null
      post.jobLocationLat = null
      pageOne.onLocationUpdated(post)
      pageOne.onCityCleared()
      pageOne.onLocalityCleared()
    }
  }
}
