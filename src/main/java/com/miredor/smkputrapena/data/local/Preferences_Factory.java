/*
 * Single-instance enum factory: create() returns INSTANCE, while each get() builds a new
 * Preferences.
 */
package com.miredor.smkputrapena.data.local;

import dagger.internal.Factory;

public enum Preferences_Factory implements Factory<Preferences> {
  INSTANCE;

  @Override
  public Preferences get() {
    return new Preferences();
  }

  public static Factory<Preferences> create() {
    return INSTANCE;
  }
}
