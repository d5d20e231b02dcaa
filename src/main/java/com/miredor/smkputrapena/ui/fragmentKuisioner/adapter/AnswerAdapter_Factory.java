/*
 * Builds an AnswerAdapter on demand: get asks the activity provider for an Activity, passes it to
 * the constructor, then runs the stored members injector on the new adapter and returns that same
 * object.
 */
package com.miredor.smkputrapena.ui.fragmentKuisioner.adapter;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AnswerAdapter_Factory implements Factory<AnswerAdapter> {
  private final MembersInjector<AnswerAdapter> answerAdapterMembersInjector;

  private final Provider<Activity> activityProvider;

  public AnswerAdapter_Factory(
      MembersInjector<AnswerAdapter> answerAdapterMembersInjector,
      Provider<Activity> activityProvider) {
    this.answerAdapterMembersInjector = answerAdapterMembersInjector;
    this.activityProvider = activityProvider;
  }

  @Override
  public AnswerAdapter get() {
    // Construction comes first and field injection second, so the constructor can't rely on
    // injected members; those are set only once MembersInjectors hands the object to the injector.
    return MembersInjectors.injectMembers(
        answerAdapterMembersInjector, new AnswerAdapter(activityProvider.get()));
  }

  public static Factory<AnswerAdapter> create(
      MembersInjector<AnswerAdapter> answerAdapterMembersInjector,
      Provider<Activity> activityProvider) {
    return new AnswerAdapter_Factory(answerAdapterMembersInjector, activityProvider);
  }
}
