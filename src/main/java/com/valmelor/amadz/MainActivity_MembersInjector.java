/*
 * Field-injects a SimInfoProvider into MainActivity. create wraps a Provider, and each
 * injectMembers call pulls an instance from it and stores that instance in the activity's
 * simInfoProvider field.
 */
package com.valmelor.amadz;

import com.valmelor.amadz.domain.repo.SimInfoProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<SimInfoProvider> simInfoProvider;

  private MainActivity_MembersInjector(Provider<SimInfoProvider> simInfoProvider) {
    this.simInfoProvider = simInfoProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // get() runs on every injection, so whether repeated injections share one SimInfoProvider
    // depends on how that binding is scoped.
    injectSimInfoProvider(instance, simInfoProvider.get());
  }

  public static MembersInjector<MainActivity> create(
      Provider<SimInfoProvider> simInfoProvider) {
      return new MainActivity_MembersInjector(simInfoProvider);
  }

  public static void injectSimInfoProvider(MainActivity instance, SimInfoProvider simInfoProvider) {
    instance.simInfoProvider = simInfoProvider;
  }
}
