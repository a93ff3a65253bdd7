package di

import app.components.ComponentManager
import app.credit.CreditPlanBottomSheet
import app.dashboard.ActiveJobsFragment
import app.dashboard3.NpsDialogFragment
import app.solrobex.CandidateFeedbackFragment
import app.database.RecruiterTypeConverters
import app.di3.LocationComponent
import app.profile.BasicDetailsFragment
import app.profile.CompanyNameAndLogoFragment
import app.profile.CompanyDetailsFragment
import app.profile.OtpVerifyFragment
import app.profile.PersonalDetailsFragment
import app.profile.PersonalDetailsFragment2
import app.ui.text.Utils
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.data.repository.OTPRepository
import com.lanletra.recruiter.data.viewModels.OtpViewModel
import com.lanletra.recruiter.ui.login.LoginFragment
import com.lanletra.recruiter.ui.login.OtpFragment
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment
import com.lanletra.recruiter.ui.postjob.EmailVerificationFragment
import com.lanletra.recruiter.ui.postjob.EmailVerifiedFragment
import com.lanletra.recruiter.ui.postjob.VerifyYourselfFragment
import com.lanletra.recruiter.ui.profile.ProfileFragment
import com.lanletra.recruiter.ui.verification.DocumentVerificationFragment
import com.lanletra.recruiter.ui.verification.DocumentViewerFragment

/** Field injection of the screens that ask for it in onCreate, from their fragment component. */
object Injector {

    /** The document screen's type converters and its profile and metadata view models. */
    fun inject(fragment: DocumentVerificationFragment) {
        val component = fragment.generatedComponent() as LocationComponent
        fragment.converters =
            component.applicationComponent.convertersProvider.get() as RecruiterTypeConverters
        fragment.profileVM = component.viewModelComponent.profileViewModel()
        fragment.metadataVM = component.viewModelComponent.metadataViewModel()
    }

    /** The document viewer's metadata view model. */
    fun inject(fragment: DocumentViewerFragment) {
        val component = fragment.generatedComponent() as LocationComponent
        fragment.metadataVM = component.viewModelComponent.metadataViewModel()
    }

    /** The active-jobs list's job-post and profile view models, from a fragment component of its own. */
    fun inject(fragment: ActiveJobsFragment) {
        val component = ComponentManager(fragment).generatedComponent() as LocationComponent
        fragment.jobPostVM = component.viewModelComponent.jobPostViewModel()
        fragment.profileVM = component.viewModelComponent.profileViewModel()
    }

    /** The candidate feedback sheet's metadata and applicant view models, from a fragment component of its own. */
    fun inject(fragment: CandidateFeedbackFragment) {
        val component = ComponentManager(fragment).generatedComponent() as LocationComponent
        fragment.metadataVM = component.viewModelComponent.metadataViewModel()
        fragment.applicantVM = component.viewModelComponent.applicantViewModel()
    }

    /** The applicants screen's job-post, applicant, profile and metadata view models and converters. */
    fun inject(fragment: SolroBexFragment) {
        val component = fragment.generatedComponent() as LocationComponent
        fragment.converters =
            component.applicationComponent.convertersProvider.get() as RecruiterTypeConverters
        fragment.jobPostVM = component.viewModelComponent.jobPostViewModel()
        fragment.applicantVM = component.viewModelComponent.applicantViewModel()
        fragment.profileVM = component.viewModelComponent.profileViewModel()
        fragment.metadataVM = component.viewModelComponent.metadataViewModel()
    }

    /** The NPS sheet's app and metadata view models, from the component its Hilt base already cast. */
    fun inject(fragment: NpsDialogFragment, component: LocationComponent) {
        fragment.appViewModel = component.viewModelComponent.appViewModel()
        fragment.metadataVM = component.viewModelComponent.metadataViewModel()
    }

    /** The profile screen's profile and metadata view models, utils, API and converters. */
    fun inject(fragment: ProfileFragment) {
        val component = fragment.generatedComponent() as LocationComponent
        fragment.converters =
            component.applicationComponent.convertersProvider.get() as RecruiterTypeConverters
        fragment.profileVM = component.viewModelComponent.profileViewModel()
        fragment.metadataVM = component.viewModelComponent.metadataViewModel()
        fragment.utils = component.applicationComponent.utilsProvider.get() as Utils
        fragment.recruiterApi = component.applicationComponent.recruiterApi()
    }

    /** The personal-details form's profile view model, API, converters and network utils, from a fragment component of its own. */
    fun inject(fragment: PersonalDetailsFragment) {
        val component = ComponentManager(fragment).generatedComponent() as LocationComponent
        fragment.converters =
            component.applicationComponent.convertersProvider.get() as RecruiterTypeConverters
        fragment.profileVM = component.viewModelComponent.profileViewModel()
        fragment.apiInterface = component.applicationComponent.recruiterApi()
        fragment.utils = component.applicationComponent.utilsProvider.get() as Utils
    }

    /** The second personal-details form's profile view model, from a fragment component of its own. */
    fun inject(fragment: PersonalDetailsFragment2) {
        val component = ComponentManager(fragment).generatedComponent() as LocationComponent
        fragment.profileVM = component.viewModelComponent.profileViewModel()
    }

    /** The phone-change OTP dialog's profile view model and network utils, from a fragment component of its own. */
    fun inject(fragment: OtpVerifyFragment) {
        val component = ComponentManager(fragment).generatedComponent() as LocationComponent
        fragment.profileVM = component.viewModelComponent.profileViewModel()
        fragment.navigator = component.applicationComponent.utilsProvider.get() as Utils
    }

    /** The company-logo sheet's API, profile view model and utils. */
    fun inject(fragment: CompanyNameAndLogoFragment) {
        val component = ComponentManager(fragment).generatedComponent() as LocationComponent
        fragment.apiInterface = component.applicationComponent.recruiterApi()
        fragment.profileVM = component.viewModelComponent.profileViewModel()
        fragment.utils = component.applicationComponent.utilsProvider.get() as Utils
    }

    /** The company form's profile, metadata and location view models, utils and converters. */
    fun inject(fragment: CompanyDetailsFragment) {
        val component = ComponentManager(fragment).generatedComponent() as LocationComponent
        fragment.profileVM = component.viewModelComponent.profileViewModel()
        fragment.uiHelper = component.applicationComponent.utilsProvider.get() as Utils
        fragment.converters =
            component.applicationComponent.convertersProvider.get() as RecruiterTypeConverters
        fragment.metadataVM = component.viewModelComponent.metadataViewModel()
        fragment.locationVM = component.locationViewModel()
    }

    /** The second company sheet's location view model. */
    fun inject(fragment: BasicDetailsFragment) {
        val component = ComponentManager(fragment).generatedComponent() as LocationComponent
        fragment.locationVM = component.locationViewModel()
    }

    /** The e-mail verification screen's profile and job-post view models and converters. */
    fun inject(fragment: EmailVerificationFragment) {
        val component = fragment.generatedComponent() as LocationComponent
        fragment.converters =
            component.applicationComponent.convertersProvider.get() as RecruiterTypeConverters
        fragment.profileVM = component.viewModelComponent.profileViewModel()
        fragment.appViewModel = component.viewModelComponent.jobPostViewModel()
    }

    /** The e-mail verified screen's converters. */
    fun inject(fragment: EmailVerifiedFragment) {
        val component = ComponentManager(fragment).generatedComponent() as LocationComponent
        fragment.converters =
            component.applicationComponent.convertersProvider.get() as RecruiterTypeConverters
    }

    /** The job-review screen's converters, from a fragment component of its own. */
    fun inject(fragment: VerifyYourselfFragment) {
        val component = ComponentManager(fragment).generatedComponent() as LocationComponent
        fragment.converters =
            component.applicationComponent.convertersProvider.get() as RecruiterTypeConverters
    }

    /** The credit plans sheet's job-post view model, from a fragment component of its own. */
    fun inject(fragment: CreditPlanBottomSheet) {
        val component = ComponentManager(fragment).generatedComponent() as LocationComponent
        fragment.jobPostVM = component.viewModelComponent.jobPostViewModel()
    }

    /** The old phone screen's network utils. */
    fun inject(fragment: LoginFragment) {
        val component = fragment.generatedComponent() as LocationComponent
        fragment.utils = component.applicationComponent.utilsProvider.get() as Utils
    }

    /** The old OTP screen's session, OTP view model (as the v2 login makes it) and network utils. */
    fun inject(fragment: OtpFragment) {
        val component = fragment.generatedComponent() as LocationComponent
        fragment.userSession = AppPrefs
        fragment.otpViewModel = OtpViewModel(OTPRepository(component.applicationComponent.createApi()))
        fragment.utils = component.applicationComponent.utilsProvider.get() as Utils
    }
}
