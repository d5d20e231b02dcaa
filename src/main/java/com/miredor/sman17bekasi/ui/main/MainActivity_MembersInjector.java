/*
 * Fills four fields of a MainActivity: childAdapter, roleAdapter, preferences and mainPresenter,
 * each from its own provider stored at construction. The create method wraps the same four
 * providers in a new injector. During injectMembers, every provider is asked exactly once, in
 * field order, and the results are written directly into the activity.
 */
package com.miredor.sman17bekasi.ui.main;

import com.miredor.sman17bekasi.data.local.Preferences;
import com.miredor.sman17bekasi.ui.main.adapter.ChildAdapter;
import com.miredor.sman17bekasi.ui.main.adapter.RoleAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ChildAdapter> childAdapterProvider;

  private final Provider<RoleAdapter> roleAdapterProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<MainPresenter> mainPresenterProvider;

  /**
   * Parameter order matters: the four providers must be passed as child adapter, role adapter,
   * preferences, then presenter, because the generic types alone would not catch two swapped
   * Provider arguments of matching type.
   */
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
    // The null check comes before any provider call, so a missing activity costs no adapter or
    // presenter construction.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments run in sequence. For example, if mainPresenterProvider.get throws, childAdapter,
    // roleAdapter and preferences are already set, and mainPresenter keeps its earlier value.
    instance.childAdapter = childAdapterProvider.get();
    instance.roleAdapter = roleAdapterProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.mainPresenter = mainPresenterProvider.get();
  }
}
