/*
 * Builds LocationViewModel objects from a LocationRepository provider and a MetadataRepository
 * provider. get() resolves both, location first, and hands them to newInstance.
 */
package com.lanletra.recruiter.data.viewModels;

import com.lanletra.recruiter.data.repository.LocationRepository;
import com.lanletra.recruiter.data.repository.MetadataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationViewModel_Factory implements Factory<LocationViewModel> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  /**
   * Named metadataRepoProvider, while newInstance calls the same dependency metadataRepository.
   * Both hold a MetadataRepository, the second constructor argument.
   */
  private final Provider<MetadataRepository> metadataRepoProvider;

  public LocationViewModel_Factory(Provider<LocationRepository> locationRepositoryProvider,
      Provider<MetadataRepository> metadataRepoProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.metadataRepoProvider = metadataRepoProvider;
  }

  /**
   * Returns a new view model on each call. Whether the two repositories are shared across calls is
   * decided by the providers passed in.
   */
  @Override
  public LocationViewModel get() {
    return newInstance(locationRepositoryProvider.get(), metadataRepoProvider.get());
  }

  public static LocationViewModel_Factory create(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<MetadataRepository> metadataRepoProvider) {
    return new LocationViewModel_Factory(locationRepositoryProvider, metadataRepoProvider);
  }

  public static LocationViewModel newInstance(LocationRepository locationRepository,
      MetadataRepository metadataRepository) {
    return new LocationViewModel(locationRepository, metadataRepository);
  }
}
