/*
 * Creates, checks, clears and hands out access to an SQLite schema of 26 tables for jobs,
 * applicants, sessions, locations and lookup labels. e() builds an open callback and returns the
 * helper made from it. The callback's a() creates every table, b() drops them, d() stores the
 * opened handle and notifies the listeners in field g, and g() compares each table's expected
 * columns and indices with what the file holds. c() empties the same tables, and d() passes their
 * names to n_2. Those lists share one order, and a table added to one must be added to all. Each
 * DAO accessor builds its implementation lazily under a lock and caches it in a volatile field.
 */
package com.lanletra.recruiter.data.database;

import android.content.Context;

import com.lanletra.recruiter.data.entities.JobDetailsDaoImpl;
import com.lanletra.recruiter.data.entities.NotificationDaoImpl;
import com.lanletra.recruiter.data.entities.metadata.AnswerDaoImpl;
import com.lanletra.recruiter.data.entities.metadata.ApplicationDaoImpl;
import com.lanletra.recruiter.data.entities.metadata.CategoryDaoImpl;
import com.lanletra.recruiter.data.entities.metadata.DraftDaoImpl;
import com.lanletra.recruiter.data.entities.metadata.EducationDaoImpl;
import com.lanletra.recruiter.data.entities.metadata.ExperienceDaoImpl;
import com.lanletra.recruiter.data.entities.metadata.QuestionDaoImpl;
import com.lanletra.recruiter.data.entities.metadata.ResumeDaoImpl;
import com.lanletra.recruiter.data.entities.responsemanager.CityDaoImpl;
import com.lanletra.recruiter.data.entities.verification.MessageDaoImpl;
import com.lanletra.recruiter.data.entitiesv2.AddressDaoImpl;
import com.lanletra.recruiter.data.entitiesv2.BookmarkDaoImpl;
import com.lanletra.recruiter.data.entitiesv2.ProfileDaoImpl;
import com.lanletra.recruiter.data.entitiesv2.UserDaoImpl;

import entitiesdao.ContactDao;
import entitiesdao.ContactDaoImpl;
import entitiesdao.JobDao;
import entitiesdao.JobDaoImpl;
import entitiesdao.JobDetailsDao;
import entitiesdao.NotificationDao;

import databasedao.AttachmentDao;
import databasedao.SessionDao;
import databasedao.SkillDao;

import chatdao.ChatDao;
import chatdao.ChatDaoImpl;

import metadatadao.AnswerDao;
import metadatadao.ApplicationDao;
import metadatadao.CategoryDao;
import metadatadao.DraftDao;
import metadatadao.EducationDao;
import metadatadao.ExperienceDao;
import metadatadao.QuestionDao;
import metadatadao.ResumeDao;

import responsemanagerdao.CityDao;
import responsemanagerdao.LocalityDao;

import verificationdao.MessageDao;

import entitiesv2dao.AddressDao;
import entitiesv2dao.BookmarkDao;
import entitiesv2dao.LocationDao;
import entitiesv2dao.ProfileDao;
import entitiesv2dao.SettingsDao;
import entitiesv2dao.SettingsDaoImpl;
import entitiesv2dao.UserDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import z3.n_2;
import z3.r_2;
import z3.v_2;

/**
 * Each accessor reads and writes only its own field, and the declared types fix which interface a
 * field holds. For example, metadataDaoImpl is typed AnswerDao and is filled only by answerDao(),
 * whatever the field names suggest.
 */
public final class Database_Impl extends Database {
    /**
     * Filled once by answerDao() with an AnswerDaoImpl. It is volatile so the unlocked first read
     * in that accessor sees either null or a fully built object.
     */
    public volatile AnswerDao metadataDaoImpl;
    /**
     * Cache for applicationDao(). It is typed ApplicationDao and set only inside that accessor's
     * synchronized block.
     */
    public volatile ApplicationDao englishLevelDaoImpl;
    /**
     * Cache for addressDao(). It stays null until the first call stores an AddressDaoImpl here.
     */
    public volatile AddressDao categoryDaoImpl;
    /**
     * Cache for attachmentDao(). It holds the AttachmentDaoImpl that accessor builds on first use.
     */
    public volatile AttachmentDao sessionDaoImpl;
    /**
     * Cache for bookmarkDao(). It is written once under the instance lock and read without it
     * afterwards.
     */
    public volatile BookmarkDao applicantDaoImpl;
    /**
     * Cache for categoryDao(). The CategoryDaoImpl stored here is returned to every later caller
     * of that accessor.
     */
    public volatile CategoryDao jobTypeDaoImpl;
    /**
     * Cache for cityDao(), which builds a CityDaoImpl on its first call.
     */
    public volatile CityDao responseDaoImpl;
    /**
     * Cache for contactDao(). It is set to a ContactDaoImpl under the instance lock.
     */
    public volatile ContactDao locationCityDaoImpl;
    /**
     * Cache for draftDao(). It holds a DraftDaoImpl after the first call.
     */
    public volatile DraftDao genderDaoImpl;
    /**
     * Cache for educationDao(). It is null until that accessor first runs.
     */
    public volatile EducationDao qualificationDaoImpl;
    /**
     * Cache for experienceDao(). It holds an ExperienceDaoImpl once created.
     */
    public volatile ExperienceDao candidateFeedbackDaoImpl;
    /**
     * Cache for jobDao(). It is written inside the synchronized block and read lock-free once set.
     */
    public volatile JobDao localityDaoImpl;
    /**
     * Cache for jobDetailsDao(), which fills it with a JobDetailsDaoImpl.
     */
    public volatile JobDetailsDao jobMetaDataDaoImpl;
    /**
     * Cache for messageDao(). It holds a MessageDaoImpl after first use.
     */
    public volatile MessageDao certificateDaoImpl;
    /**
     * Cache for notificationDao(), which fills it with a NotificationDaoImpl.
     */
    public volatile NotificationDao configDaoImpl;
    /**
     * Cache for chatDao(). A ChatDaoImpl is stored here on the first call.
     */
    public volatile ChatDao perkDaoImpl;
    /**
     * Cache for profileDao(), which fills it with a ProfileDaoImpl.
     */
    public volatile ProfileDao jobTitleDaoImpl;
    /**
     * Cache for questionDao(). It holds a QuestionDaoImpl once built.
     */
    public volatile QuestionDao workingDayDaoImpl;
    /**
     * Cache for resumeDao(), which fills it with a ResumeDaoImpl.
     */
    public volatile ResumeDao reasonDaoImpl;
    /**
     * Cache for settingsDao(). It is filled with a SettingsDaoImpl under the lock.
     */
    public volatile SettingsDao jobDaoImpl;
    /**
     * Cache for skillDao(), which fills it with a SkillDaoImpl.
     */
    public volatile SkillDao callToActionDaoImpl;
    /**
     * Cache for userDao(). It is filled with a UserDaoImpl on the first call.
     */
    public volatile UserDao jdEditableDaoImpl;

    // Empties every table in one transaction, then checkpoints the WAL and vacuums when no transaction is open.
    @Override
    public void c() {
        // This first a() sits outside the try, so an exception from it skips the finally block. In
        // that case no table is touched and neither the checkpoint nor the VACUUM runs.
        a();
        // One handle, _db, issues the deletes, the checkpoint and the VACUUM, so every step acts
        // on the same connection.
        d4.c_2 _db = d.p0();
        try {
            a();
            // j() begins the span that the finally block ends with k(). The deletes between them
            // form the single transaction the method comment describes.
            j();
            // The deletes follow the same table order as the CREATE statements. No table declares
            // a foreign key, so this order imposes no constraint. A table created in the callback
            // but missing here would keep its rows after the clear.
            _db.v("DELETE FROM `JobTitles`");
            _db.v("DELETE FROM `config`");
            _db.v("DELETE FROM `session`");
            _db.v("DELETE FROM `jobMetaData`");
            _db.v("DELETE FROM `location_city`");
            _db.v("DELETE FROM `locality`");
            _db.v("DELETE FROM `reason`");
            _db.v("DELETE FROM `CallToAction`");
            _db.v("DELETE FROM `JdEditable`");
            // ApplicantData, IrrelevantData and Job use AUTOINCREMENT, and DELETE does not reset
            // SQLite's sqlite_sequence counter. If a table's last rowId was 57, the first insert
            // after this clear gets 58, not 1.
            _db.v("DELETE FROM `ApplicantData`");
            _db.v("DELETE FROM `IrrelevantData`");
            _db.v("DELETE FROM `metadata`");
            _db.v("DELETE FROM `working_days`");
            _db.v("DELETE FROM `job_type`");
            _db.v("DELETE FROM `gender`");
            _db.v("DELETE FROM `qualification`");
            _db.v("DELETE FROM `english_level`");
            _db.v("DELETE FROM `perks`");
            _db.v("DELETE FROM `category`");
            // Emptying Applicant also frees every user_id held by its unique index, so any of
            // those ids can be inserted again afterwards.
            _db.v("DELETE FROM `Applicant`");
            _db.v("DELETE FROM `Impression`");
            _db.v("DELETE FROM `Job`");
            _db.v("DELETE FROM `certificates`");
            _db.v("DELETE FROM `candidate_feedback_options`");
            _db.v("DELETE FROM `recruiter_reject_reasons`");
            // session_management comes last, as in every other table list in this class, which
            // keeps the lists easy to compare when a table is added or removed.
            _db.v("DELETE FROM `session_management`");
            // o() is reached only if every delete above returned normally. When one throws,
            // control jumps to the finally block without passing through o().
            o();
        } finally {
            // k() runs on both the success and the failure path. The checkpoint and the VACUUM
            // come after it, so they run even when a delete threw, and that exception propagates
            // once they finish.
            k();
            _db.v0("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside an open transaction. When this guard fails, the rows
            // are still gone but the file is not rebuilt, and the freed pages stay inside it.
            if (!_db.L()) {
                _db.v("VACUUM");
            }
        }
    }

    /**
     * Builds a new n_2 on every call from this instance, two empty maps and the list of table
     * names.
     */
    @Override
    public n_2 d() {
        // Both maps start empty with capacity 0 and are passed on unchanged, so no table name is
        // mapped or grouped here.
        HashMap<String, String> tableMap = new HashMap<>(0);
        HashMap<String, Set<String>> tableSetMap = new HashMap<>(0);
        // The 26 names match the deletes in c() and the CREATE statements in name and order. A
        // table created by the callback but left out here is simply not passed to n_2.
        return new n_2(this, tableMap, tableSetMap, "JobTitles", "config", "session", "jobMetaData", "location_city", "locality", "reason", "CallToAction", "JdEditable", "ApplicantData", "IrrelevantData", "metadata", "working_days", "job_type", "gender", "qualification", "english_level", "perks", "category", "Applicant", "Impression", "Job", "certificates", "candidate_feedback_options", "recruiter_reject_reasons", "session_management");
    }

    /**
     * Builds the open callback for this schema, checks that the configuration carries a context,
     * and returns the helper that configuration.a produces. Nothing in this method opens the file
     * itself.
     */
    @Override
    public d4.d_2 e(z3.h_2 configuration) {
        // The first hex string given to v_2 below is the same text the callback's a() writes into
        // room_master_table. Changing one without the other makes the two disagree.
        v_2 _openCallback = new v_2(configuration, new v_2.a_2(111) {
            // Creates every table with IF NOT EXISTS. On a file that already holds some of them,
            // those tables and their rows are left as they are and only the missing ones are
            // added. An existing table with a different shape is not altered, and g() later
            // reports the mismatch.
            @Override
            public void a(d4.c_2 _db) {
                // titleId is a nullable INTEGER primary key. SQLite therefore assigns it a value
                // when a row is inserted with titleId null.
                _db.v("CREATE TABLE IF NOT EXISTS `JobTitles` (`title` TEXT, `titleId` INTEGER, `categoryId` INTEGER, `categoryName` TEXT, PRIMARY KEY(`titleId`))");
                _db.v("CREATE TABLE IF NOT EXISTS `config` (`whatsAppOptIn` INTEGER, `id` INTEGER, PRIMARY KEY(`id`))");
                _db.v("CREATE TABLE IF NOT EXISTS `session` (`id` INTEGER, `startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, `synced` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.v("CREATE TABLE IF NOT EXISTS `jobMetaData` (`id` INTEGER NOT NULL, `jobType` TEXT, `englishLevel` TEXT, `workingDays` TEXT, `gender` TEXT, `perks` TEXT, `categories` TEXT, `minimumQualification` TEXT, PRIMARY KEY(`id`))");
                _db.v("CREATE TABLE IF NOT EXISTS `location_city` (`id` TEXT NOT NULL, `label` TEXT, `latitude` REAL, `longitude` REAL, `locality` TEXT, `imageURL` TEXT, `jobCount` TEXT, PRIMARY KEY(`id`))");
                _db.v("CREATE TABLE IF NOT EXISTS `locality` (`id` TEXT NOT NULL, `label` TEXT, `latitude` REAL, `longitude` REAL, `distance` REAL, `cityId` TEXT, PRIMARY KEY(`id`))");
                _db.v("CREATE TABLE IF NOT EXISTS `reason` (`id` INTEGER, `label` TEXT, `subOptions` TEXT, `optionType` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.v("CREATE TABLE IF NOT EXISTS `CallToAction` (`id` INTEGER, `label` TEXT, PRIMARY KEY(`id`))");
                _db.v("CREATE TABLE IF NOT EXISTS `JdEditable` (`fieldName` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`fieldName`))");
                // ApplicantData and IrrelevantData have identical columns. rowId is INTEGER
                // PRIMARY KEY AUTOINCREMENT, so SQLite assigns it when null is inserted and never
                // reuses a value freed by a delete.
                _db.v("CREATE TABLE IF NOT EXISTS `ApplicantData` (`status` TEXT, `infoText` TEXT, `applicantProfile` TEXT, `id` INTEGER, `createdAt` TEXT, `categoryId` INTEGER, `userId` INTEGER, `latitude` REAL, `longitude` REAL, `userToken` TEXT, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT, `isRelevant` INTEGER)");
                _db.v("CREATE TABLE IF NOT EXISTS `IrrelevantData` (`status` TEXT, `infoText` TEXT, `applicantProfile` TEXT, `id` INTEGER, `createdAt` TEXT, `categoryId` INTEGER, `userId` INTEGER, `latitude` REAL, `longitude` REAL, `userToken` TEXT, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT, `isRelevant` INTEGER)");
                _db.v("CREATE TABLE IF NOT EXISTS `metadata` (`name` TEXT NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`name`))");
                _db.v("CREATE TABLE IF NOT EXISTS `working_days` (`label` TEXT NOT NULL, PRIMARY KEY(`label`))");
                _db.v("CREATE TABLE IF NOT EXISTS `job_type` (`label` TEXT NOT NULL, PRIMARY KEY(`label`))");
                _db.v("CREATE TABLE IF NOT EXISTS `gender` (`label` TEXT NOT NULL, PRIMARY KEY(`label`))");
                _db.v("CREATE TABLE IF NOT EXISTS `qualification` (`label` TEXT NOT NULL, PRIMARY KEY(`label`))");
                _db.v("CREATE TABLE IF NOT EXISTS `english_level` (`label` TEXT NOT NULL, PRIMARY KEY(`label`))");
                _db.v("CREATE TABLE IF NOT EXISTS `perks` (`label` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.v("CREATE TABLE IF NOT EXISTS `category` (`skills` TEXT, `categoryUrl` TEXT, `helptext` TEXT, `questions` TEXT, `id` INTEGER, `title` TEXT, `averageSalary` TEXT, `launchOnly` INTEGER, PRIMARY KEY(`id`))");
                // Applicant's rowId is an INTEGER primary key without AUTOINCREMENT. SQLite picks
                // one more than the current largest rowid, so after the largest row is deleted its
                // value can be handed out again.
                _db.v("CREATE TABLE IF NOT EXISTS `Applicant` (`infoText` TEXT, `applicantProfile` TEXT, `user_id` INTEGER, `status` TEXT, `userToken` TEXT, `isNewCandidate` INTEGER, `isStrongMatch` INTEGER, `isBestFit` INTEGER, `isGoodFit` INTEGER, `filters` TEXT, `viewType` INTEGER NOT NULL, `isExpVisible` INTEGER NOT NULL, `rowId` INTEGER, PRIMARY KEY(`rowId`))");
                // The unique index rejects a second row with the same non-null user_id. SQLite's
                // UNIQUE treats NULLs as distinct, so any number of rows with a NULL user_id may
                // coexist.
                _db.v("CREATE UNIQUE INDEX IF NOT EXISTS `index_Applicant_user_id` ON `Applicant` (`user_id`)");
                // The composite key allows one row per (jobId, userId) pair. A second insert for
                // the same pair conflicts even if its type differs.
                _db.v("CREATE TABLE IF NOT EXISTS `Impression` (`jobId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`jobId`, `userId`))");
                // Job rows are keyed by the AUTOINCREMENT rowId, while jobId and isJobRepostable
                // must be non-null.
                _db.v("CREATE TABLE IF NOT EXISTS `Job` (`jobId` INTEGER NOT NULL, `jobTitle` TEXT, `address` TEXT, `companyName` TEXT, `salary` TEXT, `noOfOpening` INTEGER, `pendingCount` INTEGER, `actionCount` INTEGER, `isExpired` INTEGER, `newCount` INTEGER, `createdOn` TEXT, `closedOn` TEXT, `rejectedOn` TEXT, `postedOn` TEXT, `status` TEXT, `reason` TEXT, `statusMsg` TEXT, `jdUrl` TEXT, `jdFilename` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER, `showHiringNudge` INTEGER, `showUnderReviewReco` INTEGER, `categoryId` INTEGER, `isJobRepostable` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT, `viewType` INTEGER)");
                // This unique index rejects two Job rows with the same jobId, even though their
                // rowIds differ.
                _db.v("CREATE UNIQUE INDEX IF NOT EXISTS `index_Job_jobId` ON `Job` (`jobId`)");
                _db.v("CREATE TABLE IF NOT EXISTS `certificates` (`type` TEXT NOT NULL, `label` TEXT, `title` TEXT, `image` TEXT, `validation` TEXT NOT NULL, PRIMARY KEY(`type`))");
                _db.v("CREATE TABLE IF NOT EXISTS `candidate_feedback_options` (`optionId` INTEGER, `label` TEXT, PRIMARY KEY(`optionId`))");
                _db.v("CREATE TABLE IF NOT EXISTS `recruiter_reject_reasons` (`optionId` INTEGER, `label` TEXT, PRIMARY KEY(`optionId`))");
                _db.v("CREATE TABLE IF NOT EXISTS `session_management` (`sessionId` TEXT NOT NULL, `sessionCount` INTEGER NOT NULL, `sessionResumedCount` INTEGER NOT NULL, `sessionStartTime` INTEGER NOT NULL, `sessionEndTime` INTEGER, `sessionTotalTime` INTEGER, PRIMARY KEY(`sessionId`))");
                // room_master_table is created here but not dropped by b() and not emptied by c().
                _db.v("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE with a fixed id overwrites the same single row each time a()
                // runs, instead of adding another.
                _db.v("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f82c5db082ae8f43d45c0fb9dfbbf389')");
            }

            // Drops every table with IF EXISTS, so an absent table raises no error. It then walks
            // the list in field g, checking each element for null.
            @Override
            public void b(d4.c_2 _db) {
                _db.v("DROP TABLE IF EXISTS `JobTitles`");
                _db.v("DROP TABLE IF EXISTS `config`");
                _db.v("DROP TABLE IF EXISTS `session`");
                _db.v("DROP TABLE IF EXISTS `jobMetaData`");
                _db.v("DROP TABLE IF EXISTS `location_city`");
                _db.v("DROP TABLE IF EXISTS `locality`");
                _db.v("DROP TABLE IF EXISTS `reason`");
                _db.v("DROP TABLE IF EXISTS `CallToAction`");
                _db.v("DROP TABLE IF EXISTS `JdEditable`");
                _db.v("DROP TABLE IF EXISTS `ApplicantData`");
                _db.v("DROP TABLE IF EXISTS `IrrelevantData`");
                _db.v("DROP TABLE IF EXISTS `metadata`");
                _db.v("DROP TABLE IF EXISTS `working_days`");
                _db.v("DROP TABLE IF EXISTS `job_type`");
                _db.v("DROP TABLE IF EXISTS `gender`");
                _db.v("DROP TABLE IF EXISTS `qualification`");
                _db.v("DROP TABLE IF EXISTS `english_level`");
                _db.v("DROP TABLE IF EXISTS `perks`");
                _db.v("DROP TABLE IF EXISTS `category`");
                _db.v("DROP TABLE IF EXISTS `Applicant`");
                _db.v("DROP TABLE IF EXISTS `Impression`");
                _db.v("DROP TABLE IF EXISTS `Job`");
                _db.v("DROP TABLE IF EXISTS `certificates`");
                _db.v("DROP TABLE IF EXISTS `candidate_feedback_options`");
                _db.v("DROP TABLE IF EXISTS `recruiter_reject_reasons`");
                _db.v("DROP TABLE IF EXISTS `session_management`");
                // The list is read from field g on the enclosing instance. A null list skips the
                // loop, and an empty one runs it zero times.
                List<r_2.b_2> list = Database_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // Each element is only checked for null and not otherwise used. A null
                        // element ends the method with a NullPointerException after all tables are
                        // already dropped.
                        Objects.requireNonNull(Database_Impl.this.g.get(i));
                    }
                }
            }

            // Issues no SQL at all. It performs only the same null check over the listeners in
            // field g that b() does after its drops.
            @Override
            public void c(d4.c_2 _db) {
                List<r_2.b_2> list = Database_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(Database_Impl.this.g.get(i));
                    }
                }
            }

            // Stores the handle, passes it to l, and then hands it to each listener, in that
            // order.
            @Override
            public void d(d4.c_2 _db) {
                // The assignment comes first, so by the time l(_db) and the listeners run, field a
                // already holds this handle.
                Database_Impl.this.a = _db;
                Database_Impl.this.l(_db);
                List<r_2.b_2> list = Database_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // Unlike b() and c(), this loop calls a(_db) on each element in index
                        // order. A null element throws a NullPointerException at that call, and
                        // later listeners are not reached.
                        Database_Impl.this.g.get(i).a(_db);
                    }
                }
            }

            // Intentionally empty: the callback takes no step at this point.
            @Override
            public void e(d4.c_2 _db) {
            }

            // Passes the handle to c4.c_2.a and does nothing else.
            @Override
            public void f(d4.c_2 _db) {
                c4.c_2.a(_db);
            }

            // Checks the tables one at a time. For each, it builds the expected column map, an
            // empty foreign-key set and an index set, wraps them in a c4.e_2, and compares it with
            // equals against c4.e_2.a(_db, name). The first mismatch returns false, with a message
            // naming the table and its entity class followed by both printed forms.
            @Override
            public v_2.b_2 g(d4.c_2 _db) {
                // Each c4.e_2.a_2 takes the column name, its declared type, and a flag that is
                // true exactly where the CREATE statement says NOT NULL. Next comes the column's
                // position in the primary key, with 0 for columns outside it, then null and 1. In
                // JobTitles, titleId is the only key column, so it gets 1.
                HashMap<String, c4.e_2.a_2> _columnsJobTitles = new HashMap<>(4);
                _columnsJobTitles.put("title", new c4.e_2.a_2("title", "TEXT", false, 0, null, 1));
                _columnsJobTitles.put("titleId", new c4.e_2.a_2("titleId", "INTEGER", false, 1, null, 1));
                _columnsJobTitles.put("categoryId", new c4.e_2.a_2("categoryId", "INTEGER", false, 0, null, 1));
                _columnsJobTitles.put("categoryName", new c4.e_2.a_2("categoryName", "TEXT", false, 0, null, 1));
                HashSet _foreignKeysJobTitles = new HashSet<>(0);
                HashSet<c4.e_2.d_2> _indicesJobTitles = new HashSet<>(0);
                c4.e_2 _infoJobTitles = new c4.e_2("JobTitles", _columnsJobTitles, _foreignKeysJobTitles, _indicesJobTitles);
                c4.e_2 _existingJobTitles = c4.e_2.a(_db, "JobTitles");
                if (!_infoJobTitles.equals(_existingJobTitles)) {
                    // Suppose an existing file's JobTitles lacks categoryName. The comparison
                    // fails here and the message begins
                    // "JobTitles(com.lanletra.recruiter.data.entitiesv2.JobTitle)". None of the
                    // following 25 tables are examined.
                    return new v_2.b_2(false, "JobTitles(com.lanletra.recruiter.data.entitiesv2.JobTitle).\n Expected:\n" + _infoJobTitles + "\n Found:\n" + _existingJobTitles);
                }
                // Each map's initial capacity equals that table's column count, here 2. id is key
                // position 1 with the flag false, since config declares no NOT NULL column.
                HashMap<String, c4.e_2.a_2> _columnsConfig = new HashMap<>(2);
                _columnsConfig.put("whatsAppOptIn", new c4.e_2.a_2("whatsAppOptIn", "INTEGER", false, 0, null, 1));
                _columnsConfig.put("id", new c4.e_2.a_2("id", "INTEGER", false, 1, null, 1));
                HashSet _foreignKeysConfig = new HashSet<>(0);
                HashSet<c4.e_2.d_2> _indicesConfig = new HashSet<>(0);
                c4.e_2 _infoConfig = new c4.e_2("config", _columnsConfig, _foreignKeysConfig, _indicesConfig);
                c4.e_2 _existingConfig = c4.e_2.a(_db, "config");
                if (!_infoConfig.equals(_existingConfig)) {
                    return new v_2.b_2(false, "config(com.lanletra.recruiter.data.entities.Config).\n Expected:\n" + _infoConfig + "\n Found:\n" + _existingConfig);
                }
                // startTime, endTime and synced are flagged true because they are declared NOT
                // NULL. id is the key yet flagged false, matching its nullable declaration.
                HashMap<String, c4.e_2.a_2> _columnsSession = new HashMap<>(4);
                _columnsSession.put("id", new c4.e_2.a_2("id", "INTEGER", false, 1, null, 1));
                _columnsSession.put("startTime", new c4.e_2.a_2("startTime", "TEXT", true, 0, null, 1));
                _columnsSession.put("endTime", new c4.e_2.a_2("endTime", "TEXT", true, 0, null, 1));
                _columnsSession.put("synced", new c4.e_2.a_2("synced", "INTEGER", true, 0, null, 1));
                HashSet _foreignKeysSession = new HashSet<>(0);
                HashSet<c4.e_2.d_2> _indicesSession = new HashSet<>(0);
                c4.e_2 _infoSession = new c4.e_2("session", _columnsSession, _foreignKeysSession, _indicesSession);
                c4.e_2 _existingSession = c4.e_2.a(_db, "session");
                if (!_infoSession.equals(_existingSession)) {
                    return new v_2.b_2(false, "session(com.lanletra.recruiter.data.entitiesv2.Session).\n Expected:\n" + _infoSession + "\n Found:\n" + _existingSession);
                }
                // id is both NOT NULL and key position 1, so it is the only column here with true
                // and 1 together. The other seven are plain nullable TEXT.
                HashMap<String, c4.e_2.a_2> _columnsJobMetaData = new HashMap<>(8);
                _columnsJobMetaData.put("id", new c4.e_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsJobMetaData.put("jobType", new c4.e_2.a_2("jobType", "TEXT", false, 0, null, 1));
                _columnsJobMetaData.put("englishLevel", new c4.e_2.a_2("englishLevel", "TEXT", false, 0, null, 1));
                _columnsJobMetaData.put("workingDays", new c4.e_2.a_2("workingDays", "TEXT", false, 0, null, 1));
                _columnsJobMetaData.put("gender", new c4.e_2.a_2("gender", "TEXT", false, 0, null, 1));
                _columnsJobMetaData.put("perks", new c4.e_2.a_2("perks", "TEXT", false, 0, null, 1));
                _columnsJobMetaData.put("categories", new c4.e_2.a_2("categories", "TEXT", false, 0, null, 1));
                _columnsJobMetaData.put("minimumQualification", new c4.e_2.a_2("minimumQualification", "TEXT", false, 0, null, 1));
                HashSet _foreignKeysJobMetaData = new HashSet<>(0);
                HashSet<c4.e_2.d_2> _indicesJobMetaData = new HashSet<>(0);
                c4.e_2 _infoJobMetaData = new c4.e_2("jobMetaData", _columnsJobMetaData, _foreignKeysJobMetaData, _indicesJobMetaData);
                c4.e_2 _existingJobMetaData = c4.e_2.a(_db, "jobMetaData");
                if (!_infoJobMetaData.equals(_existingJobMetaData)) {
                    return new v_2.b_2(false, "jobMetaData(com.lanletra.recruiter.data.entities.JobMetaData).\n Expected:\n" + _infoJobMetaData + "\n Found:\n" + _existingJobMetaData);
                }
                // The key is a NOT NULL TEXT id. latitude and longitude are nullable REAL columns,
                // and jobCount is TEXT, as in the CREATE statement.
                HashMap<String, c4.e_2.a_2> _columnsLocationCity = new HashMap<>(7);
                _columnsLocationCity.put("id", new c4.e_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsLocationCity.put("label", new c4.e_2.a_2("label", "TEXT", false, 0, null, 1));
                _columnsLocationCity.put("latitude", new c4.e_2.a_2("latitude", "REAL", false, 0, null, 1));
                _columnsLocationCity.put("longitude", new c4.e_2.a_2("longitude", "REAL", false, 0, null, 1));
                _columnsLocationCity.put("locality", new c4.e_2.a_2("locality", "TEXT", false, 0, null, 1));
                _columnsLocationCity.put("imageURL", new c4.e_2.a_2("imageURL", "TEXT", false, 0, null, 1));
                _columnsLocationCity.put("jobCount", new c4.e_2.a_2("jobCount", "TEXT", false, 0, null, 1));
                HashSet _foreignKeysLocationCity = new HashSet<>(0);
                HashSet<c4.e_2.d_2> _indicesLocationCity = new HashSet<>(0);
                c4.e_2 _infoLocationCity = new c4.e_2("location_city", _columnsLocationCity, _foreignKeysLocationCity, _indicesLocationCity);
                c4.e_2 _existingLocationCity = c4.e_2.a(_db, "location_city");
                if (!_infoLocationCity.equals(_existingLocationCity)) {
                    return new v_2.b_2(false, "location_city(com.lanletra.recruiter.data.entities.LocationCity).\n Expected:\n" + _infoLocationCity + "\n Found:\n" + _existingLocationCity);
                }
                // cityId is a plain TEXT column with no REFERENCES clause. The foreign-key set
                // must stay empty for the expected shape to match.
                HashMap<String, c4.e_2.a_2> _columnsLocality = new HashMap<>(6);
                _columnsLocality.put("id", new c4.e_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsLocality.put("label", new c4.e_2.a_2("label", "TEXT", false, 0, null, 1));
                _columnsLocality.put("latitude", new c4.e_2.a_2("latitude", "REAL", false, 0, null, 1));
                _columnsLocality.put("longitude", new c4.e_2.a_2("longitude", "REAL", false, 0, null, 1));
                _columnsLocality.put("distance", new c4.e_2.a_2("distance", "REAL", false, 0, null, 1));
                _columnsLocality.put("cityId", new c4.e_2.a_2("cityId", "TEXT", false, 0, null, 1));
                HashSet _foreignKeysLocality = new HashSet<>(0);
                HashSet<c4.e_2.d_2> _indicesLocality = new HashSet<>(0);
                c4.e_2 _infoLocality = new c4.e_2("locality", _columnsLocality, _foreignKeysLocality, _indicesLocality);
                c4.e_2 _existingLocality = c4.e_2.a(_db, "locality");
                if (!_infoLocality.equals(_existingLocality)) {
                    return new v_2.b_2(false, "locality(com.lanletra.recruiter.data.entities.Locality).\n Expected:\n" + _infoLocality + "\n Found:\n" + _existingLocality);
                }
                // optionType is the only column flagged true, the only NOT NULL column in reason.
                HashMap<String, c4.e_2.a_2> _columnsReason = new HashMap<>(4);
                _columnsReason.put("id", new c4.e_2.a_2("id", "INTEGER", false, 1, null, 1));
                _columnsReason.put("label", new c4.e_2.a_2("label", "TEXT", false, 0, null, 1));
                _columnsReason.put("subOptions", new c4.e_2.a_2("subOptions", "TEXT", false, 0, null, 1));
                _columnsReason.put("optionType", new c4.e_2.a_2("optionType", "TEXT", true, 0, null, 1));
                HashSet _foreignKeysReason = new HashSet<>(0);
                HashSet<c4.e_2.d_2> _indicesReason = new HashSet<>(0);
                c4.e_2 _infoReason = new c4.e_2("reason", _columnsReason, _foreignKeysReason, _indicesReason);
                c4.e_2 _existingReason = c4.e_2.a(_db, "reason");
                if (!_infoReason.equals(_existingReason)) {
                    return new v_2.b_2(false, "reason(com.lanletra.recruiter.data.entities.Reason).\n Expected:\n" + _infoReason + "\n Found:\n" + _existingReason);
                }
                // A two-column table whose nullable INTEGER id is key position 1.
                HashMap<String, c4.e_2.a_2> _columnsCallToAction = new HashMap<>(2);
                _columnsCallToAction.put("id", new c4.e_2.a_2("id", "INTEGER", false, 1, null, 1));
                _columnsCallToAction.put("label", new c4.e_2.a_2("label", "TEXT", false, 0, null, 1));
                HashSet _foreignKeysCallToAction = new HashSet<>(0);
                HashSet<c4.e_2.d_2> _indicesCallToAction = new HashSet<>(0);
                c4.e_2 _infoCallToAction = new c4.e_2("CallToAction", _columnsCallToAction, _foreignKeysCallToAction, _indicesCallToAction);
                c4.e_2 _existingCallToAction = c4.e_2.a(_db, "CallToAction");
                if (!_infoCallToAction.equals(_existingCallToAction)) {
                    return new v_2.b_2(false, "CallToAction(com.lanletra.recruiter.data.entities.CallToAction).\n Expected:\n" + _infoCallToAction + "\n Found:\n" + _existingCallToAction);
                }
                // Both columns are NOT NULL, and fieldName alone forms the key.
                HashMap<String, c4.e_2.a_2> _columnsJdEditable = new HashMap<>(2);
                _columnsJdEditable.put("fieldName", new c4.e_2.a_2("fieldName", "TEXT", true, 1, null, 1));
                _columnsJdEditable.put("type", new c4.e_2.a_2("type", "TEXT", true, 0, null, 1));
                HashSet _foreignKeysJdEditable = new HashSet<>(0);
                HashSet<c4.e_2.d_2> _indicesJdEditable = new HashSet<>(0);
                c4.e_2 _infoJdEditable = new c4.e_2("JdEditable", _columnsJdEditable, _foreignKeysJdEditable, _indicesJdEditable);
                c4.e_2 _existingJdEditable = c4.e_2.a(_db, "JdEditable");
                if (!_infoJdEditable.equals(_existingJdEditable)) {
                    return new v_2.b_2(false, "JdEditable(com.lanletra.recruiter.data.entitiesv2.JdEditable).\n Expected:\n" + _infoJdEditable + "\n Found:\n" + _existingJdEditable);
                }
                // rowId is key position 1 with the flag false. AUTOINCREMENT is not among the
                // attributes listed for the comparison.
                HashMap<String, c4.e_2.a_2> _columnsApplicantData = new HashMap<>(12);
                _columnsApplicantData.put("status", new c4.e_2.a_2("status", "TEXT", false, 0, null, 1));
                _columnsApplicantData.put("infoText", new c4.e_2.a_2("infoText", "TEXT", false, 0, null, 1));
                _columnsApplicantData.put("applicantProfile", new c4.e_2.a_2("applicantProfile", "TEXT", false, 0, null, 1));
                _columnsApplicantData.put("id", new c4.e_2.a_2("id", "INTEGER", false, 0, null, 1));
                _columnsApplicantData.put("createdAt", new c4.e_2.a_2("createdAt", "TEXT", false, 0, null, 1));
                _columnsApplicantData.put("categoryId", new c4.e_2.a_2("categoryId", "INTEGER", false, 0, null, 1));
                _columnsApplicantData.put("userId", new c4.e_2.a_2("userId", "INTEGER", false, 0, null, 1));
                _columnsApplicantData.put("latitude", new c4.e_2.a_2("latitude", "REAL", false, 0, null, 1));
                _columnsApplicantData.put("longitude", new c4.e_2.a_2("longitude", "REAL", false, 0, null, 1));
                _columnsApplicantData.put("userToken", new c4.e_2.a_2("userToken", "TEXT", false, 0, null, 1));
                _columnsApplicantData.put("rowId", new c4.e_2.a_2("rowId", "INTEGER", false, 1, null, 1));
                _columnsApplicantData.put("isRelevant", new c4.e_2.a_2("isRelevant", "INTEGER", false, 0, null, 1));
                HashSet _foreignKeysApplicantData = new HashSet<>(0);
                HashSet<c4.e_2.d_2> _indicesApplicantData = new HashSet<>(0);
                c4.e_2 _infoApplicantData = new c4.e_2("ApplicantData", _columnsApplicantData, _foreignKeysApplicantData, _indicesApplicantData);
                c4.e_2 _existingApplicantData = c4.e_2.a(_db, "ApplicantData");
                if (!_infoApplicantData.equals(_existingApplicantData)) {
                    return new v_2.b_2(false, "ApplicantData(com.lanletra.recruiter.data.entitiesv2.ApplicantData).\n Expected:\n" + _infoApplicantData + "\n Found:\n" + _existingApplicantData);
                }
                // The column list is the same as ApplicantData's, but it is checked separately.
                // Changing one CREATE statement needs the matching change only in that table's
                // map.
                HashMap<String, c4.e_2.a_2> _columnsIrrelevantData = new HashMap<>(12);
                _columnsIrrelevantData.put("status", new c4.e_2.a_2("status", "TEXT", false, 0, null, 1));
                _columnsIrrelevantData.put("infoText", new c4.e_2.a_2("infoText", "TEXT", false, 0, null, 1));
                _columnsIrrelevantData.put("applicantProfile", new c4.e_2.a_2("applicantProfile", "TEXT", false, 0, null, 1));
                _columnsIrrelevantData.put("id", new c4.e_2.a_2("id", "INTEGER", false, 0, null, 1));
                _columnsIrrelevantData.put("createdAt", new c4.e_2.a_2("createdAt", "TEXT", false, 0, null, 1));
                _columnsIrrelevantData.put("categoryId", new c4.e_2.a_2("categoryId", "INTEGER", false, 0, null, 1));
                _columnsIrrelevantData.put("userId", new c4.e_2.a_2("userId", "INTEGER", false, 0, null, 1));
                _columnsIrrelevantData.put("latitude", new c4.e_2.a_2("latitude", "REAL", false, 0, null, 1));
                _columnsIrrelevantData.put("longitude", new c4.e_2.a_2("longitude", "REAL", false, 0, null, 1));
                _columnsIrrelevantData.put("userToken", new c4.e_2.a_2("userToken", "TEXT", false, 0, null, 1));
                _columnsIrrelevantData.put("rowId", new c4.e_2.a_2("rowId", "INTEGER", false, 1, null, 1));
                _columnsIrrelevantData.put("isRelevant", new c4.e_2.a_2("isRelevant", "INTEGER", false, 0, null, 1));
                HashSet _foreignKeysIrrelevantData = new HashSet<>(0);
                HashSet<c4.e_2.d_2> _indicesIrrelevantData = new HashSet<>(0);
                c4.e_2 _infoIrrelevantData = new c4.e_2("IrrelevantData", _columnsIrrelevantData, _foreignKeysIrrelevantData, _indicesIrrelevantData);
                c4.e_2 _existingIrrelevantData = c4.e_2.a(_db, "IrrelevantData");
                if (!_infoIrrelevantData.equals(_existingIrrelevantData)) {
                    return new v_2.b_2(false, "IrrelevantData(com.lanletra.recruiter.data.entitiesv2.IrrelevantData).\n Expected:\n" + _infoIrrelevantData + "\n Found:\n" + _existingIrrelevantData);
                }
                // name is the NOT NULL key. version is NOT NULL but outside the key, so it gets
                // true and 0.
                HashMap<String, c4.e_2.a_2> _columnsMetadata = new HashMap<>(2);
                _columnsMetadata.put("name", new c4.e_2.a_2("name", "TEXT", true, 1, null, 1));
                _columnsMetadata.put("version", new c4.e_2.a_2("version", "INTEGER", true, 0, null, 1));
                HashSet _foreignKeysMetadata = new HashSet<>(0);
                HashSet<c4.e_2.d_2> _indicesMetadata = new HashSet<>(0);
                c4.e_2 _infoMetadata = new c4.e_2("metadata", _columnsMetadata, _foreignKeysMetadata, _indicesMetadata);
                c4.e_2 _existingMetadata = c4.e_2.a(_db, "metadata");
                if (!_infoMetadata.equals(_existingMetadata)) {
                    return new v_2.b_2(false, "metadata(com.lanletra.recruiter.data.entities.metadata.Metadata).\n Expected:\n" + _infoMetadata + "\n Found:\n" + _existingMetadata);
                }
                // working_days, job_type, gender, qualification and english_level share one shape:
                // a single NOT NULL label at key position 1.
                HashMap<String, c4.e_2.a_2> _columnsWorkingDays = new HashMap<>(1);
                _columnsWorkingDays.put("label", new c4.e_2.a_2("label", "TEXT", true, 1, null, 1));
                HashSet _foreignKeysWorkingDays = new HashSet<>(0);
                HashSet<c4.e_2.d_2> _indicesWorkingDays = new HashSet<>(0);
                c4.e_2 _infoWorkingDays = new c4.e_2("working_days", _columnsWorkingDays, _foreignKeysWorkingDays, _indicesWorkingDays);
                c4.e_2 _existingWorkingDays = c4.e_2.a(_db, "working_days");
                if (!_infoWorkingDays.equals(_existingWorkingDays)) {
                    return new v_2.b_2(false, "working_days(com.lanletra.recruiter.data.entities.metadata.WorkingDay).\n Expected:\n" + _infoWorkingDays + "\n Found:\n" + _existingWorkingDays);
                }
                // Same single-label shape as working_days. Only the table name and entity class in
                // the message differ.
                HashMap<String, c4.e_2.a_2> _columnsJobType = new HashMap<>(1);
                _columnsJobType.put("label", new c4.e_2.a_2("label", "TEXT", true, 1, null, 1));
                HashSet _foreignKeysJobType = new HashSet<>(0);
                HashSet<c4.e_2.d_2> _indicesJobType = new HashSet<>(0);
                c4.e_2 _infoJobType = new c4.e_2("job_type", _columnsJobType, _foreignKeysJobType, _indicesJobType);
                c4.e_2 _existingJobType = c4.e_2.a(_db, "job_type");
                if (!_infoJobType.equals(_existingJobType)) {
                    return new v_2.b_2(false, "job_type(com.lanletra.recruiter.data.entities.metadata.JobType).\n Expected:\n" + _infoJobType + "\n Found:\n" + _existingJobType);
                }
                // Same single-label shape. A duplicate label conflicts with the key, so each value
                // can be stored only once.
                HashMap<String, c4.e_2.a_2> _columnsGender = new HashMap<>(1);
                _columnsGender.put("label", new c4.e_2.a_2("label", "TEXT", true, 1, null, 1));
                HashSet _foreignKeysGender = new HashSet<>(0);
                HashSet<c4.e_2.d_2> _indicesGender = new HashSet<>(0);
                c4.e_2 _infoGender = new c4.e_2("gender", _columnsGender, _foreignKeysGender, _indicesGender);
                c4.e_2 _existingGender = c4.e_2.a(_db, "gender");
                if (!_infoGender.equals(_existingGender)) {
                    return new v_2.b_2(false, "gender(com.lanletra.recruiter.data.entities.metadata.Gender).\n Expected:\n" + _infoGender + "\n Found:\n" + _existingGender);
                }
                // Same single-label shape as the tables just above.
                HashMap<String, c4.e_2.a_2> _columnsQualification = new HashMap<>(1);
                _columnsQualification.put("label", new c4.e_2.a_2("label", "TEXT", true, 1, null, 1));
                HashSet _foreignKeysQualification = new HashSet<>(0);
                HashSet<c4.e_2.d_2> _indicesQualification = new HashSet<>(0);
                c4.e_2 _infoQualification = new c4.e_2("qualification", _columnsQualification, _foreignKeysQualification, _indicesQualification);
                c4.e_2 _existingQualification = c4.e_2.a(_db, "qualification");
                if (!_infoQualification.equals(_existingQualification)) {
                    return new v_2.b_2(false, "qualification(com.lanletra.recruiter.data.entities.metadata.Qualification).\n Expected:\n" + _infoQualification + "\n Found:\n" + _existingQualification);
                }
                // Same single-label shape, the last of the five.
                HashMap<String, c4.e_2.a_2> _columnsEnglishLevel = new HashMap<>(1);
                _columnsEnglishLevel.put("label", new c4.e_2.a_2("label", "TEXT", true, 1, null, 1));
                HashSet _foreignKeysEnglishLevel = new HashSet<>(0);
                HashSet<c4.e_2.d_2> _indicesEnglishLevel = new HashSet<>(0);
                c4.e_2 _infoEnglishLevel = new c4.e_2("english_level", _columnsEnglishLevel, _foreignKeysEnglishLevel, _indicesEnglishLevel);
                c4.e_2 _existingEnglishLevel = c4.e_2.a(_db, "english_level");
                if (!_infoEnglishLevel.equals(_existingEnglishLevel)) {
                    return new v_2.b_2(false, "english_level(com.lanletra.recruiter.data.entities.metadata.EnglishLevel).\n Expected:\n" + _infoEnglishLevel + "\n Found:\n" + _existingEnglishLevel);
                }
                // Unlike the label-only tables, perks is keyed by id. label is still NOT NULL but
                // sits at key position 0.
                HashMap<String, c4.e_2.a_2> _columnsPerks = new HashMap<>(2);
                _columnsPerks.put("label", new c4.e_2.a_2("label", "TEXT", true, 0, null, 1));
                _columnsPerks.put("id", new c4.e_2.a_2("id", "INTEGER", true, 1, null, 1));
                HashSet _foreignKeysPerks = new HashSet<>(0);
                HashSet<c4.e_2.d_2> _indicesPerks = new HashSet<>(0);
                c4.e_2 _infoPerks = new c4.e_2("perks", _columnsPerks, _foreignKeysPerks, _indicesPerks);
                c4.e_2 _existingPerks = c4.e_2.a(_db, "perks");
                if (!_infoPerks.equals(_existingPerks)) {
                    return new v_2.b_2(false, "perks(com.lanletra.recruiter.data.entitiesv2.Perk).\n Expected:\n" + _infoPerks + "\n Found:\n" + _existingPerks);
                }
                // Eight nullable columns, with id as the only key column.
                HashMap<String, c4.e_2.a_2> _columnsCategory = new HashMap<>(8);
                _columnsCategory.put("skills", new c4.e_2.a_2("skills", "TEXT", false, 0, null, 1));
                _columnsCategory.put("categoryUrl", new c4.e_2.a_2("categoryUrl", "TEXT", false, 0, null, 1));
                _columnsCategory.put("helptext", new c4.e_2.a_2("helptext", "TEXT", false, 0, null, 1));
                _columnsCategory.put("questions", new c4.e_2.a_2("questions", "TEXT", false, 0, null, 1));
                _columnsCategory.put("id", new c4.e_2.a_2("id", "INTEGER", false, 1, null, 1));
                _columnsCategory.put("title", new c4.e_2.a_2("title", "TEXT", false, 0, null, 1));
                _columnsCategory.put("averageSalary", new c4.e_2.a_2("averageSalary", "TEXT", false, 0, null, 1));
                _columnsCategory.put("launchOnly", new c4.e_2.a_2("launchOnly", "INTEGER", false, 0, null, 1));
                HashSet _foreignKeysCategory = new HashSet<>(0);
                HashSet<c4.e_2.d_2> _indicesCategory = new HashSet<>(0);
                c4.e_2 _infoCategory = new c4.e_2("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
                c4.e_2 _existingCategory = c4.e_2.a(_db, "category");
                if (!_infoCategory.equals(_existingCategory)) {
                    return new v_2.b_2(false, "category(com.lanletra.recruiter.data.entities.Category).\n Expected:\n" + _infoCategory + "\n Found:\n" + _existingCategory);
                }
                // Thirteen columns, of which only viewType and isExpVisible are flagged NOT NULL.
                HashMap<String, c4.e_2.a_2> _columnsApplicant = new HashMap<>(13);
                _columnsApplicant.put("infoText", new c4.e_2.a_2("infoText", "TEXT", false, 0, null, 1));
                _columnsApplicant.put("applicantProfile", new c4.e_2.a_2("applicantProfile", "TEXT", false, 0, null, 1));
                _columnsApplicant.put("user_id", new c4.e_2.a_2("user_id", "INTEGER", false, 0, null, 1));
                _columnsApplicant.put("status", new c4.e_2.a_2("status", "TEXT", false, 0, null, 1));
                _columnsApplicant.put("userToken", new c4.e_2.a_2("userToken", "TEXT", false, 0, null, 1));
                _columnsApplicant.put("isNewCandidate", new c4.e_2.a_2("isNewCandidate", "INTEGER", false, 0, null, 1));
                _columnsApplicant.put("isStrongMatch", new c4.e_2.a_2("isStrongMatch", "INTEGER", false, 0, null, 1));
                _columnsApplicant.put("isBestFit", new c4.e_2.a_2("isBestFit", "INTEGER", false, 0, null, 1));
                _columnsApplicant.put("isGoodFit", new c4.e_2.a_2("isGoodFit", "INTEGER", false, 0, null, 1));
                _columnsApplicant.put("filters", new c4.e_2.a_2("filters", "TEXT", false, 0, null, 1));
                _columnsApplicant.put("viewType", new c4.e_2.a_2("viewType", "INTEGER", true, 0, null, 1));
                _columnsApplicant.put("isExpVisible", new c4.e_2.a_2("isExpVisible", "INTEGER", true, 0, null, 1));
                _columnsApplicant.put("rowId", new c4.e_2.a_2("rowId", "INTEGER", false, 1, null, 1));
                HashSet _foreignKeysApplicant = new HashSet<>(0);
                // The index set has capacity 1 and holds exactly one entry.
                HashSet<c4.e_2.d_2> _indicesApplicant = new HashSet<>(1);
                // This entry describes a unique index on user_id in ascending order, matching the
                // CREATE UNIQUE INDEX in a(). Removing that index from a() without removing this
                // entry would make the check fail.
                _indicesApplicant.add(new c4.e_2.d_2("index_Applicant_user_id", true, Arrays.asList("user_id"), Arrays.asList("ASC")));
                c4.e_2 _infoApplicant = new c4.e_2("Applicant", _columnsApplicant, _foreignKeysApplicant, _indicesApplicant);
                c4.e_2 _existingApplicant = c4.e_2.a(_db, "Applicant");
                if (!_infoApplicant.equals(_existingApplicant)) {
                    return new v_2.b_2(false, "Applicant(com.lanletra.recruiter.data.entities.responsemanager.Applicant).\n Expected:\n" + _infoApplicant + "\n Found:\n" + _existingApplicant);
                }
                // jobId gets key position 1 and userId position 2, following PRIMARY KEY(jobId,
                // userId). Reordering the key in the CREATE statement would require swapping these
                // numbers.
                HashMap<String, c4.e_2.a_2> _columnsImpression = new HashMap<>(3);
                _columnsImpression.put("jobId", new c4.e_2.a_2("jobId", "INTEGER", true, 1, null, 1));
                _columnsImpression.put("userId", new c4.e_2.a_2("userId", "INTEGER", true, 2, null, 1));
                _columnsImpression.put("type", new c4.e_2.a_2("type", "TEXT", true, 0, null, 1));
                HashSet _foreignKeysImpression = new HashSet<>(0);
                HashSet<c4.e_2.d_2> _indicesImpression = new HashSet<>(0);
                c4.e_2 _infoImpression = new c4.e_2("Impression", _columnsImpression, _foreignKeysImpression, _indicesImpression);
                c4.e_2 _existingImpression = c4.e_2.a(_db, "Impression");
                if (!_infoImpression.equals(_existingImpression)) {
                    return new v_2.b_2(false, "Impression(com.lanletra.recruiter.data.entities.responsemanager.Impression).\n Expected:\n" + _infoImpression + "\n Found:\n" + _existingImpression);
                }
                // Twenty-seven columns. jobId is NOT NULL but at key position 0, since it is
                // constrained only through the unique index. rowId holds key position 1.
                HashMap<String, c4.e_2.a_2> _columnsJob = new HashMap<>(27);
                _columnsJob.put("jobId", new c4.e_2.a_2("jobId", "INTEGER", true, 0, null, 1));
                _columnsJob.put("jobTitle", new c4.e_2.a_2("jobTitle", "TEXT", false, 0, null, 1));
                _columnsJob.put("address", new c4.e_2.a_2("address", "TEXT", false, 0, null, 1));
                _columnsJob.put("companyName", new c4.e_2.a_2("companyName", "TEXT", false, 0, null, 1));
                _columnsJob.put("salary", new c4.e_2.a_2("salary", "TEXT", false, 0, null, 1));
                _columnsJob.put("noOfOpening", new c4.e_2.a_2("noOfOpening", "INTEGER", false, 0, null, 1));
                _columnsJob.put("pendingCount", new c4.e_2.a_2("pendingCount", "INTEGER", false, 0, null, 1));
                _columnsJob.put("actionCount", new c4.e_2.a_2("actionCount", "INTEGER", false, 0, null, 1));
                _columnsJob.put("isExpired", new c4.e_2.a_2("isExpired", "INTEGER", false, 0, null, 1));
                _columnsJob.put("newCount", new c4.e_2.a_2("newCount", "INTEGER", false, 0, null, 1));
                _columnsJob.put("createdOn", new c4.e_2.a_2("createdOn", "TEXT", false, 0, null, 1));
                _columnsJob.put("closedOn", new c4.e_2.a_2("closedOn", "TEXT", false, 0, null, 1));
                _columnsJob.put("rejectedOn", new c4.e_2.a_2("rejectedOn", "TEXT", false, 0, null, 1));
                _columnsJob.put("postedOn", new c4.e_2.a_2("postedOn", "TEXT", false, 0, null, 1));
                _columnsJob.put("status", new c4.e_2.a_2("status", "TEXT", false, 0, null, 1));
                _columnsJob.put("reason", new c4.e_2.a_2("reason", "TEXT", false, 0, null, 1));
                _columnsJob.put("statusMsg", new c4.e_2.a_2("statusMsg", "TEXT", false, 0, null, 1));
                _columnsJob.put("jdUrl", new c4.e_2.a_2("jdUrl", "TEXT", false, 0, null, 1));
                _columnsJob.put("jdFilename", new c4.e_2.a_2("jdFilename", "TEXT", false, 0, null, 1));
                _columnsJob.put("createdAt", new c4.e_2.a_2("createdAt", "INTEGER", false, 0, null, 1));
                _columnsJob.put("updatedAt", new c4.e_2.a_2("updatedAt", "INTEGER", false, 0, null, 1));
                _columnsJob.put("showHiringNudge", new c4.e_2.a_2("showHiringNudge", "INTEGER", false, 0, null, 1));
                _columnsJob.put("showUnderReviewReco", new c4.e_2.a_2("showUnderReviewReco", "INTEGER", false, 0, null, 1));
                _columnsJob.put("categoryId", new c4.e_2.a_2("categoryId", "INTEGER", false, 0, null, 1));
                _columnsJob.put("isJobRepostable", new c4.e_2.a_2("isJobRepostable", "INTEGER", true, 0, null, 1));
                _columnsJob.put("rowId", new c4.e_2.a_2("rowId", "INTEGER", false, 1, null, 1));
                _columnsJob.put("viewType", new c4.e_2.a_2("viewType", "INTEGER", false, 0, null, 1));
                HashSet _foreignKeysJob = new HashSet<>(0);
                HashSet<c4.e_2.d_2> _indicesJob = new HashSet<>(1);
                // A unique, ascending index on jobId, matching index_Job_jobId as created in a().
                _indicesJob.add(new c4.e_2.d_2("index_Job_jobId", true, Arrays.asList("jobId"), Arrays.asList("ASC")));
                c4.e_2 _infoJob = new c4.e_2("Job", _columnsJob, _foreignKeysJob, _indicesJob);
                c4.e_2 _existingJob = c4.e_2.a(_db, "Job");
                if (!_infoJob.equals(_existingJob)) {
                    return new v_2.b_2(false, "Job(com.lanletra.recruiter.data.entities.dashboard.Job).\n Expected:\n" + _infoJob + "\n Found:\n" + _existingJob);
                }
                // type is the NOT NULL key, and validation is the other NOT NULL column.
                HashMap<String, c4.e_2.a_2> _columnsCertificates = new HashMap<>(5);
                _columnsCertificates.put("type", new c4.e_2.a_2("type", "TEXT", true, 1, null, 1));
                _columnsCertificates.put("label", new c4.e_2.a_2("label", "TEXT", false, 0, null, 1));
                _columnsCertificates.put("title", new c4.e_2.a_2("title", "TEXT", false, 0, null, 1));
                _columnsCertificates.put("image", new c4.e_2.a_2("image", "TEXT", false, 0, null, 1));
                _columnsCertificates.put("validation", new c4.e_2.a_2("validation", "TEXT", true, 0, null, 1));
                HashSet _foreignKeysCertificates = new HashSet<>(0);
                HashSet<c4.e_2.d_2> _indicesCertificates = new HashSet<>(0);
                c4.e_2 _infoCertificates = new c4.e_2("certificates", _columnsCertificates, _foreignKeysCertificates, _indicesCertificates);
                c4.e_2 _existingCertificates = c4.e_2.a(_db, "certificates");
                if (!_infoCertificates.equals(_existingCertificates)) {
                    return new v_2.b_2(false, "certificates(com.lanletra.recruiter.data.entities.verification.Certificate).\n Expected:\n" + _infoCertificates + "\n Found:\n" + _existingCertificates);
                }
                // candidate_feedback_options and recruiter_reject_reasons have the same two-column
                // shape, keyed by a nullable INTEGER optionId.
                HashMap<String, c4.e_2.a_2> _columnsCandidateFeedbackOptions = new HashMap<>(2);
                _columnsCandidateFeedbackOptions.put("optionId", new c4.e_2.a_2("optionId", "INTEGER", false, 1, null, 1));
                _columnsCandidateFeedbackOptions.put("label", new c4.e_2.a_2("label", "TEXT", false, 0, null, 1));
                HashSet _foreignKeysCandidateFeedbackOptions = new HashSet<>(0);
                HashSet<c4.e_2.d_2> _indicesCandidateFeedbackOptions = new HashSet<>(0);
                c4.e_2 _infoCandidateFeedbackOptions = new c4.e_2("candidate_feedback_options", _columnsCandidateFeedbackOptions, _foreignKeysCandidateFeedbackOptions, _indicesCandidateFeedbackOptions);
                c4.e_2 _existingCandidateFeedbackOptions = c4.e_2.a(_db, "candidate_feedback_options");
                if (!_infoCandidateFeedbackOptions.equals(_existingCandidateFeedbackOptions)) {
                    return new v_2.b_2(false, "candidate_feedback_options(com.lanletra.recruiter.data.entities.metadata.CandidateFeedbackOptions).\n Expected:\n" + _infoCandidateFeedbackOptions + "\n Found:\n" + _existingCandidateFeedbackOptions);
                }
                // Same shape as candidate_feedback_options, checked on its own so each can change
                // independently.
                HashMap<String, c4.e_2.a_2> _columnsRecruiterRejectReasons = new HashMap<>(2);
                _columnsRecruiterRejectReasons.put("optionId", new c4.e_2.a_2("optionId", "INTEGER", false, 1, null, 1));
                _columnsRecruiterRejectReasons.put("label", new c4.e_2.a_2("label", "TEXT", false, 0, null, 1));
                HashSet _foreignKeysRecruiterRejectReasons = new HashSet<>(0);
                HashSet<c4.e_2.d_2> _indicesRecruiterRejectReasons = new HashSet<>(0);
                c4.e_2 _infoRecruiterRejectReasons = new c4.e_2("recruiter_reject_reasons", _columnsRecruiterRejectReasons, _foreignKeysRecruiterRejectReasons, _indicesRecruiterRejectReasons);
                c4.e_2 _existingRecruiterRejectReasons = c4.e_2.a(_db, "recruiter_reject_reasons");
                if (!_infoRecruiterRejectReasons.equals(_existingRecruiterRejectReasons)) {
                    return new v_2.b_2(false, "recruiter_reject_reasons(com.lanletra.recruiter.data.entities.metadata.RecruiterRejectReason).\n Expected:\n" + _infoRecruiterRejectReasons + "\n Found:\n" + _existingRecruiterRejectReasons);
                }
                // The first four columns are NOT NULL. sessionEndTime and sessionTotalTime may be
                // null, for example for a session that has not yet ended.
                HashMap<String, c4.e_2.a_2> _columnsSessionManagement = new HashMap<>(6);
                _columnsSessionManagement.put("sessionId", new c4.e_2.a_2("sessionId", "TEXT", true, 1, null, 1));
                _columnsSessionManagement.put("sessionCount", new c4.e_2.a_2("sessionCount", "INTEGER", true, 0, null, 1));
                _columnsSessionManagement.put("sessionResumedCount", new c4.e_2.a_2("sessionResumedCount", "INTEGER", true, 0, null, 1));
                _columnsSessionManagement.put("sessionStartTime", new c4.e_2.a_2("sessionStartTime", "INTEGER", true, 0, null, 1));
                _columnsSessionManagement.put("sessionEndTime", new c4.e_2.a_2("sessionEndTime", "INTEGER", false, 0, null, 1));
                _columnsSessionManagement.put("sessionTotalTime", new c4.e_2.a_2("sessionTotalTime", "INTEGER", false, 0, null, 1));
                HashSet _foreignKeysSessionManagement = new HashSet<>(0);
                HashSet<c4.e_2.d_2> _indicesSessionManagement = new HashSet<>(0);
                c4.e_2 _infoSessionManagement = new c4.e_2("session_management", _columnsSessionManagement, _foreignKeysSessionManagement, _indicesSessionManagement);
                c4.e_2 _existingSessionManagement = c4.e_2.a(_db, "session_management");
                if (!_infoSessionManagement.equals(_existingSessionManagement)) {
                    return new v_2.b_2(false, "session_management(com.lanletra.recruiter.data.entitiesv2.SessionManagementInfo).\n Expected:\n" + _infoSessionManagement + "\n Found:\n" + _existingSessionManagement);
                }
                // Reached only after all 26 tables compared equal. The message is null in this
                // case.
                return new v_2.b_2(true, null);
            }
        }, "f82c5db082ae8f43d45c0fb9dfbbf389", "c2b4b954c67d04767351d50013d8fc79");
        Context context = configuration.b;
        String name = configuration.c;
        // The context check runs after the callback is built but before any helper is made. name
        // is not checked, so a null name passes through to the helper configuration.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // Helper configuration: context, database name, open callback and no no-backup directory.
        d4.d_2.b_2 _sqliteConfig = new d4.d_2.b_2(context, name, _openCallback, false);
        // The helper comes from the factory in configuration.a, given the configuration built just
        // above. It is returned without being used here.
        d4.d_2 _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    /**
     * Returns an empty list and ignores the map it receives.
     */
    @Override
    public List<a4.b_2> f(Map<Class<? extends a4.a_2>, a4.a_2> autoMigrationSpecs) {
        return Arrays.asList(new a4.b_2[0]);
    }

    /**
     * Returns a new, empty, mutable set on each call.
     */
    @Override
    public Set<Class<? extends a4.a_2>> g() {
        return new HashSet();
    }

    /**
     * Builds a new map on each call, in which each of the 25 DAO interfaces maps to an immutable
     * empty list.
     */
    @Override
    public Map<Class<?>, List<Class<?>>> h() {
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<Class<?>, List<Class<?>>>();
        map.put(ProfileDao.class, Collections.emptyList());
        map.put(JobDao.class, Collections.emptyList());
        map.put(SessionDao.class, Collections.emptyList());
        map.put(SkillDao.class, Collections.emptyList());
        map.put(NotificationDao.class, Collections.emptyList());
        map.put(JobDetailsDao.class, Collections.emptyList());
        map.put(ContactDao.class, Collections.emptyList());
        map.put(LocationDao.class, Collections.emptyList());
        map.put(BookmarkDao.class, Collections.emptyList());
        map.put(QuestionDao.class, Collections.emptyList());
        map.put(DraftDao.class, Collections.emptyList());
        map.put(ResumeDao.class, Collections.emptyList());
        map.put(EducationDao.class, Collections.emptyList());
        map.put(CategoryDao.class, Collections.emptyList());
        map.put(ExperienceDao.class, Collections.emptyList());
        map.put(SettingsDao.class, Collections.emptyList());
        map.put(AttachmentDao.class, Collections.emptyList());
        map.put(AddressDao.class, Collections.emptyList());
        map.put(CityDao.class, Collections.emptyList());
        map.put(LocalityDao.class, Collections.emptyList());
        map.put(ChatDao.class, Collections.emptyList());
        map.put(MessageDao.class, Collections.emptyList());
        map.put(AnswerDao.class, Collections.emptyList());
        map.put(ApplicationDao.class, Collections.emptyList());
        map.put(UserDao.class, Collections.emptyList());
        return map;
    }

    /**
     * Returns the cached CityDaoImpl once set; otherwise it builds one under the lock. The field
     * is re-read inside the lock because another thread may have stored one while this thread
     * waited.
     */
    @Override // com.lanletra.recruiter.data.database.Database
    public CityDao cityDao() {
        CityDao cityDao;
        if (this.responseDaoImpl != null) {
            return this.responseDaoImpl;
        }
        synchronized (this) {
            if (this.responseDaoImpl == null) {
                this.responseDaoImpl = new CityDaoImpl(this);
            }
            cityDao = this.responseDaoImpl;
        }
        return cityDao;
    }

    /**
     * Suppose threads A and B both see null at first. A takes the lock, builds an AddressDaoImpl
     * and stores it. B then enters, finds the field set, and returns A's object.
     */
    @Override // com.lanletra.recruiter.data.database.Database
    public AddressDao addressDao() {
        AddressDao addressDao;
        if (this.categoryDaoImpl != null) {
            return this.categoryDaoImpl;
        }
        synchronized (this) {
            if (this.categoryDaoImpl == null) {
                this.categoryDaoImpl = new AddressDaoImpl(this);
            }
            addressDao = this.categoryDaoImpl;
        }
        return addressDao;
    }

    /**
     * The lock is this instance, the same monitor every accessor here uses. First calls to
     * different accessors therefore wait for each other, but only until their own field is set.
     */
    @Override // com.lanletra.recruiter.data.database.Database
    public JobDetailsDao jobDetailsDao() {
        JobDetailsDao jobDetailsDao;
        if (this.jobMetaDataDaoImpl != null) {
            return this.jobMetaDataDaoImpl;
        }
        synchronized (this) {
            if (this.jobMetaDataDaoImpl == null) {
                this.jobMetaDataDaoImpl = new JobDetailsDaoImpl(this);
            }
            jobDetailsDao = this.jobMetaDataDaoImpl;
        }
        return jobDetailsDao;
    }

    /**
     * The AnswerDaoImpl is built with this instance as its argument, so each database instance
     * gets its own AnswerDaoImpl.
     */
    @Override // com.lanletra.recruiter.data.database.Database
    public AnswerDao answerDao() {
        AnswerDao answerDao;
        if (this.metadataDaoImpl != null) {
            return this.metadataDaoImpl;
        }
        synchronized (this) {
            if (this.metadataDaoImpl == null) {
                this.metadataDaoImpl = new AnswerDaoImpl(this);
            }
            answerDao = this.metadataDaoImpl;
        }
        return answerDao;
    }

    /**
     * The volatile field is read twice on the fast path, once for the null test and once for the
     * return. Both reads see a non-null value once it has been stored.
     */
    @Override // com.lanletra.recruiter.data.database.Database
    public AttachmentDao attachmentDao() {
        AttachmentDao attachmentDao;
        if (this.sessionDaoImpl != null) {
            return this.sessionDaoImpl;
        }
        synchronized (this) {
            if (this.sessionDaoImpl == null) {
                this.sessionDaoImpl = new AttachmentDaoImpl(this);
            }
            attachmentDao = this.sessionDaoImpl;
        }
        return attachmentDao;
    }

    /**
     * Stores the new MessageDaoImpl before reading it back into the local variable. The value
     * returned after the lock is therefore the one now in the field.
     */
    @Override // com.lanletra.recruiter.data.database.Database
    public MessageDao messageDao() {
        MessageDao messageDao;
        if (this.certificateDaoImpl != null) {
            return this.certificateDaoImpl;
        }
        synchronized (this) {
            if (this.certificateDaoImpl == null) {
                this.certificateDaoImpl = new MessageDaoImpl(this);
            }
            messageDao = this.certificateDaoImpl;
        }
        return messageDao;
    }

    /**
     * A ContactDaoImpl is created only when the locked re-check still finds the field null.
     * Otherwise the existing one is returned.
     */
    @Override // com.lanletra.recruiter.data.database.Database
    public ContactDao contactDao() {
        ContactDao contactDao;
        if (this.locationCityDaoImpl != null) {
            return this.locationCityDaoImpl;
        }
        synchronized (this) {
            if (this.locationCityDaoImpl == null) {
                this.locationCityDaoImpl = new ContactDaoImpl(this);
            }
            contactDao = this.locationCityDaoImpl;
        }
        return contactDao;
    }

    /**
     * The same double-checked pattern: an unlocked read, then a locked re-check and creation of an
     * ExperienceDaoImpl.
     */
    @Override // com.lanletra.recruiter.data.database.Database
    public ExperienceDao experienceDao() {
        ExperienceDao experienceDao;
        if (this.candidateFeedbackDaoImpl != null) {
            return this.candidateFeedbackDaoImpl;
        }
        synchronized (this) {
            if (this.candidateFeedbackDaoImpl == null) {
                this.candidateFeedbackDaoImpl = new ExperienceDaoImpl(this);
            }
            experienceDao = this.candidateFeedbackDaoImpl;
        }
        return experienceDao;
    }

    /**
     * Later calls never take the lock, because the unlocked read returns the stored
     * EducationDaoImpl directly.
     */
    @Override // com.lanletra.recruiter.data.database.Database
    public EducationDao educationDao() {
        EducationDao educationDao;
        if (this.qualificationDaoImpl != null) {
            return this.qualificationDaoImpl;
        }
        synchronized (this) {
            if (this.qualificationDaoImpl == null) {
                this.qualificationDaoImpl = new EducationDaoImpl(this);
            }
            educationDao = this.qualificationDaoImpl;
        }
        return educationDao;
    }

    /**
     * If the BookmarkDaoImpl constructor throws, the field stays null, and the next call tries to
     * build one again.
     */
    @Override // com.lanletra.recruiter.data.database.Database
    public BookmarkDao bookmarkDao() {
        BookmarkDao bookmarkDao;
        if (this.applicantDaoImpl != null) {
            return this.applicantDaoImpl;
        }
        synchronized (this) {
            if (this.applicantDaoImpl == null) {
                this.applicantDaoImpl = new BookmarkDaoImpl(this);
            }
            bookmarkDao = this.applicantDaoImpl;
        }
        return bookmarkDao;
    }

    /**
     * Builds a ChatDaoImpl on the first call. Every later caller receives that same object.
     */
    @Override // com.lanletra.recruiter.data.database.Database
    public ChatDao chatDao() {
        ChatDao chatDao;
        if (this.perkDaoImpl != null) {
            return this.perkDaoImpl;
        }
        synchronized (this) {
            if (this.perkDaoImpl == null) {
                this.perkDaoImpl = new ChatDaoImpl(this);
            }
            chatDao = this.perkDaoImpl;
        }
        return chatDao;
    }

    /**
     * The JobDaoImpl is cached for the life of this instance, since no method shown here resets
     * the field.
     */
    @Override // com.lanletra.recruiter.data.database.Database
    public JobDao jobDao() {
        JobDao jobDao;
        if (this.localityDaoImpl != null) {
            return this.localityDaoImpl;
        }
        synchronized (this) {
            if (this.localityDaoImpl == null) {
                this.localityDaoImpl = new JobDaoImpl(this);
            }
            jobDao = this.localityDaoImpl;
        }
        return jobDao;
    }

    /**
     * The unlocked read avoids synchronizing on every call. The locked path runs only while the
     * field is still null.
     */
    @Override // com.lanletra.recruiter.data.database.Database
    public ProfileDao profileDao() {
        ProfileDao profileDao;
        if (this.jobTitleDaoImpl != null) {
            return this.jobTitleDaoImpl;
        }
        synchronized (this) {
            if (this.jobTitleDaoImpl == null) {
                this.jobTitleDaoImpl = new ProfileDaoImpl(this);
            }
            profileDao = this.jobTitleDaoImpl;
        }
        return profileDao;
    }

    /**
     * The ResumeDaoImpl is constructed inside the synchronized block, so two racing first calls do
     * not both store one.
     */
    @Override // com.lanletra.recruiter.data.database.Database
    public ResumeDao resumeDao() {
        ResumeDao resumeDao;
        if (this.reasonDaoImpl != null) {
            return this.reasonDaoImpl;
        }
        synchronized (this) {
            if (this.reasonDaoImpl == null) {
                this.reasonDaoImpl = new ResumeDaoImpl(this);
            }
            resumeDao = this.reasonDaoImpl;
        }
        return resumeDao;
    }

    /**
     * Follows the same lazy pattern as the other accessors, caching a SkillDaoImpl.
     */
    @Override // com.lanletra.recruiter.data.database.Database
    public SkillDao skillDao() {
        SkillDao skillDao;
        if (this.callToActionDaoImpl != null) {
            return this.callToActionDaoImpl;
        }
        synchronized (this) {
            if (this.callToActionDaoImpl == null) {
                this.callToActionDaoImpl = new SkillDaoImpl(this);
            }
            skillDao = this.callToActionDaoImpl;
        }
        return skillDao;
    }

    /**
     * The re-check inside the lock is what stops a waiting thread from replacing the
     * QuestionDaoImpl another thread just stored.
     */
    @Override // com.lanletra.recruiter.data.database.Database
    public QuestionDao questionDao() {
        QuestionDao questionDao;
        if (this.workingDayDaoImpl != null) {
            return this.workingDayDaoImpl;
        }
        synchronized (this) {
            if (this.workingDayDaoImpl == null) {
                this.workingDayDaoImpl = new QuestionDaoImpl(this);
            }
            questionDao = this.workingDayDaoImpl;
        }
        return questionDao;
    }

    /**
     * Returns the stored SettingsDaoImpl, creating it on first use under this instance's monitor.
     */
    @Override // com.lanletra.recruiter.data.database.Database
    public SettingsDao settingsDao() {
        SettingsDao settingsDao;
        if (this.jobDaoImpl != null) {
            return this.jobDaoImpl;
        }
        synchronized (this) {
            if (this.jobDaoImpl == null) {
                this.jobDaoImpl = new SettingsDaoImpl(this);
            }
            settingsDao = this.jobDaoImpl;
        }
        return settingsDao;
    }

    /**
     * Creates the CategoryDaoImpl lazily, so building the database does not construct it until
     * this accessor is called.
     */
    @Override // com.lanletra.recruiter.data.database.Database
    public CategoryDao categoryDao() {
        CategoryDao categoryDao;
        if (this.jobTypeDaoImpl != null) {
            return this.jobTypeDaoImpl;
        }
        synchronized (this) {
            if (this.jobTypeDaoImpl == null) {
                this.jobTypeDaoImpl = new CategoryDaoImpl(this);
            }
            categoryDao = this.jobTypeDaoImpl;
        }
        return categoryDao;
    }

    /**
     * The NotificationDaoImpl is built on demand and then shared by every caller of this accessor.
     */
    @Override // com.lanletra.recruiter.data.database.Database
    public NotificationDao notificationDao() {
        NotificationDao notificationDao;
        if (this.configDaoImpl != null) {
            return this.configDaoImpl;
        }
        synchronized (this) {
            if (this.configDaoImpl == null) {
                this.configDaoImpl = new NotificationDaoImpl(this);
            }
            notificationDao = this.configDaoImpl;
        }
        return notificationDao;
    }

    /**
     * After the first call, the ApplicationDaoImpl comes straight from the volatile field with no
     * locking.
     */
    @Override // com.lanletra.recruiter.data.database.Database
    public ApplicationDao applicationDao() {
        ApplicationDao applicationDao;
        if (this.englishLevelDaoImpl != null) {
            return this.englishLevelDaoImpl;
        }
        synchronized (this) {
            if (this.englishLevelDaoImpl == null) {
                this.englishLevelDaoImpl = new ApplicationDaoImpl(this);
            }
            applicationDao = this.englishLevelDaoImpl;
        }
        return applicationDao;
    }

    /**
     * Creates the UserDaoImpl under the lock when the field is null, and otherwise returns the
     * stored one.
     */
    @Override // com.lanletra.recruiter.data.database.Database
    public UserDao userDao() {
        UserDao userDao;
        if (this.jdEditableDaoImpl != null) {
            return this.jdEditableDaoImpl;
        }
        synchronized (this) {
            if (this.jdEditableDaoImpl == null) {
                this.jdEditableDaoImpl = new UserDaoImpl(this);
            }
            userDao = this.jdEditableDaoImpl;
        }
        return userDao;
    }

    /**
     * The last accessor, with the same lazy, double-checked creation, here for the DraftDaoImpl.
     */
    @Override // com.lanletra.recruiter.data.database.Database
    public DraftDao draftDao() {
        DraftDao draftDao;
        if (this.genderDaoImpl != null) {
            return this.genderDaoImpl;
        }
        synchronized (this) {
            if (this.genderDaoImpl == null) {
                this.genderDaoImpl = new DraftDaoImpl(this);
            }
            draftDao = this.genderDaoImpl;
        }
        return draftDao;
    }
}
