package app.startup

/**
 * The user actions the app's screens hand to their click handlers: the closure-certificate sheet
 * (REFERRAL_CLICK, DISMISS), the job cards (VIEW, DOWNLOAD, OPEN_PAYMENT, OPEN_UPGRADE), the
 * verification nudges, login, company profile and settings screens. Each handler switches on the
 * entries it offers.
 */
enum class CertificateAction {
    // Certificate, verification and job-card actions.
    REFERRAL_CLICK,
    DISMISS,
    DOCUMENTS_VERIFICATION,
    EMAIL_VERIFICATION,
    VIEW,
    DOWNLOAD,
    OPEN_PAYMENT,
    OPEN_UPGRADE,

    // Onboarding and login.
    Back,
    Next,
    GetStarted,
    StartHiringNow,
    GetJobNow,
    ChangeBaseUrl,
    TnC,
    PrivacyPolicy,

    // Company profile.
    EmailVerification,
    CompanyDocumentVerification,
    EditCompanyDetails,
    UploadLogo,
    ViewCompanyDocument,
    ChangeCompanyDocument,
    Deactivate,
    ContactUs,
    FAQ,

    // Settings.
    EditProfile,
    GiveFeedback,
    AppInfo,
    Privacy,
    TermsAndConditions,
    back,
    deactivate_account,
}
