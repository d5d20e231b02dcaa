/*
 * Fills the two adapter fields of a KuisionerFragment that already exists, taking each adapter
 * from its own provider. The constructor and create only store the two providers, and nothing is
 * fetched until injectMembers runs.
 */
package com.miredor.smkputrapena.ui.fragmentKuisioner;

import com.miredor.smkputrapena.ui.fragmentKuisioner.adapter.AnswerAdapter;
import com.miredor.smkputrapena.ui.fragmentKuisioner.adapter.KuisionerAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KuisionerFragment_MembersInjector implements MembersInjector<KuisionerFragment> {
  private final Provider<KuisionerAdapter> kuisionerAdapterProvider;

  private final Provider<AnswerAdapter> answerAdapterProvider;

  public KuisionerFragment_MembersInjector(
      Provider<KuisionerAdapter> kuisionerAdapterProvider,
      Provider<AnswerAdapter> answerAdapterProvider) {
    this.kuisionerAdapterProvider = kuisionerAdapterProvider;
    this.answerAdapterProvider = answerAdapterProvider;
  }

  public static MembersInjector<KuisionerFragment> create(
      Provider<KuisionerAdapter> kuisionerAdapterProvider,
      Provider<AnswerAdapter> answerAdapterProvider) {
    return new KuisionerFragment_MembersInjector(
        kuisionerAdapterProvider, answerAdapterProvider);
  }

  @Override
  public void injectMembers(KuisionerFragment instance) {
    // A null fragment fails at once with an explicit message, before either provider is asked for
    // anything, so no adapter is built for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.kuisionerAdapter = kuisionerAdapterProvider.get();
    instance.answerAdapter = answerAdapterProvider.get();
  }
}
