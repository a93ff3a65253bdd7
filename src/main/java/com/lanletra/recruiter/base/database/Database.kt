/*
 * Declares the Room database as an abstract class whose only members are thirty accessor methods,
 * one per DAO, each returning the interface or holder type that callers use to read and write one
 * part of the stored data. Database_Impl implements every accessor by building the DAO lazily on
 * first call and handing back that same instance afterward, so callers may keep a DAO or fetch it
 * again freely.
 */
package com.lanletra.recruiter.base.database

import androidx.room.RoomDatabase

import app.database.CategoryDao
import app.database.LocationDao

import app.recruiter.serialization.ConfigDao
import app.recruiter.serialization.JobMetaDao
import app.recruiter.serialization.ReasonDatabaseHolder

import com.lanletra.recruiter.base.entitiesv2.CandidatePhoneDao
import com.lanletra.recruiter.base.entitiesv2.EventHashDao
import com.lanletra.recruiter.base.entitiesv2.JobPostFieldDataDao
import com.lanletra.recruiter.base.entitiesv2.JobPostLimitDao
import com.lanletra.recruiter.base.entitiesv2.JobTitlesDao
import com.lanletra.recruiter.base.entitiesv2.TrackingIdApiMapsDao
import com.lanletra.recruiter.data.entities.CallToActionDao
import com.lanletra.recruiter.data.entities.metadata.CandidateFeedbackOptionsDao
import com.lanletra.recruiter.data.entities.metadata.EnglishLevelDao
import com.lanletra.recruiter.data.entities.metadata.GenderDao
import com.lanletra.recruiter.data.entities.metadata.JobTypeDao
import com.lanletra.recruiter.data.entities.metadata.QualificationDao
import com.lanletra.recruiter.data.entities.metadata.RecruiterRejectionReasonDao
import com.lanletra.recruiter.data.entities.metadata.WorkingDayDao
import com.lanletra.recruiter.data.entities.responsemanager.ApplicantDao
import com.lanletra.recruiter.data.entities.verification.CertificateDao
import com.lanletra.recruiter.data.entitiesv2.JdEditableDao
import com.lanletra.recruiter.data.entitiesv2.JobCertificateShownDao
import com.lanletra.recruiter.data.entitiesv2.PerkDao
import com.lanletra.recruiter.data.entitiesv2.SessionManagementDao

import jobpost.JobPostDaoHolder
import jobpost.JobPostDepositReasonDao
import jobpost.JobPostDepositTimeDao
import jobpost.MetadataDao
import jobpost.WorkLocationTypeDao

/**
 * Extends RoomDatabase, so transactions, the open helper and change tracking come from the base
 * class. Adding an accessor here also needs a matching lazy field and override in Database_Impl,
 * since that class is concrete and must implement every abstract member.
 */
abstract class Database : RoomDatabase() {

    abstract fun applicantDao(): ApplicantDao
    abstract fun certificateDao(): CertificateDao
    abstract fun candidateFeedbackOptionsDao(): CandidateFeedbackOptionsDao
    abstract fun recruiterRejectionReasonDao(): RecruiterRejectionReasonDao
    abstract fun sessionManagementDao(): SessionManagementDao
    abstract fun jobCertificateShownDao(): JobCertificateShownDao
    abstract fun jobPostFieldDataDao(): JobPostFieldDataDao
    abstract fun eventHashDao(): EventHashDao
    abstract fun jobPostDepositReasonDao(): JobPostDepositReasonDao
    abstract fun jobMetaDataDao(): JobMetaDao
    abstract fun trackingIdApiMapsDao(): TrackingIdApiMapsDao
    abstract fun jobPostLimitDao(): JobPostLimitDao
    abstract fun candidatePhoneDao(): CandidatePhoneDao
    abstract fun locationDao(): LocationDao
    abstract fun metadataDao(): MetadataDao
    /**
     * Returns the concrete JobPostDaoHolder type rather than an interface named after the method.
     * Database_Impl backs it with a JobPostDaoHolder built on itself, and lists that type with no
     * type converters.
     */
    abstract fun categoryNudgeDao(): JobPostDaoHolder
    abstract fun jobTypeDao(): JobTypeDao
    abstract fun callToActionDao(): CallToActionDao
    abstract fun jdEditableDao(): JdEditableDao
    abstract fun workingDayDao(): WorkingDayDao
    abstract fun genderDao(): GenderDao
    abstract fun qualificationDao(): QualificationDao
    abstract fun englishLevelDao(): EnglishLevelDao
    abstract fun perkDao(): PerkDao
    abstract fun jobTitlesDao(): JobTitlesDao
    abstract fun configDao(): ConfigDao
    abstract fun jobPostDepositTimeDao(): JobPostDepositTimeDao
    /**
     * Like categoryNudgeDao, this returns a concrete holder type, ReasonDatabaseHolder, which
     * Database_Impl constructs directly from itself.
     */
    abstract fun reasonDao(): ReasonDatabaseHolder
    abstract fun workLocationTypeDao(): WorkLocationTypeDao
    abstract fun categoryDao(): CategoryDao
}
