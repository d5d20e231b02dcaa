/*
 * Fills five injected fields of an existing HomeFragment: three adapters, Preferences and the home
 * presenter. Every provider is stored at construction and queried only inside injectMembers, so
 * values are resolved at injection time. The fields stay unset until injection runs, so fragment
 * code that reads them must run afterwards.
 */
package com.miredor.smpwb.ui.fragmentHome;

import com.miredor.smpwb.data.local.Preferences;
import com.miredor.smpwb.ui.fragmentHome.adapter.MainAdapter;
import com.miredor.smpwb.ui.fragmentHome.adapter.MoreAdapter;
import com.miredor.smpwb.ui.fragmentHome.adapter.StatusAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<MainAdapter> mainAdapterProvider;

  private final Provider<MoreAdapter> moreAdapterProvider;

  private final Provider<StatusAdapter> statusAdapterProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<HomePresenter> homePresenterProvider;

  /**
   * None of the providers is called here; the constructor only stores them for later use by
   * injectMembers.
   */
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
   * The argument order is the same as in the constructor. Because all five parameters have
   * distinct types, a mix-up is caught at compile time.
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

  @Override
  public void injectMembers(HomeFragment instance) {
    // A null fragment is refused before any provider is queried, so no adapter or presenter is
    // created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in order: adapters, then preferences, then presenter. If one provider
    // throws, the fields after it stay unset.
    instance.mainAdapter = mainAdapterProvider.get();
    instance.moreAdapter = moreAdapterProvider.get();
    instance.statusAdapter = statusAdapterProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.homePresenter = homePresenterProvider.get();
  }
}
