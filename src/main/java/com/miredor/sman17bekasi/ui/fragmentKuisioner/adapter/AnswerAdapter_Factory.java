/*
 * Supplies AnswerAdapter objects. Each get call first asks the activity provider for an Activity
 * and passes it to the AnswerAdapter constructor. It then runs the held members injector on that
 * new adapter and returns it, so every call yields a separate adapter.
 */
package com.miredor.sman17bekasi.ui.fragmentKuisioner.adapter;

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
    // Construction happens first, so the injector only works on a finished object;
    // MembersInjectors.injectMembers hands back that same adapter.
    return MembersInjectors.injectMembers(
        answerAdapterMembersInjector, new AnswerAdapter(activityProvider.get()));
  }

  public static Factory<AnswerAdapter> create(
      MembersInjector<AnswerAdapter> answerAdapterMembersInjector,
      Provider<Activity> activityProvider) {
    return new AnswerAdapter_Factory(answerAdapterMembersInjector, activityProvider);
  }
}
