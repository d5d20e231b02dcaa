/*
 * Preferences takes no constructor arguments, so the factory needs no providers and create()
 * always returns INSTANCE.
 */
package com.miredor.sman17bekasi.data.local;

import dagger.internal.Factory;

public enum Preferences_Factory implements Factory<Preferences> {
  INSTANCE;

  @Override
  public Preferences get() {
    // The factory itself is a single instance, yet each call returns a new Preferences.
    return new Preferences();
  }

  public static Factory<Preferences> create() {
    return INSTANCE;
  }
}
