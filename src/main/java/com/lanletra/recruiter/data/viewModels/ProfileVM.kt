/*
 * Runs the recruiter profile, account, company and upload requests for the screens, and reads the
 * stored recruiter details as a flow. Nearly every method follows one pattern: it makes a new
 * MutableLiveData, launches a coroutine in viewModelScope, runs one use-case or repository call
 * (mostly on Dispatchers.IO), and posts the result unchanged as Any?. Each call therefore starts
 * its own request, and only observers of the LiveData returned by that call see its result. The
 * one shared mutable state touched here is the Room database and the app preferences, which only
 * clearAll changes.
 */
package com.lanletra.recruiter.data.viewModels

import Bb.Error
import Bb.ApiResult.Success
import Bb.UploadProgress
import Bb.UploadStart
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.company.data.CheckCompanyExistsFlow
import app.company.data.ClientInfoSubmitFlow
import app.company.data.DeactivateAccount
import app.company.data.DocumentUploadTask
import app.company.data.FetchAuthToken
import app.company.data.FetchCompanyFlow
import app.company.data.FetchCompanyListFlow
import app.company.data.FetchUserFlow
import app.company.data.imageUploadCoroutine as ImageUploadCoroutine
import app.company.data.otpRequestCoroutine as OtpRequestCoroutine
import app.company.data.phoneUpdateCoroutine as PhoneUpdateCoroutine
import app.company.data.RecruiterDataSources
import app.company.data.RecruiterStateRepository
import app.company.data.SaveRecruiterDetails
import app.company.data.SendJoinRequest
import app.company.data.SendPhoneOtp
import app.company.data.UpdateCompanyProfileAction
import app.company.data.VerifyOtp
import app.flow.WrappedFlow
import app.upload.UploadCallback
import app.user.prefs.AppPrefs
import app.user.prefs.CompanyLogoType
import com.lanletra.recruiter.base.database.Database
import com.lanletra.recruiter.base.enums.JoinRequest
import com.lanletra.recruiter.data.repository.ApplicantRepository
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The database is used only by clearAll, applicantRepository only by fetchImage, and gtmRepository
 * only by markImpressionForRejection; every other call goes through profileRepository.
 */
class ProfileVM(
    private val profileRepository: RecruiterDataSources,
    private val applicantRepository: ApplicantRepository,
    private val gtmRepository: RecruiterStateRepository,
    private val database: Database
) : ViewModel() {

    /**
     * The stored recruiter details, decoded on each change of the store; null while none is stored.
     * The details saved earlier in this process come first, at once, as DashboardActivity reads
     * them right after it starts collecting.
     */
    val user: kotlinx.coroutines.flow.Flow<com.lanletra.recruiter.base.entities.User?>
        get() = app.datastore.RecruiterDataStore.recruiterDetailsStore
            .onStart { app.datastore.RecruiterDataStore.lastSavedRecruiterDetails.value?.let { emit(it) } }

    /** [getUserProfile] as the screens read it: each read starts a fresh load. */
    val userProfile: LiveData<Any?>
        @JvmName("userProfileLiveData") get() = getUserProfile()

    /**
     * The returned LiveData holds no value until the coroutine posts, so observers see nothing
     * before the response arrives.
     */
    fun getUserProfile(): LiveData<Any?> {
        val resultLiveData = MutableLiveData<Any?>()

        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                SaveRecruiterDetails(profileRepository)()
            }
            // postValue hands the value to the main thread; if several are posted before it runs,
            // only the last reaches observers.
            resultLiveData.postValue(response)
        }

        return resultLiveData
    }

    /** Reloads the stored recruiter details from the server; the same call as [getUserProfile]. */
    fun refreshUser(): LiveData<Any?> = getUserProfile()

    fun basicUserRemove(): MutableLiveData<Any?> {
        val resultLiveData = MutableLiveData<Any?>()

        viewModelScope.launch {
            // Values from FetchUserFlow are re-emitted through this collector on IO; first() takes
            // the first one and cancels the rest, and if none is emitted it throws
            // NoSuchElementException and nothing is posted.
            resultLiveData.postValue(flow<Any> { FetchUserFlow(profileRepository).collect(this) }.flowOn(Dispatchers.IO).first())
        }

        return resultLiveData
    }

    fun markImpressionForRejection(): MutableLiveData<Any?> {
        val resultLiveData = MutableLiveData<Any?>()

        viewModelScope.launch {
            // Posts the single value observeRecruiterState returns, read once at launch; later
            // changes are not pushed to this LiveData.
            resultLiveData.postValue(gtmRepository.observeRecruiterState())
        }

        return resultLiveData
    }

    fun joinRecruiter(joinRequest: JoinRequest, source: String): MutableLiveData<Any?> {
        val resultLiveData = MutableLiveData<Any?>()

        viewModelScope.launch {
            // Only the first emission of the join-request flow is posted; the flow's body runs on
            // IO and the value is collected back on viewModelScope's dispatcher.
            resultLiveData.postValue(
                    SendJoinRequest(
                        profileRepository,
                        joinRequest,
                        source
                    )().flowOn(Dispatchers.IO).first()
            )
        }

        return resultLiveData
    }

    fun getEnterpriseStatus(organisationName: String? = null, documentNo: String? = null): MutableLiveData<Any?> {
        val resultLiveData = MutableLiveData<Any?>()

        viewModelScope.launch {
            // The flow's own collector is passed in, so CheckCompanyExistsFlow emits straight into
            // it and first() ends the flow after that value.
            val response = flow<Any> {
                    CheckCompanyExistsFlow(
                        this,
                        profileRepository,
                        organisationName,
                        documentNo
                    )()
                }.flowOn(Dispatchers.IO).first()
            resultLiveData.postValue(response)
        }

        return resultLiveData
    }

    fun getBottomSheetConfig(): LiveData<Any?> {
        val resultLiveData = MutableLiveData<Any?>()

        viewModelScope.launch {
            // Only the first value from the company-list flow is kept and posted.
            val response = FetchCompanyListFlow(
                        profileRepository
                    )().flowOn(Dispatchers.IO).first()
            resultLiveData.postValue(response)
        }

        return resultLiveData
    }

    fun sendDeactivateOTP(phone:String): MutableLiveData<Any?> {
        val resultLiveData = MutableLiveData<Any?>()

        viewModelScope.launch {
            // The OTP send runs off the main thread and its return value is posted as is.
            val response = withContext(Dispatchers.IO) {
                SendPhoneOtp(profileRepository, phone)()
            }
            resultLiveData.postValue(response)
        }

        return resultLiveData
    }

    fun verifyDeactivateOTP(phone: String, otp: String, reason: String, reasonArray: String): MutableLiveData<Any?> {
        val resultLiveData = MutableLiveData<Any?>()

        // The whole coroutine already runs on IO, so the inner withContext stays on the same
        // dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            val response = withContext(Dispatchers.IO) {
                DeactivateAccount(
                    phone,
                    otp,
                    reason,
                    reasonArray,
                    profileRepository
                ).run()
            }
            resultLiveData.postValue(response)
        }

        return resultLiveData
    }


    /**
     * Every parameter defaults to null, so callers name only the fields they want to send; each
     * call builds one UpdateCompanyProfileAction.
     */
    fun createUpdateUser(
        jobId: Int? = null,
        companyAbout: String? = null,
        companyAddress: String? = null,
        companyCityId: String? = null,
        companyEmail: String? = null,
        companyLocalityId: String? = null,
        companyName: String? = null,
        companyNameSuggestor: Boolean? = null,
        companySize: Int? = null,
        companyWebsite: String? = null,
        designation: String? = null,
        email: String? = null,
        fullName: String? = null,
        interview_address: String? = null,
        isCompanyNameConfirmed: Boolean? = null,
        isConsultant: Boolean? = null,
        isSoftProfileCompleted: Boolean? = null,
        isWhatsappEnabled: Boolean? = null,
        recruiterType: String? = null,
        shownMonthlyJobPostBanner: Boolean? = null,
    ): LiveData<Any?> {
        val resultLiveData = MutableLiveData<Any?>()

        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                // Arguments are positional and in a different order from this method's parameters,
                // so a new field must be inserted at the matching position of the action's
                // constructor, not in declaration order.
                UpdateCompanyProfileAction(
                    fullName,
                    email,
                    designation,
                    isSoftProfileCompleted,
                    isWhatsappEnabled,
                    companyName,
                    companyWebsite,
                    companyEmail,
                    companySize,
                    companyAbout,
                    isConsultant,
                    companyAddress,
                    interview_address,
                    companyCityId,
                    companyLocalityId,
                    shownMonthlyJobPostBanner,
                    recruiterType,
                    companyNameSuggestor,
                    isCompanyNameConfirmed,
                    jobId,
                    profileRepository
                )()
            }
            resultLiveData.postValue(response)
        }

        return resultLiveData
    }

    fun clearAll(): MutableLiveData<Any?> {
        val resultLiveData = MutableLiveData<Any?>()

        // Runs on IO because Room refuses to clear tables on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            database.clearAllTables()
            // Removes every stored preference in a single edit applied before the version code is
            // written.
            val p = AppPrefs.preferences.edit().clear()
            p.apply()
            // The stored version code survives the wipe of all preferences
            val editor = AppPrefs.preferences.edit()
            // Written in a second edit applied after the clear, so the clear from the first edit
            // cannot remove it.
            editor.putInt("APP_VERSION_CODE", 230010901)

            editor.apply()
            // The empty string is only a completion signal, posted after both the table wipe and
            // the two preference edits.
            resultLiveData.postValue("")
        }

        return resultLiveData
    }

    fun sendVerificationEmail(): LiveData<Any?> {
        val resultLiveData = MutableLiveData<Any?>()

        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                FetchAuthToken(profileRepository)()
            }
            resultLiveData.postValue(response)
        }

        return resultLiveData
    }

    fun uploadFile(fileType: CompanyLogoType, file: File): MutableLiveData<Any?> {
        val resultLiveData = MutableLiveData<Any?>()

        // The upload call receives the file and its logo type and its result is posted unchanged.
        viewModelScope.launch(Dispatchers.IO) {
            val response = withContext(Dispatchers.IO) {
                ImageUploadCoroutine(
                    fileType,
                    file,
                    profileRepository
                )
            }
            resultLiveData.postValue(response)
        }

        return resultLiveData
    }

    fun uploadVerificationDoc(file: File? = null, type: String, documentNo: String, documentId: Int? = null): LiveData<Any?> {
        val resultLiveData = MutableLiveData<Any?>()

        // The callback posts into the same LiveData as the final response, so observers receive
        // UploadStart, progress and Error values as well as the result and must check each value's
        // type.
        val callback = object : UploadCallback {
            override fun onProgress(percentage: Int) {
                resultLiveData.postValue(UploadProgress())
            }

            override fun uploadStart() {
                resultLiveData.postValue(UploadStart)
            }

            // Posts nothing; completion is signalled by the response posted after run() returns.
            override fun onFinish() {
            }

            override fun onError(e: Exception) {
                resultLiveData.postValue(Error(e))
            }
        }

        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                DocumentUploadTask(
                    profileRepository,
                    file,
                    type,
                    documentNo,
                    documentId,
                    callback
                ).run()
            }
            // Posted once DocumentUploadTask.run() returns, after any callback values; because
            // postValue keeps only the latest pending value, progress updates posted just before
            // it may never reach observers.
            resultLiveData.postValue(response)
        }

        return resultLiveData
    }


    fun updatePhone(phone: String): MutableLiveData<Any?> {
        val resultLiveData = MutableLiveData<Any?>()

        viewModelScope.launch(Dispatchers.IO) {
            val response = withContext(Dispatchers.IO) {
                // Sends the OTP request for the new phone; verifyUpdatePhone then checks the code
                // for the same number.
                OtpRequestCoroutine(
                    profileRepository,
                    phone
                )
            }
            resultLiveData.postValue(response)
        }

        return resultLiveData
    }

    fun verifyUpdatePhone(phone: String, otp: String): MutableLiveData<Any?> {
        val resultLiveData = MutableLiveData<Any?>()

        viewModelScope.launch(Dispatchers.IO) {
            val response = withContext(Dispatchers.IO) {
                // The phone passed here must be the one used in updatePhone for the OTP to match.
                VerifyOtp(profileRepository, phone, otp).run()
            }
            resultLiveData.postValue(response)
        }

        return resultLiveData
    }

    fun updateEmail(email: String): LiveData<Any?> {
        val resultLiveData = MutableLiveData<Any?>()

        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                // The email is passed straight to the imported phoneUpdateCoroutine together with
                // the repository.
                PhoneUpdateCoroutine(profileRepository, email)
            }
            resultLiveData.postValue(response)
        }

        return resultLiveData
    }

    fun getCompanySuggestionList(query: String = ""): LiveData<Any?> {
        val resultLiveData = MutableLiveData<Any?>()

        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                // An empty query is passed on as it is; no check is made before the call.
                FetchCompanyFlow(profileRepository, query)()
            }
            resultLiveData.postValue(response)
        }

        return resultLiveData
    }

    fun getProfileCredit(): LiveData<Any?> {
        val resultLiveData = MutableLiveData<Any?>()

        viewModelScope.launch {
            // No withContext here, so the call starts on viewModelScope's dispatcher.
            val response = profileRepository.paymentRepository.getProfileCredit()
            resultLiveData.postValue(response)
        }

        return resultLiveData
    }

    fun fetchImage(file: File, url :String): LiveData<Any?> {
        val resultLiveData = MutableLiveData<Any?>()

        viewModelScope.launch {
            val response = applicantRepository.downloadFile(url, file)
            // Collapses the download result to a Boolean: only a Success gives true, any other
            // result gives false.
            if (response is Success) {
                resultLiveData.postValue(true)
            } else resultLiveData.postValue(false)
        }

        return resultLiveData
    }


    fun addClient(clientName: String?, clientAddress: String?, jobId: Int?): LiveData<Any?> {
        val resultLiveData = MutableLiveData<Any?>()

        viewModelScope.launch() {
            val response = withContext(Dispatchers.IO) {
                // Client name, address and job id may each be null and are forwarded unchanged;
                // the call's result is posted as is.
                ClientInfoSubmitFlow(clientName, clientAddress, jobId, profileRepository)()
            }
            resultLiveData.postValue(response)
        }

        return resultLiveData
    }

}
