/*
 * Sends the WhatsApp flag to the profile edit endpoint, then mirrors it into the stored recruiter
 * details. Exceptions are not caught here and reach the caller.
 */
package app.company.data

import app.datastore.RecruiterDataStore
import com.lanletra.recruiter.base.entities.User
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

suspend fun whatsappToggleCoroutine(whatsappEnabled: Boolean, repository: RecruiterDataSources): User? {
    val jsonObject = JSONObject()
    jsonObject.put("is_whatsapp_enabled", whatsappEnabled)
    val postBody = jsonObject.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    val userDetails = RecruiterDataStore.getRecruiterDetails()
    repository.getApi().editProfile(postBody)
    userDetails?.let {
        val updateProfile = userDetails.copy(isWhatsappEnabled = whatsappEnabled)
        RecruiterDataStore.saveRecruiterDetails(updateProfile)
    }
    // Returns the details read before the edit, so isWhatsappEnabled still holds the old value;
    // null if nothing was stored.
    return userDetails
}
