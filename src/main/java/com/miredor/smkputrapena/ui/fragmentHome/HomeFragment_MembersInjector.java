/*
 * Completes a HomeFragment by assigning five fields: the main, more and status adapters, the
 * Preferences instance and the HomePresenter. Each value is pulled from its own provider when
 * injectMembers is called, so the fragment must already exist and no provider is consulted when
 * the injector is built. The constructor and create() take the same five providers in the same
 * order, and callers must pass them in that order.
 */
package com.miredor.smkputrapena.ui.fragmentHome;

import com.miredor.smkputrapena.data.local.Preferences;
import com.miredor.smkputrapena.ui.fragmentHome.adapter.MainAdapter;
import com.miredor.smkputrapena.ui.fragmentHome.adapter.MoreAdapter;
import com.miredor.smkputrapena.ui.fragmentHome.adapter.StatusAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<MainAdapter> mainAdapterProvider;

  private final Provider<MoreAdapter> moreAdapterProvider;

  private final Provider<StatusAdapter> statusAdapterProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<HomePresenter> homePresenterProvider;

  public HomeFragment_MembersInjector(
      Provider<MainAdapter> mainAdapterProvider,
      Provider<MoreAdapter> moreAdapterProvider,
      Provider<StatusAdapter> statusAdapterProvider,
      Provider<Preferences> preferencesProvider,
      Provider<HomePresenter> homePresenterProvider) {
    this.mainAdapterProvider = mainAdapterProvider;
    this.moreAdapterProvider = moreAdapterProvider;
    this.statusAdapterProvider = statusAdapterProvider;
    this.preferencesProvider = preferencesProvider;
    this.homePresenterProvider = homePresenterProvider;
  }

  /**
   * No provider is checked here, so a null one is noticed only when injectMembers calls it.
   */
  public static MembersInjector<HomeFragment> create(
      Provider<MainAdapter> mainAdapterProvider,
      Provider<MoreAdapter> moreAdapterProvider,
      Provider<StatusAdapter> statusAdapterProvider,
      Provider<Preferences> preferencesProvider,
      Provider<HomePresenter> homePresenterProvider) {
    return new HomeFragment_MembersInjector(
        mainAdapterProvider,
        moreAdapterProvider,
        statusAdapterProvider,
        preferencesProvider,
        homePresenterProvider);
  }

  /**
   * The three adapters are assigned first, then preferences, then the presenter. If a provider
   * throws partway through, the earlier fields stay set and the later ones keep their old values.
   * A null fragment raises NullPointerException before any provider is called.
   */
  @Override
  public void injectMembers(HomeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainAdapter = mainAdapterProvider.get();
    instance.moreAdapter = moreAdapterProvider.get();
    instance.statusAdapter = statusAdapterProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.homePresenter = homePresenterProvider.get();
  }
}
