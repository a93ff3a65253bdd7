package com.lanletra.recruiter.data.entities;

import Yf.c_2;

import eg.a_2;

/**
 * Each get() builds a new CallToActionRepo and asks the provider for the DAO again.
 */
public final class CallToActionRepo_Factory implements c_2 {
    private final a_2 daoProvider;

    public CallToActionRepo_Factory(a_2 supplier) {
        this.daoProvider = supplier;
    }

    public static CallToActionRepo_Factory create(a_2 supplier) {
        return new CallToActionRepo_Factory(supplier);
    }

    @Override
    public CallToActionRepo get() {
        // The cast assumes the provider yields a CallToActionDao.
        return newInstance((CallToActionDao) this.daoProvider.get());
    }

    public static CallToActionRepo newInstance(CallToActionDao callToActionDao) {
        return new CallToActionRepo(callToActionDao);
    }
}
