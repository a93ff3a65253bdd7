/*
 * A single provider class hands out many dependencies, and the constant index chosen at
 * construction decides which one get() returns. Most indexes fetch the Room Database from
 * module.gbHelper, cast it, and return one of its DAOs after a ProvisionChecks.checkProvided call.
 * Other indexes build the database itself, type converters, a text Utils, Google sign-in options
 * and client, and two API repositories on top of module.createApi(). No state is kept between
 * calls, so each get() call repeats its lookup or construction.
 */
package app.di3

import android.os.Looper
import app.applicant.feedback.JobApiRepository
import app.company.data.JobRepository
import app.database.RecruiterTypeConverters
import app.db.DatabaseCallback
import androidx.room.Room
import app.di.Provider
import app.inject.ProvisionChecks
import app.ui.text.Utils
import app.util.UiHelpers
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.database.Database

/**
 * Supplies the database, its DAOs and other app-wide dependencies, chosen by index.
 */
class DaoProvider( val module: AppComponent, val index:Int) : Provider<Any> {

    /**
     * Returns the dependency selected by index. An index outside 0 to 36 throws AssertionError.
     */
    public override fun get(): Any {
        // The index is fixed for the lifetime of this provider, so one instance always returns the
        // same kind of object; for example, DaoProvider(component, 6).get() returns
        // database.categoryDao().
        when (index) {
            // This pattern is shared by the DAO cases: the cast to Database throws
            // ClassCastException if gbHelper yields another type, and the DAO goes through
            // ProvisionChecks.checkProvided before it is returned.
            0 -> {
                val database = module.gbHelper.get() as Database
                val dao = database.eventHashDao()
                ProvisionChecks.checkProvided(dao)
                return dao
            }
            // Builds the Room database named app_db from the component's context; each call with
            // index 1 creates a new Database object through builder.build().
            1 -> {
                val context = module.module.context
                ProvisionChecks.checkProvided(context)
                val builder = Room.databaseBuilder(context, Database::class.java, "app_db")
                val callback = DatabaseCallback()
                // DatabaseCallback is registered before build(), so Room can invoke it on its
                // create and open events.
                builder.addCallback(callback)
                // When no migration path exists for a version upgrade, Room drops and recreates
                // the tables instead of failing, and stored rows are lost.
                builder.fallbackToDestructiveMigration()
                // The same destructive rebuild applies when the installed schema version is newer
                // than the code's, as after a downgrade.
                builder.fallbackToDestructiveMigrationOnDowngrade()
                return builder.build()
            }
            2 -> {
                val database = module.gbHelper.get() as Database
                val dao = database.sessionManagementDao()
                ProvisionChecks.checkProvided(dao)
                return dao
            }
            3 -> {
                val database = module.gbHelper.get() as Database
                val dao = database.jobMetaDataDao()
                ProvisionChecks.checkProvided(dao)
                return dao
            }
            4 -> {
                val database = module.gbHelper.get() as Database
                val dao = database.jobPostFieldDataDao()
                ProvisionChecks.checkProvided(dao)
                return dao
            }
            5 -> {
                val database = module.gbHelper.get() as Database
                val dao = database.jobPostLimitDao()
                ProvisionChecks.checkProvided(dao)
                return dao
            }
            6 -> {
                val database = module.gbHelper.get() as Database
                val dao = database.categoryDao()
                ProvisionChecks.checkProvided(dao)
                return dao
            }
            7 -> {
                val database = module.gbHelper.get() as Database
                val dao = database.jobTitlesDao()
                ProvisionChecks.checkProvided(dao)
                return dao
            }
            8 -> {
                val database = module.gbHelper.get() as Database
                val dao = database.genderDao()
                ProvisionChecks.checkProvided(dao)
                return dao
            }
            9 -> {
                val database = module.gbHelper.get() as Database
                val dao = database.locationDao()
                ProvisionChecks.checkProvided(dao)
                return dao
            }
            10 -> {
                val database = module.gbHelper.get() as Database
                val dao = database.jobPostDepositTimeDao()
                ProvisionChecks.checkProvided(dao)
                return dao
            }
            11 -> {
                val database = module.gbHelper.get() as Database
                val dao = database.workLocationTypeDao()
                ProvisionChecks.checkProvided(dao)
                return dao
            }
            12 -> {
                val database = module.gbHelper.get() as Database
                val dao = database.applicantDao()
                ProvisionChecks.checkProvided(dao)
                return dao
            }
            13 -> {
                val database = module.gbHelper.get() as Database
                val dao = database.candidatePhoneDao()
                ProvisionChecks.checkProvided(dao)
                return dao
            }
            // The type converters need no context or database, so they are created directly with
            // no provision check.
            14 -> return RecruiterTypeConverters()
            15 -> {
                val database = module.gbHelper.get() as Database
                val dao = database.jobCertificateShownDao()
                ProvisionChecks.checkProvided(dao)
                return dao
            }
            16 -> {
                val database = module.gbHelper.get() as Database
                val dao = database.jdEditableDao()
                ProvisionChecks.checkProvided(dao)
                return dao
            }
            17 -> {
                val database = module.gbHelper.get() as Database
                val dao = database.categoryNudgeDao()
                ProvisionChecks.checkProvided(dao)
                return dao
            }
            18 -> {
                val database = module.gbHelper.get() as Database
                val dao = database.reasonDao()
                ProvisionChecks.checkProvided(dao)
                return dao
            }
            19 -> {
                val database = module.gbHelper.get() as Database
                val dao = database.callToActionDao()
                ProvisionChecks.checkProvided(dao)
                return dao
            }
            20 -> {
                val database = module.gbHelper.get() as Database
                val dao = database.certificateDao()
                ProvisionChecks.checkProvided(dao)
                return dao
            }
            21 -> {
                val database = module.gbHelper.get() as Database
                val dao = database.candidateFeedbackOptionsDao()
                ProvisionChecks.checkProvided(dao)
                return dao
            }
            22 -> {
                val database = module.gbHelper.get() as Database
                val dao = database.recruiterRejectionReasonDao()
                ProvisionChecks.checkProvided(dao)
                return dao
            }
            // Index 23 calls locationDao(), the same accessor as index 9, so both indexes give a
            // DAO of the same type.
            23 -> {
                val database = module.gbHelper.get() as Database
                val dao = database.locationDao()
                ProvisionChecks.checkProvided(dao)
                return dao
            }
            24 -> {
                // Unlike the DAO cases, this builds a new Utils around the component context on
                // every call instead of going through the database.
                val context = module.module.context
                ProvisionChecks.checkProvided(context)
                return Utils(context)
            }
            25 -> {
                val database = module.gbHelper.get() as Database
                val dao = database.workingDayDao()
                ProvisionChecks.checkProvided(dao)
                return dao
            }
            26 -> {
                val database = module.gbHelper.get() as Database
                val dao = database.jobTypeDao()
                ProvisionChecks.checkProvided(dao)
                return dao
            }
            27 -> {
                val database = module.gbHelper.get() as Database
                val dao = database.qualificationDao()
                ProvisionChecks.checkProvided(dao)
                return dao
            }
            28 -> {
                val database = module.gbHelper.get() as Database
                val dao = database.englishLevelDao()
                ProvisionChecks.checkProvided(dao)
                return dao
            }
            29 -> {
                val database = module.gbHelper.get() as Database
                val dao = database.perkDao()
                ProvisionChecks.checkProvided(dao)
                return dao
            }
            30 -> {
                val database = module.gbHelper.get() as Database
                val dao = database.trackingIdApiMapsDao()
                ProvisionChecks.checkProvided(dao)
                return dao
            }
            31 -> {
                // The sign-in client combines the object UiHelpers.getApplication returns for the
                // component context with the options from signInOptionsProvider.
                val application = UiHelpers.getApplication(module.module.context)
                ProvisionChecks.checkProvided(application)
                // The cast throws ClassCastException if signInOptionsProvider yields anything
                // other than GoogleSignInOptions, such as the object index 32 builds.
                val options = module.signInOptionsProvider.get() as GoogleSignInOptions
                com.google.android.gms.common.internal.Preconditions.checkNotNull(options)
                return GoogleSignIn.getClient(application, options)
            }
            32 -> {
                val context = UiHelpers.getApplication(module.module.context)
                ProvisionChecks.checkProvided(context)
                // The default sign-in options with the e-mail scope and an ID token for the server
                // client id from resources.
                val clientId = context.getString(R.string.default_web_client_id)
                return GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestIdToken(clientId)
                    .build()
            }
            33 -> {
                // Each call makes its own API object via module.createApi() and wraps it in a
                // fresh JobApiRepository; nothing is cached here.
                val api = module.createApi()
                return JobApiRepository(api)
            }
            // This uses the same approach as index 33 but wraps the result in JobRepository, so
            // each repository gets the API object from its own createApi() call.
            34 -> return JobRepository(module.createApi())
            // metadataDao and jobPostDepositReasonDao follow the same fetch, cast and check steps
            // as the earlier DAO cases.
            35 -> {
                val database = module.gbHelper.get() as Database
                val dao = database.metadataDao()
                ProvisionChecks.checkProvided(dao)
                return dao
            }
            // 36 is the highest index handled; index 37 or any negative index falls through to the
            // else branch and throws an AssertionError carrying that index.
            36 -> {
                val database = module.gbHelper.get() as Database
                val dao = database.jobPostDepositReasonDao()
                ProvisionChecks.checkProvided(dao)
                return dao
            }
            else -> throw AssertionError(index)
        }
    }
}
