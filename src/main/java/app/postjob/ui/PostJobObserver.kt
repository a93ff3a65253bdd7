/*
 * Updates the first post-job page from LiveData results. Modes 0 and 3 store a famous-locality
 * list in the post and publish it, and mode 2 stores the average salary for the category and city.
 * Mode 1 handles a category pick: it resets fee fields and, if the category changed, starts salary
 * and famous-location requests observed by new instances in modes 2 and 3. It saves the new
 * category afterwards.
 */
package app.postjob.ui

import app.brinodor.FunctionObserver
import Bb.ApiResult
import Bb.ApiResult.Success
import com.lanletra.recruiter.base.entities.Category
import com.lanletra.recruiter.ui.postjob.PostJobPageOne

// Mode 0 and 3: famous localities, mode 1: selected category, mode 2: average salary for category and city.
class PostJobObserver(val pageOne: PostJobPageOne, @JvmField val mode: Int) : Function1<Any?, Unit> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(value: Any?) {
    when (mode) {
      0 -> {
        val result = value as ApiResult<*>
        val famousLocalities = pageOne.famousLocalitiesLiveData
        if (result is Success) {
          val famousLocality = result.value as List<Nothing>?
          pageOne.post.famousLocality = famousLocality
          famousLocalities.value = famousLocality
        } else {
          // Any result other than Success clears both famous-location selections together with the
          // list.
          val post = pageOne.post
          post.selectedFamousLocationId = null
          post.selectedSpecificFamousLocationId = null
          post.famousLocality = null
          famousLocalities.value = null
        }
      }
      1 -> {
        val category = value as Category
        val post = pageOne.post
        // Fee fields are reset on every pick, even when the same category is picked again.
        post.amount = null
        post.reason = null
        post.is_additional_fee_applicable = null
        val categoryId = category.id
        // This comparison must run before categoryId is overwritten below; assigning it earlier
        // would stop both follow-up requests from ever starting.
        if (post.categoryId != categoryId) {
          val cityId = pageOne.post.jobCityId
          // For example, a jobCityId of null or blank skips the salary request; the locality check
          // below treats jobLocalityId the same way.
          if (!cityId.isNullOrBlank()) {
            val avgSalaryCategoryCity = pageOne.postJobViewModel.getAvgSalaryCategoryCity(pageOne.post.jobCityId, categoryId)
            val viewLifecycleOwner = pageOne.viewLifecycleOwner
            val observer = PostJobObserver(pageOne, 2)
            avgSalaryCategoryCity.observe(viewLifecycleOwner, FunctionObserver(observer, 9))
          }
        }

        if (pageOne.post.categoryId != categoryId) {
          val localityId = pageOne.post.jobLocalityId
          if (!localityId.isNullOrBlank()) {
            val vm = pageOne.metadataViewModel
            val currentPost = pageOne.post
            val famousLocations = vm.getFamousLocations(currentPost.jobLocalityId, categoryId, currentPost.jobCityId)
            val viewLifecycleOwner = pageOne.viewLifecycleOwner
            val observer = PostJobObserver(pageOne, 3)
            famousLocations.observe(viewLifecycleOwner, FunctionObserver(observer, 9))
          }
        }

        val updatedPost = pageOne.post
        updatedPost.categoryId = categoryId
        updatedPost.categoryName = category.title
        pageOne.onCategoryChanged(categoryId)
        pageOne.onCategoryUpdated(pageOne.post)
      }
      2 -> {
        val result = value as ApiResult<*>
        if (result is Success) {
          // A failed salary request leaves the previous value in place.
          pageOne.post.avgSalaryCategoryCityPair = result.value as Int?
        }
      }
      else -> {
        val result = value as ApiResult<*>
        val famousLocalities = pageOne.famousLocalitiesLiveData
        if (result is Success) {
          val famousLocality = result.value as List<Nothing>?
          pageOne.post.famousLocality = famousLocality
          famousLocalities.value = famousLocality
        } else {
          val post = pageOne.post
          post.selectedFamousLocationId = null
          post.selectedSpecificFamousLocationId = null
          post.famousLocality = null
          famousLocalities.value = null
        }
      }
    }
  }
}
