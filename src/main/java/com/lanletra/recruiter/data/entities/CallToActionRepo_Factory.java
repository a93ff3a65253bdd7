/*
 * Dagger factory that builds a CallToActionRepo from a CallToActionDao taken from its provider;
 * every get call yields a new repo.
 */
package com.lanletra.recruiter.data.entities;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallToActionRepo_Factory implements Factory {
    private final Provider daoProvider;

    public CallToActionRepo_Factory(Provider supplier) {
        this.daoProvider = supplier;
    }

    public static CallToActionRepo_Factory create(Provider supplier) {
        return new CallToActionRepo_Factory(supplier);
    }

    @Override
    public CallToActionRepo get() {
        // The raw provider result is cast, so a provider of another type fails here with
        // ClassCastException.
        return newInstance((CallToActionDao) this.daoProvider.get());
    }

    public static CallToActionRepo newInstance(CallToActionDao callToActionDao) {
        return new CallToActionRepo(callToActionDao);
    }
}
