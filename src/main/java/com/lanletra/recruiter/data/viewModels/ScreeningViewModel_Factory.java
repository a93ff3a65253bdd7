/*
 * Builds ScreeningViewModel objects from a ScreeningRepository and an AndroidX SavedStateHandle.
 * The factory holds one provider for each; get() reads both and passes them to newInstance, which
 * calls the ScreeningViewModel constructor with the repository first and the handle second.
 */
package com.lanletra.recruiter.data.viewModels;

import dagger.internal.Factory;

import androidx.lifecycle.SavedStateHandle;

import com.lanletra.recruiter.data.repository.ScreeningRepository;

import app.di.Provider;

public final class ScreeningViewModel_Factory implements Factory<ScreeningViewModel> {
    private final Provider<ScreeningRepository> screeningRepositoryProvider;

    private final Provider<SavedStateHandle> savedStateHandleProvider;

    public ScreeningViewModel_Factory(Provider<ScreeningRepository> screeningRepositoryProvider,
            Provider<SavedStateHandle> savedStateHandleProvider) {
        this.screeningRepositoryProvider = screeningRepositoryProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
    }

    @Override
    public ScreeningViewModel get() {
        // Both providers are read on every call, so each view model gets whatever handle the
        // SavedStateHandle provider yields at that moment rather than one captured when the
        // factory was made.
        return newInstance(screeningRepositoryProvider.get(), savedStateHandleProvider.get());
    }

    public static ScreeningViewModel_Factory create(
            Provider<ScreeningRepository> screeningRepositoryProvider,
            Provider<SavedStateHandle> savedStateHandleProvider) {
        return new ScreeningViewModel_Factory(screeningRepositoryProvider, savedStateHandleProvider);
    }

    public static ScreeningViewModel newInstance(ScreeningRepository screeningRepository,
            SavedStateHandle savedStateHandle) {
        return new ScreeningViewModel(screeningRepository, savedStateHandle);
    }
}
