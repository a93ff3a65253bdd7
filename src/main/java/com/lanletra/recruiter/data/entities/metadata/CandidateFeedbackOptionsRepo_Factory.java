/*
 * Dagger factory for CandidateFeedbackOptionsRepo. get draws a CandidateFeedbackOptionsDao from
 * the provider and passes it to newInstance, so every get builds a separate repo.
 */
package com.lanletra.recruiter.data.entities.metadata;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CandidateFeedbackOptionsRepo_Factory implements Factory {
    private final Provider daoProvider;

    public CandidateFeedbackOptionsRepo_Factory(Provider supplier) {
        this.daoProvider = supplier;
    }

    public static CandidateFeedbackOptionsRepo_Factory create(Provider supplier) {
        return new CandidateFeedbackOptionsRepo_Factory(supplier);
    }

    @Override
    public CandidateFeedbackOptionsRepo get() {
        return newInstance((CandidateFeedbackOptionsDao) this.daoProvider.get());
    }

    /**
     * Static entry point that builds the repo from a dao the caller already holds, without using
     * the provider.
     */
    public static CandidateFeedbackOptionsRepo newInstance(CandidateFeedbackOptionsDao candidateFeedbackOptionsDao) {
        return new CandidateFeedbackOptionsRepo(candidateFeedbackOptionsDao);
    }
}
