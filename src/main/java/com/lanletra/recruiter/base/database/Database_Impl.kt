/*
 * Implements the abstract Database by opening the SQLite file through a RoomOpenHelper whose
 * delegate is a MigrationCallback, registering thirty-three tables for change tracking, and wiping
 * those same tables in clearAllTables. Each DAO accessor reads a Kotlin lazy delegate, so the DAO
 * is constructed on first use with this instance as its database and then reused. The two internal
 * hooks store the open handle, start the invalidation tracker and notify the builder's callbacks,
 * in that order. getRequiredTypeConverters tells Room which converter classes each DAO needs,
 * while both auto-migration methods return empty collections.
 */
package com.lanletra.recruiter.base.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import app.database.CategoryDao
import app.database.CategoryDaoImpl
import app.database.LocationDaoImpl
import app.database.LocationDao

import schema.MigrationCallback

import app.recruiter.serialization.ConfigDao
import app.recruiter.serialization.ConfigDaoImpl
import app.recruiter.serialization.JobMetaDao
import meta.JobMetaDaoImpl
import app.recruiter.serialization.ReasonDatabaseHolder

import com.lanletra.recruiter.base.entitiesv2.CandidatePhoneDao
import com.lanletra.recruiter.base.entitiesv2.CandidatePhoneDao_Impl
import com.lanletra.recruiter.base.entitiesv2.EventHashDao
import com.lanletra.recruiter.base.entitiesv2.EventHashDao_Impl
import com.lanletra.recruiter.base.entitiesv2.JobPostFieldDataDao
import com.lanletra.recruiter.base.entitiesv2.JobPostFieldDataDao_Impl
import com.lanletra.recruiter.base.entitiesv2.JobPostLimitDao
import com.lanletra.recruiter.base.entitiesv2.JobPostLimitDao_Impl
import com.lanletra.recruiter.base.entitiesv2.JobTitlesDao
import com.lanletra.recruiter.base.entitiesv2.JobTitlesDao_Impl
import com.lanletra.recruiter.base.entitiesv2.TrackingIdApiMapsDao
import com.lanletra.recruiter.base.entitiesv2.TrackingIdApiMapsDao_Impl
import com.lanletra.recruiter.data.database.LocalityDao
import com.lanletra.recruiter.data.database.LocalityDao_Impl
import com.lanletra.recruiter.data.entities.CallToActionDao
import com.lanletra.recruiter.data.entities.CallToActionDao_Impl
import com.lanletra.recruiter.data.entities.metadata.CandidateFeedbackOptionsDao
import com.lanletra.recruiter.data.entities.metadata.CandidateFeedbackOptionsDao_Impl
import com.lanletra.recruiter.data.entities.metadata.EnglishLevelDao
import com.lanletra.recruiter.data.entities.metadata.EnglishLevelDao_Impl
import com.lanletra.recruiter.data.entities.metadata.GenderDao
import com.lanletra.recruiter.data.entities.metadata.GenderDao_Impl
import com.lanletra.recruiter.data.entities.metadata.JobTypeDao
import com.lanletra.recruiter.data.entities.metadata.JobTypeDao_Impl
import com.lanletra.recruiter.data.entities.metadata.QualificationDao
import com.lanletra.recruiter.data.entities.metadata.QualificationDao_Impl
import com.lanletra.recruiter.data.entities.metadata.RecruiterRejectionReasonDao
import com.lanletra.recruiter.data.entities.metadata.RecruiterRejectionReasonDao_Impl
import com.lanletra.recruiter.data.entities.metadata.WorkingDayDao
import com.lanletra.recruiter.data.entities.metadata.WorkingDayDao_Impl
import com.lanletra.recruiter.data.entities.responsemanager.ApplicantDao
import com.lanletra.recruiter.data.entities.responsemanager.ApplicantDao_Impl
import com.lanletra.recruiter.data.entities.responsemanager.ImpressionDao
import com.lanletra.recruiter.data.entities.responsemanager.ImpressionDao_Impl
import com.lanletra.recruiter.data.entities.verification.CertificateDao
import com.lanletra.recruiter.data.entities.verification.CertificateDao_Impl
import com.lanletra.recruiter.data.entitiesv2.JdEditableDao
import com.lanletra.recruiter.data.entitiesv2.JdEditableDao_Impl
import com.lanletra.recruiter.data.entitiesv2.JobCertificateShownDao
import com.lanletra.recruiter.data.entitiesv2.JobCertificateShownDao_Impl
import com.lanletra.recruiter.data.entitiesv2.PerkDao
import com.lanletra.recruiter.data.entitiesv2.PerkDao_Impl
import com.lanletra.recruiter.data.entitiesv2.SessionDao
import com.lanletra.recruiter.data.entitiesv2.SessionDao_Impl
import com.lanletra.recruiter.data.entitiesv2.SessionManagementDao
import com.lanletra.recruiter.data.entitiesv2.SessionManagementDao_Impl

import jobpost.JobPostDaoHolder
import jobpost.JobPostDepositReasonDao
import jobpost.JobPostDepositReasonHolder
import jobpost.JobPostDepositTimeDao
import jobpost.JobPostDepositTimeHolder
import jobpost.MetadataDao
import jobpost.MetadataDatabaseHolder
import jobpost.WorkLocationTypeDao
import jobpost.WorkLocationTypeHolder

/**
 * The suppression covers the whole class, so new code added here also gets no unchecked-cast or
 * deprecation warnings.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class Database_Impl : Database() {
  /**
   * Each lazy field builds its DAO on the first accessor call and passes this database in, so the
   * DAO runs its queries through it. Kotlin's default lazy mode is synchronized, so concurrent
   * first calls still create only one instance per database object.
   */
  private val _applicantDao: Lazy<ApplicantDao> = lazy { ApplicantDao_Impl(this) }

  private val _certificateDao: Lazy<CertificateDao> = lazy { CertificateDao_Impl(this) }

  private val _candidateFeedbackOptionsDao: Lazy<CandidateFeedbackOptionsDao> = lazy { CandidateFeedbackOptionsDao_Impl(this) }

  private val _recruiterRejectionReasonDao: Lazy<RecruiterRejectionReasonDao> = lazy { RecruiterRejectionReasonDao_Impl(this) }

  private val _sessionManagementDao: Lazy<SessionManagementDao> = lazy { SessionManagementDao_Impl(this) }

  private val _jobCertificateShownDao: Lazy<JobCertificateShownDao> = lazy { JobCertificateShownDao_Impl(this) }

  private val _jobPostFieldDataDao: Lazy<JobPostFieldDataDao> = lazy { JobPostFieldDataDao_Impl(this) }

  private val _eventHashDao: Lazy<EventHashDao> = lazy { EventHashDao_Impl(this) }

  /**
   * Some fields build classes whose names do not end in _Impl, such as JobPostDepositReasonHolder
   * for the JobPostDepositReasonDao type. Each is still constructed only from this database.
   */
  private val _jobPostDepositReasonDao: Lazy<JobPostDepositReasonDao> = lazy { JobPostDepositReasonHolder(this) }

  private val _jobMetaDataDao: Lazy<JobMetaDao> = lazy { JobMetaDaoImpl(this) }

  private val _trackingIdApiMapsDao: Lazy<TrackingIdApiMapsDao> = lazy { TrackingIdApiMapsDao_Impl(this) }

  private val _jobPostLimitDao: Lazy<JobPostLimitDao> = lazy { JobPostLimitDao_Impl(this) }

  private val _candidatePhoneDao: Lazy<CandidatePhoneDao> = lazy { CandidatePhoneDao_Impl(this) }

  private val _locationDao: Lazy<LocationDao> = lazy { LocationDaoImpl(this) }

  private val _metadataDao: Lazy<MetadataDao> = lazy { MetadataDatabaseHolder(this) }

  /**
   * The field is named for categoryNudgeDao but typed and built as JobPostDaoHolder. The
   * categoryNudgeDao override near the end of the class reads it.
   */
  private val _categoryNudgeDao: Lazy<JobPostDaoHolder> = lazy { JobPostDaoHolder(this) }

  private val _jobTypeDao: Lazy<JobTypeDao> = lazy { JobTypeDao_Impl(this) }

  private val _callToActionDao: Lazy<CallToActionDao> = lazy { CallToActionDao_Impl(this) }

  private val _jdEditableDao: Lazy<JdEditableDao> = lazy { JdEditableDao_Impl(this) }

  private val _workingDayDao: Lazy<WorkingDayDao> = lazy { WorkingDayDao_Impl(this) }

  private val _genderDao: Lazy<GenderDao> = lazy { GenderDao_Impl(this) }

  private val _qualificationDao: Lazy<QualificationDao> = lazy { QualificationDao_Impl(this) }

  private val _englishLevelDao: Lazy<EnglishLevelDao> = lazy { EnglishLevelDao_Impl(this) }

  private val _perkDao: Lazy<PerkDao> = lazy { PerkDao_Impl(this) }

  private val _jobTitlesDao: Lazy<JobTitlesDao> = lazy { JobTitlesDao_Impl(this) }

  private val _configDao: Lazy<ConfigDao> = lazy { ConfigDaoImpl(this) }

  private val _jobPostDepositTimeDao: Lazy<JobPostDepositTimeDao> = lazy { JobPostDepositTimeHolder(this) }

  private val _reasonDao: Lazy<ReasonDatabaseHolder> = lazy { ReasonDatabaseHolder(this) }

  private val _workLocationTypeDao: Lazy<WorkLocationTypeDao> = lazy { WorkLocationTypeHolder(this) }

  private val _categoryDao: Lazy<CategoryDao> = lazy { CategoryDaoImpl(this) }

  /**
   * RoomDatabase calls this with the builder's configuration. The helper comes from the builder's
   * sqliteOpenHelperFactory, so the factory chosen on the builder decides how the file is actually
   * opened.
   */
  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Schema identity hash and legacy identity hash
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, MigrationCallback(this),
        "5129ff57834b18c1c58774761a135ac7", "c70c1544a49325bbe8a8744a9f141f49")
    // config.name is passed through unchanged, and a null name gives an in-memory database, so the
    // builder's choice between memory and a file carries through.
    val _sqlConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
      .name(config.name).callback(_openCallback)
      .build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqlConfig)
    return _helper
  }

  /**
   * Observers are refreshed only when one of the tables named here is written. A table left out of
   * this list would never trigger updates to queries watching it.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps are empty, so no table has a shadow table and no view is mapped to base tables.
    // Only the base tables listed below can be observed.
    val _shadowTablesMap: HashMap<String, String> = HashMap(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap(0)
    // These thirty-three names match, in the same order, the tables cleared in clearAllTables,
    // which keeps the observed set and the wiped set in step.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "JobTitles", "config", "session", "jobMetaData",
        "location_city", "locality", "reason", "CallToAction", "JdEditable", "metadata",
        "working_days", "job_type", "gender", "qualification", "english_level", "perks",
        "category", "Applicant", "impressions", "certificates", "candidate_feedback_options",
        "recruiter_reject_reasons", "session_management", "JobCertificateShown", "jobPostFieldData",
        "eventHash", "job_post_deposit_reason", "job_post_deposit_time", "TrackingIdApiMaps",
        "JobPostLimit", "CandidatePhone", "work_location_type", "Category_Nudge_Data")
  }

  /**
   * Empties every table in one transaction, so readers never see a half-cleared database. If any
   * DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls back all the
   * deletes.
   */
  public override fun clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, since
    // the deletes and the VACUUM below can take a long time.
    super.assertNotMainThread()
    // Fetching the writable database opens the file first if it is not open yet, which may run the
    // open callbacks before any row is deleted.
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // Room's own beginTransaction and endTransaction are used rather than _db's, so the
      // invalidation tracker syncs its triggers first and refreshes observers after the commit.
      super.beginTransaction()
      // A DELETE with no WHERE removes every row but keeps each table and its indices, so the
      // schema is still in place on the next open.
      _db.execSQL("DELETE FROM `JobTitles`")
      _db.execSQL("DELETE FROM `config`")
      _db.execSQL("DELETE FROM `session`")
      _db.execSQL("DELETE FROM `jobMetaData`")
      _db.execSQL("DELETE FROM `location_city`")
      _db.execSQL("DELETE FROM `locality`")
      _db.execSQL("DELETE FROM `reason`")
      _db.execSQL("DELETE FROM `CallToAction`")
      _db.execSQL("DELETE FROM `JdEditable`")
      _db.execSQL("DELETE FROM `metadata`")
      _db.execSQL("DELETE FROM `working_days`")
      _db.execSQL("DELETE FROM `job_type`")
      _db.execSQL("DELETE FROM `gender`")
      _db.execSQL("DELETE FROM `qualification`")
      _db.execSQL("DELETE FROM `english_level`")
      _db.execSQL("DELETE FROM `perks`")
      _db.execSQL("DELETE FROM `category`")
      _db.execSQL("DELETE FROM `Applicant`")
      _db.execSQL("DELETE FROM `impressions`")
      _db.execSQL("DELETE FROM `certificates`")
      _db.execSQL("DELETE FROM `candidate_feedback_options`")
      _db.execSQL("DELETE FROM `recruiter_reject_reasons`")
      _db.execSQL("DELETE FROM `session_management`")
      _db.execSQL("DELETE FROM `JobCertificateShown`")
      _db.execSQL("DELETE FROM `jobPostFieldData`")
      _db.execSQL("DELETE FROM `eventHash`")
      _db.execSQL("DELETE FROM `job_post_deposit_reason`")
      _db.execSQL("DELETE FROM `job_post_deposit_time`")
      _db.execSQL("DELETE FROM `TrackingIdApiMaps`")
      _db.execSQL("DELETE FROM `JobPostLimit`")
      _db.execSQL("DELETE FROM `CandidatePhone`")
      _db.execSQL("DELETE FROM `work_location_type`")
      _db.execSQL("DELETE FROM `Category_Nudge_Data`")
      // This is reached only if all thirty-three statements succeeded, and it marks the deletes to
      // be committed.
      super.setTransactionSuccessful()
    } finally {
      // Runs on both success and failure: it commits or rolls back, then lets Room notify
      // observers of the changed tables.
      super.endTransaction()
      // A full WAL checkpoint copies committed pages from the write-ahead log into the main file
      // before VACUUM, and it does nothing when the file is not in WAL mode. The cursor is closed
      // at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite cannot VACUUM inside a transaction. When clearAllTables runs within an outer
      // transaction, ending the nested one leaves inTransaction true, so only the deletes happen
      // and they land when the outer transaction commits.
      if (!_db.inTransaction()) {
        // Rebuilds the file to reclaim the pages the deletes freed, so the on-disk size shrinks
        // after clearing.
        _db.execSQL("VACUUM")
      }
    }
  }

  /** Run by MigrationCallback once the file's tables are made: the builder's callbacks see it. */
  internal fun onDatabaseCreated(db: SupportSQLiteDatabase) {
    // The safe call skips the loop when the builder registered no callbacks; otherwise each
    // callback gets onCreate in the order it was registered.
    mCallbacks?.forEach { it.onCreate(db) }
  }

  /**
   * Run by MigrationCallback each time the file opens: keeps the open handle, starts change
   * tracking, then the builder's callbacks see it.
   */
  internal fun onDatabaseOpened(db: SupportSQLiteDatabase) {
    // The handle is stored before the tracker starts and before the callbacks run, so anything
    // they query through this database already uses the new handle.
    mDatabase = db
    // Tracking starts before onOpen callbacks run, so writes those callbacks make are already seen
    // by the tracker.
    internalInitInvalidationTracker(db)
    mCallbacks?.forEach { it.onOpen(db) }
  }

  /**
   * Returns a new empty list whatever specs are passed in, so this class supplies no automatic
   * migration steps.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * The set is empty, so the builder need not be given any AutoMigrationSpec instances.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Maps each DAO type to the converter classes its code uses, and Room checks while setting up
   * the database that each listed converter was supplied. An emptyList entry means that DAO needs
   * none. The map has thirty-three keys, including LocalityDao, SessionDao and ImpressionDao,
   * which have no accessor in this class.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap.put(JobTitlesDao::class.java, JobTitlesDao_Impl.getRequiredConverters())
    // Every type built by a class not ending in _Impl, such as JobMetaDaoImpl, ConfigDaoImpl or a
    // Holder class, gets a fixed emptyList here. Each _Impl type reports its own list through
    // getRequiredConverters, so a converter one of the former starts to use is not covered until
    // its entry changes.
    _typeConvertersMap.put(JobMetaDao::class.java, emptyList())
    _typeConvertersMap.put(LocalityDao::class.java, LocalityDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LocationDao::class.java, emptyList())
    _typeConvertersMap.put(ReasonDatabaseHolder::class.java, emptyList())
    _typeConvertersMap.put(CallToActionDao::class.java, CallToActionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ConfigDao::class.java, emptyList())
    _typeConvertersMap.put(SessionDao::class.java, SessionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(JdEditableDao::class.java, JdEditableDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MetadataDao::class.java, emptyList())
    _typeConvertersMap.put(WorkingDayDao::class.java, WorkingDayDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(JobTypeDao::class.java, JobTypeDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(GenderDao::class.java, GenderDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(QualificationDao::class.java, QualificationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(EnglishLevelDao::class.java, EnglishLevelDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PerkDao::class.java, PerkDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CategoryDao::class.java, emptyList())
    _typeConvertersMap.put(ApplicantDao::class.java, ApplicantDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ImpressionDao::class.java, ImpressionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CertificateDao::class.java, CertificateDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CandidateFeedbackOptionsDao::class.java, CandidateFeedbackOptionsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RecruiterRejectionReasonDao::class.java, RecruiterRejectionReasonDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SessionManagementDao::class.java, SessionManagementDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(JobCertificateShownDao::class.java, JobCertificateShownDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(JobPostFieldDataDao::class.java, JobPostFieldDataDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(EventHashDao::class.java, EventHashDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TrackingIdApiMapsDao::class.java, TrackingIdApiMapsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(JobPostDepositTimeDao::class.java, emptyList())
    _typeConvertersMap.put(JobPostDepositReasonDao::class.java, emptyList())
    _typeConvertersMap.put(JobPostLimitDao::class.java, JobPostLimitDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CandidatePhoneDao::class.java, CandidatePhoneDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(WorkLocationTypeDao::class.java, emptyList())
    _typeConvertersMap.put(JobPostDaoHolder::class.java, emptyList())
    return _typeConvertersMap
  }

  /**
   * Reading .value builds ApplicantDao_Impl on the first call and returns that same object on
   * every later call for this database instance.
   */
  public override fun applicantDao(): ApplicantDao = _applicantDao.value

  public override fun certificateDao(): CertificateDao = _certificateDao.value

  public override fun candidateFeedbackOptionsDao(): CandidateFeedbackOptionsDao =
      _candidateFeedbackOptionsDao.value

  public override fun recruiterRejectionReasonDao(): RecruiterRejectionReasonDao =
      _recruiterRejectionReasonDao.value

  public override fun sessionManagementDao(): SessionManagementDao = _sessionManagementDao.value

  public override fun jobCertificateShownDao(): JobCertificateShownDao = _jobCertificateShownDao.value

  public override fun jobPostFieldDataDao(): JobPostFieldDataDao = _jobPostFieldDataDao.value

  public override fun eventHashDao(): EventHashDao = _eventHashDao.value

  public override fun jobPostDepositReasonDao(): JobPostDepositReasonDao = _jobPostDepositReasonDao.value

  public override fun jobMetaDataDao(): JobMetaDao = _jobMetaDataDao.value

  public override fun trackingIdApiMapsDao(): TrackingIdApiMapsDao = _trackingIdApiMapsDao.value

  public override fun jobPostLimitDao(): JobPostLimitDao = _jobPostLimitDao.value

  public override fun candidatePhoneDao(): CandidatePhoneDao = _candidatePhoneDao.value

  public override fun locationDao(): LocationDao = _locationDao.value

  public override fun metadataDao(): MetadataDao = _metadataDao.value

  /**
   * Returns the JobPostDaoHolder built by the _categoryNudgeDao field, keeping the name and return
   * type declared on Database.
   */
  public override fun categoryNudgeDao(): JobPostDaoHolder = _categoryNudgeDao.value

  public override fun jobTypeDao(): JobTypeDao = _jobTypeDao.value

  public override fun callToActionDao(): CallToActionDao = _callToActionDao.value

  public override fun jdEditableDao(): JdEditableDao = _jdEditableDao.value

  public override fun workingDayDao(): WorkingDayDao = _workingDayDao.value

  public override fun genderDao(): GenderDao = _genderDao.value

  public override fun qualificationDao(): QualificationDao = _qualificationDao.value

  public override fun englishLevelDao(): EnglishLevelDao = _englishLevelDao.value

  public override fun perkDao(): PerkDao = _perkDao.value

  public override fun jobTitlesDao(): JobTitlesDao = _jobTitlesDao.value

  public override fun configDao(): ConfigDao = _configDao.value

  public override fun jobPostDepositTimeDao(): JobPostDepositTimeDao = _jobPostDepositTimeDao.value

  public override fun reasonDao(): ReasonDatabaseHolder = _reasonDao.value

  public override fun workLocationTypeDao(): WorkLocationTypeDao = _workLocationTypeDao.value

  /**
   * Like every other accessor here, this never returns null, because each lazy initializer
   * constructs its DAO directly.
   */
  public override fun categoryDao(): CategoryDao = _categoryDao.value
}
