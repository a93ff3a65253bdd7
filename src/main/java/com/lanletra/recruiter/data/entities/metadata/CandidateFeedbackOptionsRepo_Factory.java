package com.lanletra.recruiter.data.entities.metadata;

import Yf.c_2;

import eg.a_2;

/**
 * Each get() returns a fresh CandidateFeedbackOptionsRepo and asks the provider for the DAO again.
 */
public final class CandidateFeedbackOptionsRepo_Factory implements c_2 {
    private final a_2 daoProvider;

    public CandidateFeedbackOptionsRepo_Factory(a_2 supplier) {
        this.daoProvider = supplier;
    }

    public static CandidateFeedbackOptionsRepo_Factory create(a_2 supplier) {
        return new CandidateFeedbackOptionsRepo_Factory(supplier);
    }

    @Override
    public CandidateFeedbackOptionsRepo get() {
        // The cast assumes the provider yields a CandidateFeedbackOptionsDao.
        return newInstance((CandidateFeedbackOptionsDao) this.daoProvider.get());
    }

    public static CandidateFeedbackOptionsRepo newInstance(CandidateFeedbackOptionsDao candidateFeedbackOptionsDao) {
        return new CandidateFeedbackOptionsRepo(candidateFeedbackOptionsDao);
    }
}
