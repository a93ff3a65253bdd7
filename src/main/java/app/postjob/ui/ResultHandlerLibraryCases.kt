/*
 * Turns a value delivered later (p1) into the effect that the kind picked at construction stands
 * for, with the owner and payload captured up front. Each branch casts owner, payload and p1 to
 * the types it expects, so a kind built with the wrong objects fails with ClassCastException on
 * its first call. The branches serve the post-job pages, the phone and OTP sheets, the thanks
 * screen, the company and personal detail dialogs, the WhatsApp toggle, a Compose list and the
 * job-posted banner. Every branch returns Unit except kind 25, which passes on a DAO result.
 */
package app.postjob.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.chip.Chip
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lanletra.jobs.utils.custom.CustomAppRatingConstraintLayoutNew
import com.lanletra.recruiter.base.entities.JobLimitResponse
import com.lanletra.recruiter.base.entities.Locality
import com.lanletra.recruiter.base.entities.LocationCity
import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.base.entities.metadata.Metadata
import com.lanletra.recruiter.base.entities.metadata.WorkLocationType
import com.lanletra.recruiter.base.entities.verification.BannerData
import com.lanletra.recruiter.base.entitiesv2.AppUpdate
import com.lanletra.recruiter.base.entitiesv2.JobLocationType
import com.lanletra.recruiter.base.entitiesv2.JobPostField
import com.lanletra.recruiter.base.entitiesv2.PriorExperience
import com.lanletra.recruiter.base.network.FileResponse
import com.lanletra.recruiter.data.entities.dashboard.ReferralShare
import com.lanletra.recruiter.data.entities.responsemanager.ApplicantDao_Impl
import com.lanletra.recruiter.ui.DashboardActivity
import com.lanletra.recruiter.ui.postjob.PostJobPageOne
import com.lanletra.recruiter.ui.postjob.PostJobPageTwo
import com.lanletra.recruiter.ui.postjob.PostJobV2Activity
import com.lanletra.recruiter.ui.postjob.ThanksFragment
import de.hdodenhof.circleimageview.CircleImageView
import java.lang.ref.WeakReference
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import com.google.android.play.core.appupdate.AppUpdateInfo
import app.banner.JobPostingDialog
import app.brinodor.AppUpdateDialog
import app.common.ItemActionHandler
import app.company.profile.UserSelection
import app.company.profile.UserSelectionHandler
import app.companysearch.ChoiceAdapter
import app.companysearch.ListDropdownAdapter
import app.compose.ListItemRow
import app.dialog.LoadingDialog
import app.jobs.JobPostedSheetAction
import app.dashboard3.LocalityFragment
import app.navigation.NavigationUtils
import Bb.ApiResult
import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Loading
import Bb.ApiResult.Success
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import app.profile.AppRatingBottomSheet
import app.profile.CompanyDetailsFragment
import app.profile.CompanyLogoFragment
import app.profile.DeactivateOtpDialogFragment
import app.profile.DeactivateResultHandler
import app.profile.DialogActionCallback
import app.profile.LocalityBottomSheet
import app.profile.OtpVerifyFragment
import app.profile.PersonalDetailsFragment2
import app.profile.ProfileViewModel
import app.profile.UpdateWhatsAppTask
import rating.RatingFeedbackBottomSheet
import app.results.ResultBundles
import app.share.AppShareBottomSheet
import app.state.LoadedState
import app.tasks.TaskCompletion
import app.tasks.TaskHandle
import app.tracking.AnalyticsLogger
import app.ui.snackbar.SnackbarUtils
import app.common.findActivity
import app.ui.text.hideKeyboard
import app.ui.util.hideView
import app.ui.text.loadImage
import app.ui.text.showActionSnackbar
import app.ui.util.showActivityError
import app.ui.util.showError
import app.ui.text.showToast
import app.ui.util.showView
import app.util2.AppActionHelper
import util.PreferenceUtils

/*
 * Cases of ResultHandler that nothing in the app creates (no caller builds ResultHandler with these
 * kinds; only kinds 11, 15, 21 and the else branch (29) are reached); kept aside, out of the build.
 */
class ResultHandlerLibraryCases(val kind: Int, val owner: Any?, val payload: Any?) : (Any?) -> Any? {
    /**
     * p1 is whatever the observer, listener or coroutine hands over at call time. The kind alone
     * selects the branch; owner and payload never change between calls, so one instance repeats
     * the same effect for each new value.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0: owner is the city picker dialog, payload the typed city name and p1 the
                // chosen LocationCity. The click is logged with is_first_job set to "true" only
                // when the dialog sits in PostJobV2Activity.
                val city = p1 as LocationCity
                val cityName = payload as String
                val dialog = owner as CityPickerFragment
                AnalyticsLogger.logFragmentEvent(
                    dialog,
                    AnalyticsEvent.POST_PAGEONE_OTHER_CITY_CLICKED,
                    hashMapOf(
                        Pair("job_city", cityName),
                        Pair("is_first_job", (dialog.requireActivity() is PostJobV2Activity).toString())
                    )
                )
                // When onCitySelected is null nothing is reported, but the dialog still closes on
                // the next line.
                dialog.onCitySelected?.invoke(cityName, city)
                dialog.dismiss()
                return Unit
            }

            1 -> {
                // Kind 1: p1 is the set of chosen prior experiences and payload a Ref that
                // outlives single calls and holds the last sync job. The map both builds the JSON
                // and returns the ids, so two chosen items give two {label, id} objects and two
                // ids in the set's iteration order.
                val experiences = p1 as HashSet<PriorExperience>
                val fragment = owner as PostJobPageOne
                // The array is rebuilt from empty because put appends, so reusing the old array
                // would keep items the recruiter has since removed.
                fragment.priorExperienceJson = JSONArray()
                fragment.jobPost.priorExperienceIds = experiences.map { experience ->
                    val json = JSONObject()
                    json.put("label", experience.label)
                    json.put("id", experience.id)
                    fragment.priorExperienceJson.put(json)
                    experience.id
                }
                // Start a new sync only when no earlier one is still running.
                val syncJob = payload as Ref.ObjectRef<Job?>
                // The Ref is the only record of the earlier job, so a null or completed job lets a
                // new one start, while an active one means this call launches nothing and
                // onPriorExperienceChanged still runs.
                val job = syncJob.element
                if (job == null || job.isCompleted) {
                    // The job runs in the fragment's lifecycleScope, so it is cancelled when the
                    // fragment's lifecycle is destroyed.
                    syncJob.element = fragment.lifecycleScope.launch(block = PriorExperienceSyncTask(fragment, null))
                }
                fragment.onPriorExperienceChanged()
                return Unit
            }

            2 -> {
                // Kind 2: p1 is the list of work location types and payload the field's visibility
                // config. A null or empty list asks the metadata view model for
                // "job_type_location" again, so the result arrives later through the same
                // observer.
                val responseList = p1 as List<WorkLocationType>?
                val fragment = owner as PostJobPageOne
                if (responseList.isNullOrEmpty()) {
                    fragment.getMetadataVM().getJobPostMetadata(Metadata("job_type_location", 1))
                }
                val locationTypeWrapper = payload as JobLocationType?
                if (locationTypeWrapper != null && !locationTypeWrapper.visible || responseList.isNullOrEmpty()) {
                    if (locationTypeWrapper != null && !locationTypeWrapper.visible) {
                        fragment.jobPost.workLocationType = null
                        hideView(fragment.binding.jobLocationType)
                    }
                } else {
                    showView(fragment.binding.jobLocationType)
                    hideView(fragment.binding.tvDetailJobLocationType)
                    // The Flexbox manager wraps the chips into rows instead of a single line.
                    fragment.binding.rvLocationTypes.layoutManager = FlexboxLayoutManager(fragment.requireContext())
                    // Labels keep the list's order, so the adapter's position i matches
                    // responseList[i] for the click handler built below.
                    val labels = ArrayList<String?>()
                    for (locationType in responseList) {
                        labels.add(locationType.label)
                    }
                    val adapter = ChoiceAdapter(fragment.requireContext(), labels)
                    fragment.binding.rvLocationTypes.adapter = adapter
                    // Preselect the work location type already saved on the job post.
                    val savedType = fragment.jobPost.workLocationType
                    // A blank or unknown saved id selects nothing and leaves the description
                    // hidden. A matching id selects its chip, shows its description and tells the
                    // page through onLocationTypeChanged.
                    if (savedType != null && !savedType.isBlank()) {
                        val selected = responseList.firstOrNull { it.id == fragment.jobPost.workLocationType }
                        if (selected != null) {
                            adapter.selectItem(selected.label)
                            showView(fragment.binding.tvDetailJobLocationType)
                            fragment.jobPost.workLocationType = selected.id
                            fragment.binding.tvLocationTypeDescription.text = selected.description
                            fragment.onLocationTypeChanged()
                        }
                    }
                    // Later chip taps go to ItemActionHandler case 17, which gets the adapter, the
                    // same list and the page.
                    adapter.onItemClick = ItemActionHandler(adapter, responseList, fragment, 17)
                }
                return Unit
            }

            3 -> {
                // Kind 3: payload is a weak reference to the loading dialog. The locality is
                // looked up only when the post has a locality id, and PageOneResultHandler case 29
                // receives it while the view's lifecycle is active.
                val fragment = owner as PostJobPageOne
                val jobId = fragment.jobPost.jobLocalityId
                if (jobId != null) {
                    val locality = fragment.locationVM.getLocality(jobId)
                    val localityHandler = PageOneResultHandler(fragment, 29)
                    locality.observe(fragment.viewLifecycleOwner) { localityHandler(it) }
                }
                (payload as WeakReference<LoadingDialog?>).get()?.dismiss()
                return Unit
            }

            4 -> {
                // Kind 4: the job-limit check for page one, with payload as the snackbar anchor
                // view. An error result only reaches the nav controller call. Loading, or any
                // other result, does nothing.
                val apiResult = p1 as ApiResult<*>
                val fragment = owner as PostJobPageOne
                if (apiResult is ErrorResult) {
                    NavigationUtils.navController(fragment).u()
                } else if (apiResult is Success) {
                    val jobLimitResponse = apiResult.data as JobLimitResponse?
                    if (!(jobLimitResponse?.canPost ?: true)) {
                        val jobPostLimitExceededBottomSheet = JobPostBlockedDialogFragment()
                        // A missing exhaust type falls back to "FREE_EXHAUSTED", so the sheet
                        // always has an event type.
                        jobPostLimitExceededBottomSheet.eventType =
                            jobLimitResponse?.limitExhaustType ?: "FREE_EXHAUSTED"
                        jobPostLimitExceededBottomSheet.contactInformation = jobLimitResponse?.emailContactInformation
                        jobPostLimitExceededBottomSheet.callback = LimitActionCallback(fragment, 1)
                        jobPostLimitExceededBottomSheet.show(
                            fragment.parentFragmentManager,
                            "JobPostLimitExceededBottomSheet"
                        )
                    } else {
                        // The continue-draft snackbar needs a saved incomplete post, the show flag
                        // (default true), a post that is not a draft, no edit mode and a reachable
                        // activity. After it shows, edit mode is set and the flag is saved as
                        // false, so it appears once.
                        val incompleteJobPost = AppPrefs.preferences.getString("incomplete_job_post", null)
                        if (!incompleteJobPost.isNullOrEmpty()) {
                            if (AppPrefs.preferences.getBoolean("show_job_continue_msg", true) &&
                                !fragment.jobPost.isDraft() && !fragment.isEditMode &&
                                findActivity(fragment.hostActivity()) != null
                            ) {
                                fragment.snackbar = showActionSnackbar(
                                    payload as View, 2132017365,
                                    2131231239,
                                    fragment.getString(2132018126),
                                    LimitActionCallback(fragment, 0)
                                )
                                fragment.isEditMode = true
                                PreferenceUtils.saveBoolean(AppPrefs.preferences, "show_job_continue_msg", false)
                            }
                        }
                        // Each missing value gets a default: limits 5, counts 0. For example, a
                        // response with only freeJobLimit 2 gives free limit 2, premium limit 5
                        // and both counts 0. A null response gives 5, 5, 0 and 0.
                        fragment.getPostJobViewModel().freeJobLimit.update { jobLimitResponse?.freeJobLimit ?: 5 }
                        fragment.getPostJobViewModel().premiumJobLimit.update { jobLimitResponse?.premiumJobLimit ?: 5 }
                        fragment.getPostJobViewModel().freeJobsPosted.update { jobLimitResponse?.freeJobsPosted ?: 0 }
                        fragment.getPostJobViewModel().premiumJobsPosted.update { jobLimitResponse?.premiumJobsPosted ?: 0 }
                    }
                    // The form renders on every successful result, whether the post was blocked or
                    // allowed, but not after an error.
                    fragment.renderJobPost(fragment.jobPost)
                }
                return Unit
            }

            5 -> {
                // Kind 5: p1 is the field set for a role and payload that role's id. The loading
                // flag clears for any result, Loading included, because it is set before the
                // result is checked.
                val result = p1 as ApiResult<*>
                val fragment = owner as PostJobPageOne
                fragment.getPostJobViewModel().isLoading.value = false
                if (result is Success) {
                    // For a new post (not a repost and not a draft), the answers tied to the role
                    // are cleared once fields arrive, so the new role's fields start empty.
                    // Reposts and drafts keep theirs.
                    fragment.jobPostField = result.data as JobPostField?
                    if (fragment.jobPostField != null) {
                        val post = fragment.jobPost
                        if (!post.isRepost && !post.isDraft()) {
                            val jobPost = fragment.jobPost
                            jobPost.roleSkills = null
                            jobPost.education = null
                            jobPost.englishLevel = null
                            jobPost.experienceLevel = null
                            jobPost.gender = null
                            jobPost.degree = null
                        }
                    }
                    // The reset flag is true when the role changed and the post is not a draft or
                    // its fields were not prefilled. For example, a new post moving from role 7 to
                    // 9 resets, a prefilled draft changing role keeps its values, and the same
                    // role never resets. Storing previousRoleId makes the next call compare
                    // against this role.
                    val roleId = payload as Int?
                    fragment.refreshJobFields(
                        fragment.previousRoleId != roleId && (!fragment.jobPost.isDraft() || !fragment.fieldsPrefilled)
                    )
                    fragment.previousRoleId = roleId
                } else if (result is ErrorResult) {
                    showError(fragment.requireContext(), AnalyticsLogger.errorMessage(result.throwable))
                }
                return Unit
            }

            6 -> {
                // Kind 6: p1 is the number that has just been verified on page two, and payload is
                // the verify sheet, used here only to read a string. The post takes the number as
                // verified, and the input gives way to the edit link.
                val number = p1 as String
                val n = owner as PostJobPageTwo
                val post = n.jobPost
                post.contactNumber = number
                post.isContactVerified = true
                hideView(n.binding.tilJobContact)
                hideView(n.binding.verifyMobile)
                showView(n.binding.tvCallEdit)
                n.binding.tvCallEdit.text = (payload as VerifyMobileBottomSheet).getString(2132017283)
                n.updateContactState(true)
                return Unit
            }

            7 -> {
                // Kind 7: the loading dialog closes for every result, Loading included. Only
                // Success and ErrorResult reach the thanks screen. A null referral or a null share
                // text shares an empty string.
                val result = p1 as ApiResult<*>
                (owner as WeakReference<LoadingDialog?>).get()?.dismiss()
                if (result != Loading) {
                    val fragment = payload as ThanksFragment
                    if (result is Success) {
                        val referralShare = result.data as ReferralShare?
                        val shareText = referralShare?.shareText?.toString() ?: ""
                        val shareSheet = AppShareBottomSheet()
                        val bundle = Bundle()
                        bundle.putString("share_text", shareText)
                        shareSheet.arguments = bundle
                        shareSheet.show(fragment.childFragmentManager, "AppShareBottomSheet")
                    } else if (result is ErrorResult) {
                        showError(fragment.requireContext(), AnalyticsLogger.errorMessage(result.throwable))
                    }
                }
                return Unit
            }

            8 -> {
                // Kind 8: the result of checking the phone OTP. On error the verify chip is
                // enabled again so the code can be resent, and the message is skipped when the
                // sheet has no context.
                val result = p1 as ApiResult<*>
                (owner as WeakReference<LoadingDialog?>).get()?.dismiss()
                val fragment = payload as VerifyMobileBottomSheet
                if (result is ErrorResult) {
                    fragment.context?.let { showError(it, AnalyticsLogger.errorMessage(result.throwable)) }
                    (fragment.requireBinding().chipVerify as Chip).isEnabled = true
                } else if (result is Success) {
                    // On success the number is logged and handed to onVerified before the toast
                    // and the dismiss, so the page records it while the sheet is still attached.
                    AnalyticsLogger.logFragmentEvent(
                        fragment,
                        AnalyticsEvent.VERIFY_MOBILE_OTP_VERIFIED,
                        hashMapOf(Pair("phone_no", fragment.phoneNumber))
                    )
                    fragment.onVerified?.invoke(fragment.phoneNumber)
                    fragment.context?.let { showToast(0, it, result.data.toString()) }
                    fragment.dismiss()
                }
                return Unit
            }

            9 -> {
                p1 as View
                owner as ChoiceAdapter
                return Unit
            }

            10 -> {
                // Kind 10: the completion is finished with null whatever throwable arrives. The
                // payload is only cast.
                p1 as Throwable?
                payload as TaskHandle
                (owner as TaskCompletion).complete(null)
                return Unit
            }

            12 -> {
                // Kinds 12, 14 and 18 share one shape: the close view dismisses the owner dialog,
                // then the keyboard is hidden using the view passed as payload.
                p1 as View
                (owner as LocalityBottomSheet).dismiss()
                hideKeyboard(payload as View)
                return Unit
            }

            13 -> {
                // Kind 13: a null list throws on !!. The first locality whose id equals the
                // payload string becomes the selection and is shown as a chip. No match leaves the
                // text input as it was.
                val localities = (p1 as List<Locality>?)!!
                val matches = localities.filter { it.id == payload as String }
                if (matches.isNotEmpty()) {
                    val locality = matches[0]
                    val fragment = owner as LocalityBottomSheet
                    fragment.selectedLocality = locality
                    hideView(fragment.binding.etLocality)
                    showView(fragment.binding.chipLocality)
                    fragment.binding.chipLocality.text = locality.name
                }
                return Unit
            }

            14 -> {
                p1 as View
                (owner as CompanyDetailsFragment).dismiss()
                hideKeyboard(payload as View)
                return Unit
            }

            16 -> {
                // Kind 16: the dialog's own list is cleared and refilled in place, and the adapter
                // is built on that same list. A null result leaves it empty. The payload id
                // preselects a matching locality.
                val localities = p1 as List<Locality>?
                val dialog = owner as CompanyDetailsFragment
                dialog.localities.clear()
                val list = dialog.localities
                list.addAll(localities ?: emptyList())
                val binding = dialog.binding
                val adapter = ListDropdownAdapter(dialog.requireContext(), list)
                (binding.actvLocality as AppCompatAutoCompleteTextView).setAdapter(adapter)
                val locality = list.firstOrNull { it.id == payload as String }
                if (locality != null) {
                    dialog.selectedLocality = locality
                    (dialog.binding.actvLocality as AppCompatAutoCompleteTextView).setText(locality.name)
                }
                return Unit
            }

            17 -> {
                // Kind 17: every city whose id equals the company's cityId is selected and its
                // localities fetched. localityId.toString() turns a null id into the text "null".
                // Any result other than Success, Loading included, asks for the "cities" metadata
                // again.
                val result = p1 as ApiResult<*>
                val fragment = owner as CompanyDetailsFragment
                if (result is Success) {
                    val cities = (result.data as List<LocationCity>?) ?: emptyList()
                    val adapter = ListDropdownAdapter(fragment.requireContext(), cities)
                    (fragment.binding.actvCity as AppCompatAutoCompleteTextView).setAdapter(adapter)
                    for (city in cities) {
                        val user = payload as User
                        val company = user.company
                        if (company?.cityId == city.id) {
                            fragment.selectedCity = city
                            (fragment.binding.actvCity as AppCompatAutoCompleteTextView).setText(city.name)
                            fragment.fetchLocalities(city, user.company?.localityId.toString())
                        }
                    }
                } else {
                    fragment.metadataVM.getMetadata(Metadata("cities", 1))
                }
                return Unit
            }

            18 -> {
                p1 as View
                (owner as CompanyLogoFragment).dismiss()
                hideKeyboard(payload as View)
                return Unit
            }

            19 -> {
                // Kind 19: the uploaded logo's url is saved under "company_logo" as it comes, null
                // included, and loaded into the round image view. An error shows a snackbar on the
                // dialog's scroll root.
                val result = p1 as ApiResult<*>
                (owner as WeakReference<LoadingDialog?>).get()?.dismiss()
                val dialogFragment = payload as CompanyLogoFragment
                if (result is Success) {
                    val logoUrl = (result.data as FileResponse?)?.url
                    PreferenceUtils.saveString(AppPrefs.preferences, "company_logo", logoUrl)
                    val logoView = dialogFragment.binding.ivCompanyLogo as CircleImageView
                    loadImage(logoView, (result.data as FileResponse?)?.url, 2131231273)
                } else if (result is ErrorResult) {
                    SnackbarUtils.showError(
                        dialogFragment.binding.rootView as NestedScrollView,
                        AnalyticsLogger.errorMessage(result.throwable)
                    )
                }
                return Unit
            }

            20 -> {
                // Kind 20: only a success whose data equals "DEACTIVATED" clears local data, and
                // DeactivateResultHandler case 5 handles the outcome while the view's lifecycle is
                // active. Any other success data does nothing.
                val result = p1 as ApiResult<*>
                (owner as WeakReference<LoadingDialog?>).get()?.dismiss()
                val t = payload as DeactivateOtpDialogFragment
                if (result is Success) {
                    if (result.data == "DEACTIVATED") {
                        val clearAll = t.profileVM.clearAll()
                        val clearHandler = DeactivateResultHandler(t, 5)
                        clearAll.observe(t.viewLifecycleOwner) { clearHandler(it) }
                    }
                } else if (result is ErrorResult) {
                    t.context?.let { showError(it, AnalyticsLogger.errorMessage(result.throwable)) }
                }
                return Unit
            }

            22 -> {
                val text = p1 as String
                val dialogFragment = owner as PersonalDetailsFragment2
                val user = dialogFragment.user
                if (user != null) {
                    val sameEmail = user.email.equals(text, true)
                    (payload as Ref.BooleanRef).element = !sameEmail
                    val binding = dialogFragment.binding
                    var message = ""
                    if (!sameEmail && !(binding.etEmail as EditText).text.isNullOrEmpty()) {
                        showView(dialogFragment.binding.tvMsg as AppCompatTextView)
                        message = "Note: You will need to re-verify the email id."
                    } else {
                        hideView(dialogFragment.binding.tvMsg as AppCompatTextView)
                    }
                    (binding.tvMsg as AppCompatTextView).text = message
                }
                return Unit
            }

            23 -> {
                // Kind 23: the Boolean is ignored. Each call hands the same captured selection to
                // the handler.
                p1 as Boolean
                (owner as UserSelectionHandler).invoke(payload as UserSelection)
                return Unit
            }

            24 -> {
                // Kind 24: the toggle is logged with its new state, then the update runs in the
                // view model's scope, which is tied to the view model rather than to any view.
                val status = p1 as Boolean
                AnalyticsLogger.logContextEvent(
                    owner as Context,
                    AnalyticsEvent.WHATSAPP_ENABLE_CLICKED,
                    hashMapOf(Pair("whatsapp_enabled", status.toString()))
                )
                val viewModel = payload as ProfileViewModel
                viewModel.viewModelScope.launch(block = UpdateWhatsAppTask(viewModel, status, null))
                return Unit
            }

            25 -> {
                // Kind 25: the transaction is called with p1 as its continuation and its value is
                // returned. Under Kotlin's suspend convention, that value may be the suspension
                // marker rather than a result.
                return ApplicantDao_Impl.applyInTransaction(
                    owner as ApplicantDao_Impl,
                    payload as Iterable<*>,
                    p1 as Continuation<Any?>
                )
            }

            26 -> {
                // Kind 26: inside a LazyColumn-style scope, each item of the loaded state gets one
                // ListItemRow that uses the payload function as its action.
                val scope = p1 as LazyListScope
                val items = (owner as LoadedState).items as List<Any?>
                val function = payload as (Any?) -> Unit
                scope.items(items) { item ->
                    ListItemRow(item, function)
                }
                return Unit
            }

            27 -> {
                // Kind 27: the keyboard is hidden and the click logged first. onCitySelected gets
                // the payload city only when it is non-null, and the picker closes either way.
                p1 as View
                val fragment = owner as LocalityFragment
                hideKeyboard(fragment.binding.etLocality as AppCompatEditText)
                AnalyticsLogger.logFragmentEvent(fragment, AnalyticsEvent.POST_PAGEONE_OTHER_CITY_CLICKED)
                val city = payload as LocationCity?
                if (city != null) {
                    fragment.onCitySelected?.invoke(city)
                }
                fragment.dismiss()
                return Unit
            }

            28 -> {
                // Kind 28: fromCohort is true only for the exact cohort "cohort_1". A null
                // showBanner or intentShown becomes false on the sheet.
                val result = p1 as ApiResult<*>
                val activity = payload as DashboardActivity
                if (result is Success) {
                    val sheet = owner as JobPostingDialog
                    sheet.fromCohort = (result.data as BannerData?)?.cohort == "cohort_1"
                    val bannerData = result.data as BannerData?
                    sheet.showBanner = bannerData?.showBanner ?: false
                    sheet.trackHandler = bannerData?.intentShown ?: false
                    AppPrefs.setPremiumBannerConfig(bannerData?.bannerConfig)
                    // The banner id is stored under the with-intent or the without-intent list
                    // only when showBanner is true. An intentShown of null stores it under
                    // neither.
                    if (bannerData?.showBanner == true && bannerData.intentShown == false) {
                        AnalyticsLogger.logActivityEvent(
                            activity, AnalyticsEvent.PREMIUM_BANNER_SHOWN,
                            hashMapOf(Pair("touchpoint", "job-posting"), Pair("intent_shown", bannerData.intentShown.toString()))
                        )
                        AppPrefs.setBannerWithoutIntent(bannerData.bannerId)
                    } else if (bannerData?.showBanner == true && bannerData.intentShown == true) {
                        AnalyticsLogger.logActivityEvent(
                            activity, AnalyticsEvent.PREMIUM_BANNER_SHOWN,
                            hashMapOf(Pair("touchpoint", "job-posting"), Pair("intent_shown", bannerData.intentShown.toString()))
                        )
                        AppPrefs.setBannerWithIntent(bannerData.bannerId)
                    }
                    // Both sheet actions capture the same result, and the number at the end tells
                    // JobPostedSheetAction which action it is.
                    sheet.onReferClick = JobPostedSheetAction(activity, result, 0)
                    sheet.onDismissAction = JobPostedSheetAction(activity, result, 1)
                    sheet.show(activity.supportFragmentManager, "JobPostedBS")
                } else if (result is ErrorResult) {
                    showActivityError(activity, AnalyticsLogger.errorMessage(result.throwable))
                }
                return Unit
            }

            // Kind 15: only CallbackDispatcherLibraryCases builds it.
            15 -> {
                // Kind 15: Loading is ignored. On success the entered company fields and the saved
                // logo url are logged, a toast shows, and a result is posted under the
                // profile-update key before the dialog closes.
                val result = p1 as ApiResult<*>
                if (result != Loading) {
                    val fragment = owner as CompanyDetailsFragment
                    if (result is Success) {
                        AnalyticsLogger.logFragmentEvent(
                            fragment, AnalyticsEvent.COMPANY_DETAILS_UPDATE_CLICKED, hashMapOf(
                                Pair("about_company", (fragment.binding.etAboutCompany as EditText).text.toString()),
                                Pair("company_logo", AppPrefs.preferences.getString("company_logo", "").toString()),
                                Pair("company_size", (fragment.binding.etCompanySize as EditText).text.toString()),
                                Pair("company_address", (fragment.binding.etCompanyAddress as EditText).text.toString())
                            )
                        )
                        showToast(0, fragment.requireContext(), fragment.getString(2132018082))
                        fragment.parentFragmentManager
                            .e0(ResultBundles.create(), "com.lanletra.recruiter.FRAGMENT_PROFILE_UPDATE")
                        fragment.dismiss()
                    } else if (result is ErrorResult) {
                        SnackbarUtils.showError(
                            fragment.binding.rootView as NestedScrollView,
                            AnalyticsLogger.errorMessage(result.throwable)
                        )
                    }
                }
                (payload as WeakReference<LoadingDialog?>).get()?.dismiss()
                return Unit
            }
        }
        // Kinds with no branch here, such as 11 and 21, do nothing and return Unit.
        return Unit
    }
}
