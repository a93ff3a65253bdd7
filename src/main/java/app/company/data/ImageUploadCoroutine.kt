/*
 * Uploads an image file as a multipart request tagged with its logo type, then writes the returned
 * URL into the stored recruiter details under the field matching that type. Any exception becomes
 * an ErrorResult; otherwise the response data is wrapped in Success.
 */
package app.company.data

import android.webkit.MimeTypeMap
import Bb.ApiResult as ApiEither
import app.datastore.RecruiterDataStore
import app.user.prefs.CompanyLogoType
import java.io.File
import java.util.Locale
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun imageUploadCoroutine(imageType: CompanyLogoType, file: File, repository: RecruiterDataSources): ApiEither<Any> {
    return try {
        // The type's value is upper-cased with the default locale and sent as its own text part
        // beside the file.
        val value = imageType.value.uppercase(Locale.getDefault()).toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension)
        // The mime type is looked up from the file extension; if none is found, the cast throws
        // and the catch below returns ErrorResult.
        val requestFile: RequestBody = file.asRequestBody((mimeType as String).toMediaTypeOrNull())
        val body: MultipartBody.Part = MultipartBody.Part.createFormData("file", file.name, requestFile)
        val response = repository.getApi().uploadFile(value, body)
        // With no stored recruiter details, nothing is saved locally but Success is still
        // returned.
        RecruiterDataStore.getRecruiterDetails()?.let { userDetails ->
            when (imageType) {
                CompanyLogoType.COMPANY_LOGO -> {
                    // The logo URL goes on the nested company, so a null company stays null.
                    RecruiterDataStore.saveRecruiterDetails(userDetails.copy(company = userDetails.company?.copy(logoUrl = response.data?.url)))
                }
                CompanyLogoType.PROFILE_PHOTO -> {
                    RecruiterDataStore.saveRecruiterDetails(userDetails.copy(imageUrl = response.data?.url))
                }
            }
        }
        ApiEither.Success(response.data)
    } catch (e: java.lang.Exception) {
        ApiEither.ErrorResult(e)
    }
}
