/*
 * Declares the Room database for the recruiter data, exposing one abstract accessor per DAO for
 * its tables. Being abstract, it relies on Room to build the concrete class that supplies these
 * DAO instances.
 */
package com.lanletra.recruiter.data.database

import androidx.room.RoomDatabase
import ce.AttachmentDao
import ce.SkillDao
import de.ContactDao
import de.JobDao
import de.JobDetailsDao
import de.NotificationDao
import ee.ChatDao
import fe.AnswerDao
import fe.ApplicationDao
import fe.CategoryDao
import fe.DraftDao
import fe.EducationDao
import fe.ExperienceDao
import fe.QuestionDao
import fe.ResumeDao
import ge.CityDao
import he.MessageDao
import ie.AddressDao
import ie.BookmarkDao
import ie.ProfileDao
import ie.SettingsDao
import ie.UserDao

/**
 * Callers reach table access only through these accessors, so each new DAO needs its own abstract
 * method here.
 */
abstract class Database : RoomDatabase() {

    abstract fun answerDao(): AnswerDao

    abstract fun jobDao(): JobDao

    abstract fun profileDao(): ProfileDao

    abstract fun attachmentDao(): AttachmentDao

    abstract fun resumeDao(): ResumeDao

    abstract fun skillDao(): SkillDao

    abstract fun questionDao(): QuestionDao

    abstract fun cityDao(): CityDao

    abstract fun settingsDao(): SettingsDao

    abstract fun categoryDao(): CategoryDao

    abstract fun notificationDao(): NotificationDao

    abstract fun applicationDao(): ApplicationDao

    abstract fun userDao(): UserDao

    abstract fun draftDao(): DraftDao

    abstract fun addressDao(): AddressDao

    abstract fun jobDetailsDao(): JobDetailsDao

    abstract fun messageDao(): MessageDao

    abstract fun contactDao(): ContactDao

    abstract fun chatDao(): ChatDao

    abstract fun experienceDao(): ExperienceDao

    abstract fun educationDao(): EducationDao

    abstract fun bookmarkDao(): BookmarkDao
}
