/*
 * Builds PremiumBannerVM objects for Dagger's Factory contract: the instance keeps a provider for
 * the repository, and each get() call pulls a repository from it and passes it to newInstance,
 * which calls the constructor.
 */
package com.lanletra.recruiter.data.viewModels;

import dagger.internal.Factory;

import com.lanletra.recruiter.data.repository.PremiumIntentRepo;

import app.di.Provider;

public final class PremiumBannerVM_Factory implements Factory<PremiumBannerVM> {
    private final Provider<PremiumIntentRepo> repoProvider;

    public PremiumBannerVM_Factory(Provider<PremiumIntentRepo> repoProvider) {
        this.repoProvider = repoProvider;
    }

    @Override
    public PremiumBannerVM get() {
        // Each call builds a new view model.
        return newInstance(repoProvider.get());
    }

    public static PremiumBannerVM_Factory create(Provider<PremiumIntentRepo> repoProvider) {
        return new PremiumBannerVM_Factory(repoProvider);
    }

    public static PremiumBannerVM newInstance(PremiumIntentRepo repo) {
        return new PremiumBannerVM(repo);
    }
}
