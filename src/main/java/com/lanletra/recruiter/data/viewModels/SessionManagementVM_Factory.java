/*
 * Builds SessionManagementVM objects for Dagger's Factory contract from a SessionManagementRepo.
 * The factory keeps the repository provider; get() reads it and passes the result to newInstance,
 * which calls the constructor.
 */
package com.lanletra.recruiter.data.viewModels;

import dagger.internal.Factory;

import com.lanletra.recruiter.data.entitiesv2.SessionManagementRepo;

import app.di.Provider;

public final class SessionManagementVM_Factory implements Factory<SessionManagementVM> {
    private final Provider<SessionManagementRepo> sessionManagementRepoProvider;

    public SessionManagementVM_Factory(
            Provider<SessionManagementRepo> sessionManagementRepoProvider) {
        this.sessionManagementRepoProvider = sessionManagementRepoProvider;
    }

    @Override
    public SessionManagementVM get() {
        return newInstance(sessionManagementRepoProvider.get());
    }

    public static SessionManagementVM_Factory create(
            Provider<SessionManagementRepo> sessionManagementRepoProvider) {
        return new SessionManagementVM_Factory(sessionManagementRepoProvider);
    }

    /**
     * Static, so a caller that already holds a repository can build the view model without
     * creating a factory or provider.
     */
    public static SessionManagementVM newInstance(SessionManagementRepo sessionManagementRepo) {
        return new SessionManagementVM(sessionManagementRepo);
    }
}
