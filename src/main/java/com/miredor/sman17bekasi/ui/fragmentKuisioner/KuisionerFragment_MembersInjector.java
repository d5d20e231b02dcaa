/*
 * Fills a KuisionerFragment's kuisionerAdapter and answerAdapter fields from two providers that
 * are fixed at construction. The create method returns a ready injector. Each injectMembers call
 * asks each provider for one value, so injecting the same fragment twice makes two new requests
 * and overwrites both fields.
 */
package com.miredor.sman17bekasi.ui.fragmentKuisioner;

import com.miredor.sman17bekasi.ui.fragmentKuisioner.adapter.AnswerAdapter;
import com.miredor.sman17bekasi.ui.fragmentKuisioner.adapter.KuisionerAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KuisionerFragment_MembersInjector
    implements MembersInjector<KuisionerFragment> {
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
    return new KuisionerFragment_MembersInjector(kuisionerAdapterProvider, answerAdapterProvider);
  }

  @Override
  public void injectMembers(KuisionerFragment instance) {
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order, so if answerAdapterProvider.get throws, kuisionerAdapter has
    // already been assigned.
    instance.kuisionerAdapter = kuisionerAdapterProvider.get();
    instance.answerAdapter = answerAdapterProvider.get();
  }
}
