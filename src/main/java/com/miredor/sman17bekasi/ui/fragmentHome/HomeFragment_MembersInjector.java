/*
 * Fills five fields of an existing HomeFragment: three adapters (MainAdapter, MoreAdapter,
 * StatusAdapter), a Preferences value and a HomePresenter, each drawn from its own provider. The
 * constructor and create() only store the providers; nothing is fetched until injectMembers runs,
 * and each run fetches all five again.
 */
package com.miredor.sman17bekasi.ui.fragmentHome;

import com.miredor.sman17bekasi.data.local.Preferences;
import com.miredor.sman17bekasi.ui.fragmentHome.adapter.MainAdapter;
import com.miredor.sman17bekasi.ui.fragmentHome.adapter.MoreAdapter;
import com.miredor.sman17bekasi.ui.fragmentHome.adapter.StatusAdapter;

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

  @Override
  public void injectMembers(HomeFragment instance) {
    // A null fragment is rejected before any provider runs, so no adapter or presenter is built
    // for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in this order: the adapters first, then preferences, then the presenter.
    // If a provider throws partway, the fields set before it keep their new values and the rest
    // stay as they were.
    instance.mainAdapter = mainAdapterProvider.get();
    instance.moreAdapter = moreAdapterProvider.get();
    instance.statusAdapter = statusAdapterProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.homePresenter = homePresenterProvider.get();
  }
}
