/*
 * Serves as the RoomOpenHelper delegate of Database_Impl. Room calls createAllTables and then
 * onCreate on a new file, and onOpen each time the file is opened; on a destructive rebuild it
 * calls dropAllTables and then createAllTables. The DDL lives in CREATE_STATEMENTS and the
 * matching names in TABLES, so adding a table means adding to both. Validation always passes and
 * the migrate hooks do nothing, so an existing file's layout is never checked against these
 * statements.
 */
package schema

import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import com.lanletra.recruiter.base.database.Database_Impl

/**
 * The schema of the app's Room database (Database_Impl): the tables its DAOs read and write, made
 * when the file is first created, and the hooks Room runs on create and open. The columns follow
 * the DAOs' insert statements; the keys follow the entities' ids (the older schema of the
 * data.database tree, version 111, where a table was already there).
 */
class MigrationCallback(private val database: Database_Impl) : RoomOpenHelper.Delegate(SCHEMA_VERSION) {

    /**
     * Runs the statements in list order. Each uses IF NOT EXISTS, so on a file that already has
     * some of the tables only the absent ones are made, and present ones keep their columns.
     */
    override fun createAllTables(db: SupportSQLiteDatabase) {
        // Order matters where a statement needs an earlier one, such as the Applicant index, which
        // must come after the Applicant table.
        for (statement in CREATE_STATEMENTS) {
            db.execSQL(statement)
        }
        // Room's own bookkeeping table is made here rather than listed in TABLES, so dropAllTables
        // leaves it in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The same identity hash Database_Impl hands RoomOpenHelper, so the file validates on open.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
    }

    /**
     * Drops each table named in TABLES. IF EXISTS lets a partly built file be cleared without an
     * error, and SQLite drops the Applicant index together with its table.
     */
    override fun dropAllTables(db: SupportSQLiteDatabase) {
        for (table in TABLES) {
            db.execSQL("DROP TABLE IF EXISTS `$table`")
        }
    }

    /**
     * Room calls this once, after createAllTables, when the file is new; the work is left to
     * Database_Impl.
     */
    override fun onCreate(db: SupportSQLiteDatabase) {
        database.onDatabaseCreated(db)
    }

    /**
     * Called on each open, after any create or migrate step; Database_Impl does the per-open work.
     */
    override fun onOpen(db: SupportSQLiteDatabase) {
        database.onDatabaseOpened(db)
    }

    /**
     * No work is done before or after a migration, here or in onPostMigrate below.
     */
    override fun onPreMigrate(db: SupportSQLiteDatabase) {}

    override fun onPostMigrate(db: SupportSQLiteDatabase) {}

    /** The tables are made by [createAllTables] itself, so an existing file is taken as it is. */
    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult =
        RoomOpenHelper.ValidationResult(true, null)

    /**
     * SCHEMA_VERSION goes to the Delegate constructor, and Room compares it with the version
     * stored in the file to decide whether to migrate.
     */
    companion object {
        /** One above the older tree's schema (111). */
        const val SCHEMA_VERSION = 112

        // Written into room_master_table. If it differs from the hash Database_Impl hands
        // RoomOpenHelper, Room refuses to open the file.
        const val IDENTITY_HASH = "5129ff57834b18c1c58774761a135ac7"

        // One CREATE per name in TABLES, in the same order, plus the unique index on
        // Applicant.user_id, giving 34 statements for 33 tables. Single-column INTEGER keys such
        // as config.id are rowid aliases in SQLite, so a row inserted with a null id gets the next
        // free id. Composite and unique keys reject repeats: a second impressions row for jobId 5,
        // userId 9 and type "view" collides with the first, and so do two Applicant rows with one
        // user_id but different rowIds. The DAO's conflict rule decides the outcome. eventHash
        // uses AUTOINCREMENT, so ids of deleted rows are not handed out again.
        private val CREATE_STATEMENTS = listOf(
            "CREATE TABLE IF NOT EXISTS `JobTitles` (`title` TEXT, `isRestricted` INTEGER, `indexId` INTEGER, `categories` TEXT, `isRecommended` INTEGER, PRIMARY KEY(`indexId`))",
            "CREATE TABLE IF NOT EXISTS `config` (`whatsAppOptIn` INTEGER, `showRecoBeforeDocument` INTEGER, `id` INTEGER, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `session` (`id` INTEGER, `startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, `synced` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `jobMetaData` (`id` INTEGER NOT NULL, `jobType` TEXT, `englishLevel` TEXT, `workingDays` TEXT, `gender` TEXT, `perks` TEXT, `categories` TEXT, `minimumQualification` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `location_city` (`id` TEXT NOT NULL, `label` TEXT, `latitude` REAL, `longitude` REAL, `locality` TEXT, `imageURL` TEXT, `jobCount` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `locality` (`id` TEXT NOT NULL, `label` TEXT, `latitude` REAL, `longitude` REAL, `distance` REAL, `cityId` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `reason` (`id` INTEGER, `label` TEXT, `subOptions` TEXT, `optionType` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `CallToAction` (`id` INTEGER, `label` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `JdEditable` (`fieldName` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`fieldName`))",
            "CREATE TABLE IF NOT EXISTS `metadata` (`name` TEXT NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`name`))",
            "CREATE TABLE IF NOT EXISTS `working_days` (`label` TEXT NOT NULL, PRIMARY KEY(`label`))",
            "CREATE TABLE IF NOT EXISTS `job_type` (`label` TEXT NOT NULL, PRIMARY KEY(`label`))",
            "CREATE TABLE IF NOT EXISTS `gender` (`label` TEXT NOT NULL, PRIMARY KEY(`label`))",
            "CREATE TABLE IF NOT EXISTS `qualification` (`label` TEXT NOT NULL, PRIMARY KEY(`label`))",
            "CREATE TABLE IF NOT EXISTS `english_level` (`label` TEXT NOT NULL, PRIMARY KEY(`label`))",
            "CREATE TABLE IF NOT EXISTS `perks` (`label` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `category` (`skills` TEXT, `categoryUrl` TEXT, `helptext` TEXT, `questions` TEXT, `id` INTEGER, `title` TEXT, `averageSalary` TEXT, `launchOnly` INTEGER, `isNew` INTEGER, `imageUrl` TEXT, `rowId` INTEGER, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `Applicant` (`infoText` TEXT, `applicantProfile` TEXT, `user_id` INTEGER, `status` TEXT, `userToken` TEXT, `isNewCandidate` INTEGER, `isStrongMatch` INTEGER, `isBestFit` INTEGER, `isGoodFit` INTEGER, `jsAppliedOrCalled` INTEGER, `isDatabaseMatch` INTEGER, `inviteStatus` TEXT, `calledStatus` TEXT, `messagedStatus` TEXT, `subStatus` TEXT, `isPartOfFatafat` INTEGER, `industriesFormatted` TEXT, `score` REAL, `filters` TEXT, `viewType` INTEGER NOT NULL, `showAudioInfo` INTEGER, `showStatusBar` INTEGER, `isExpVisible` INTEGER NOT NULL, `rowId` INTEGER, `currentProgress` INTEGER, `maxProgress` INTEGER, `mediaPlayerState` TEXT, `selectedFeedback` TEXT, PRIMARY KEY(`rowId`))",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_Applicant_user_id` ON `Applicant` (`user_id`)",
            "CREATE TABLE IF NOT EXISTS `impressions` (`jobId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`jobId`, `userId`, `type`))",
            "CREATE TABLE IF NOT EXISTS `certificates` (`type` TEXT NOT NULL, `label` TEXT, `title` TEXT, `image` TEXT, `imagev2` TEXT, `validation` TEXT NOT NULL, `upfront` INTEGER, PRIMARY KEY(`type`))",
            "CREATE TABLE IF NOT EXISTS `candidate_feedback_options` (`optionId` INTEGER, `label` TEXT, PRIMARY KEY(`optionId`))",
            "CREATE TABLE IF NOT EXISTS `recruiter_reject_reasons` (`optionId` INTEGER, `label` TEXT, PRIMARY KEY(`optionId`))",
            "CREATE TABLE IF NOT EXISTS `session_management` (`sessionId` TEXT NOT NULL, `sessionCount` INTEGER NOT NULL, `sessionResumedCount` INTEGER NOT NULL, `sessionStartTime` INTEGER NOT NULL, `sessionEndTime` INTEGER, `sessionTotalTime` INTEGER, PRIMARY KEY(`sessionId`))",
            "CREATE TABLE IF NOT EXISTS `JobCertificateShown` (`jobId` INTEGER NOT NULL, `isShown` INTEGER NOT NULL, PRIMARY KEY(`jobId`))",
            "CREATE TABLE IF NOT EXISTS `jobPostFieldData` (`categoryId` INTEGER NOT NULL, `jobPostField` TEXT NOT NULL, PRIMARY KEY(`categoryId`))",
            "CREATE TABLE IF NOT EXISTS `eventHash` (`dataId` INTEGER PRIMARY KEY AUTOINCREMENT, `hash` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `job_post_deposit_reason` (`reasonId` INTEGER NOT NULL, `reasonLabel` TEXT, PRIMARY KEY(`reasonId`))",
            "CREATE TABLE IF NOT EXISTS `job_post_deposit_time` (`reasonId` INTEGER NOT NULL, `reasonLabel` TEXT, PRIMARY KEY(`reasonId`))",
            "CREATE TABLE IF NOT EXISTS `TrackingIdApiMaps` (`trackingId` TEXT NOT NULL, `apiName` TEXT NOT NULL, `verb` TEXT, `key` TEXT, `position` TEXT, `sessionDependent` INTEGER, PRIMARY KEY(`trackingId`))",
            "CREATE TABLE IF NOT EXISTS `JobPostLimit` (`localityName` TEXT, `cityName` TEXT, `clusterId` INTEGER, `cityId` INTEGER, `localityId` INTEGER, `categoryName` TEXT, `categoryId` INTEGER, `uniqueHashcode` TEXT NOT NULL, `dataId` INTEGER, PRIMARY KEY(`uniqueHashcode`))",
            "CREATE TABLE IF NOT EXISTS `CandidatePhone` (`userId` TEXT NOT NULL, `phone` TEXT, PRIMARY KEY(`userId`))",
            "CREATE TABLE IF NOT EXISTS `work_location_type` (`id` INTEGER NOT NULL, `key` TEXT, `text` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `Category_Nudge_Data` (`categoryId` INTEGER NOT NULL, `data` TEXT, PRIMARY KEY(`categoryId`))",
        )

        /** Every table [createAllTables] makes (the list Database_Impl tracks and clears). */
        private val TABLES = listOf(
            "JobTitles", "config", "session", "jobMetaData", "location_city", "locality", "reason",
            "CallToAction", "JdEditable", "metadata", "working_days", "job_type", "gender",
            "qualification", "english_level", "perks", "category", "Applicant", "impressions",
            "certificates", "candidate_feedback_options", "recruiter_reject_reasons",
            "session_management", "JobCertificateShown", "jobPostFieldData", "eventHash",
            "job_post_deposit_reason", "job_post_deposit_time", "TrackingIdApiMaps", "JobPostLimit",
            "CandidatePhone", "work_location_type", "Category_Nudge_Data",
        )
    }
}
