/*
 * Builds ProfileVM objects from four injected dependencies: RecruiterDataSources,
 * ApplicantRepository, RecruiterStateRepository and Database. The factory stores one provider per
 * dependency; get() asks each for its value and hands the four results to newInstance, which
 * passes them straight to the ProfileVM constructor. create() and the public constructor are two
 * equivalent ways to build the factory.
 */
package com.lanletra.recruiter.data.viewModels;

import app.company.data.RecruiterDataSources;
import app.company.data.RecruiterStateRepository;

import dagger.internal.Factory;

import com.lanletra.recruiter.base.database.Database;
import com.lanletra.recruiter.data.repository.ApplicantRepository;

import app.di.Provider;

public final class ProfileVM_Factory implements Factory<ProfileVM> {
    private final Provider<RecruiterDataSources> profileRepositoryProvider;

    private final Provider<ApplicantRepository> applicantRepositoryProvider;

    private final Provider<RecruiterStateRepository> gtmRepositoryProvider;

    private final Provider<Database> databaseProvider;

    /**
     * Each provider has a distinct type, so a call that passes them out of order does not compile.
     */
    public ProfileVM_Factory(Provider<RecruiterDataSources> profileRepositoryProvider,
            Provider<ApplicantRepository> applicantRepositoryProvider,
            Provider<RecruiterStateRepository> gtmRepositoryProvider,
            Provider<Database> databaseProvider) {
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.applicantRepositoryProvider = applicantRepositoryProvider;
        this.gtmRepositoryProvider = gtmRepositoryProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public ProfileVM get() {
        // The providers are asked in declaration order, profile data first and database last, each
        // time a view model is built; the factory caches nothing between calls.
        return newInstance(profileRepositoryProvider.get(), applicantRepositoryProvider.get(), gtmRepositoryProvider.get(), databaseProvider.get());
    }

    public static ProfileVM_Factory create(
            Provider<RecruiterDataSources> profileRepositoryProvider,
            Provider<ApplicantRepository> applicantRepositoryProvider,
            Provider<RecruiterStateRepository> gtmRepositoryProvider,
            Provider<Database> databaseProvider) {
        return new ProfileVM_Factory(profileRepositoryProvider, applicantRepositoryProvider, gtmRepositoryProvider, databaseProvider);
    }

    public static ProfileVM newInstance(RecruiterDataSources profileRepository,
            ApplicantRepository applicantRepository, RecruiterStateRepository gtmRepository, Database database) {
        return new ProfileVM(profileRepository, applicantRepository, gtmRepository, database);
    }
}
