package di

import app.components.ComponentManager
import app.dashboard.ActiveJobsFragment
import app.database.RecruiterTypeConverters
import app.di3.LocationComponent
import app.ui.text.Utils
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment
import com.lanletra.recruiter.ui.postjob.EmailVerificationFragment
import com.lanletra.recruiter.ui.postjob.EmailVerifiedFragment
import com.lanletra.recruiter.ui.profile.ProfileFragment
import com.lanletra.recruiter.ui.verification.DocumentVerificationFragment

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

    /** The active-jobs list's job-post and profile view models, from a fragment component of its own. */
    fun inject(fragment: ActiveJobsFragment) {
        val component = ComponentManager(fragment).generatedComponent() as LocationComponent
        fragment.jobPostVM = component.viewModelComponent.jobPostViewModel()
        fragment.profileVM = component.viewModelComponent.profileViewModel()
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
}
