/*
 * Wires a MainActivity with two adapters, a Preferences and a MainPresenter, each taken from its
 * own provider when injectMembers runs. The four providers are only stored by the constructor and
 * create; injectMembers is the one place where any of them is read.
 */
package com.miredor.smkputrapena.ui.main;

import com.miredor.smkputrapena.data.local.Preferences;
import com.miredor.smkputrapena.ui.main.adapter.ChildAdapter;
import com.miredor.smkputrapena.ui.main.adapter.RoleAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ChildAdapter> childAdapterProvider;

  private final Provider<RoleAdapter> roleAdapterProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<MainPresenter> mainPresenterProvider;

  public MainActivity_MembersInjector(
      Provider<ChildAdapter> childAdapterProvider,
      Provider<RoleAdapter> roleAdapterProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MainPresenter> mainPresenterProvider) {
    this.childAdapterProvider = childAdapterProvider;
    this.roleAdapterProvider = roleAdapterProvider;
    this.preferencesProvider = preferencesProvider;
    this.mainPresenterProvider = mainPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<ChildAdapter> childAdapterProvider,
      Provider<RoleAdapter> roleAdapterProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MainPresenter> mainPresenterProvider) {
    return new MainActivity_MembersInjector(
        childAdapterProvider, roleAdapterProvider, preferencesProvider, mainPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Null input throws right away, so none of the four providers is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in a fixed order: child adapter, role adapter, preferences, presenter. A
    // failure in one provider leaves the fields after it untouched while the earlier ones are
    // already assigned.
    instance.childAdapter = childAdapterProvider.get();
    instance.roleAdapter = roleAdapterProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.mainPresenter = mainPresenterProvider.get();
  }
}
