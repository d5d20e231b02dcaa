/*
 * Fills the kuisionerAdapter and answerAdapter fields of an already constructed KuisionerFragment
 * from two providers. The constructor and create only store the providers, so nothing is fetched
 * when the injector is built. Each injectMembers call checks for null first, then calls get on
 * each provider once, assigning kuisionerAdapter before answerAdapter.
 */
package com.miredor.smpwb.ui.fragmentKuisioner;

import com.miredor.smpwb.ui.fragmentKuisioner.adapter.AnswerAdapter;
import com.miredor.smpwb.ui.fragmentKuisioner.adapter.KuisionerAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KuisionerFragment_MembersInjector implements MembersInjector<KuisionerFragment> {
    private final Provider<KuisionerAdapter> kuisionerAdapterProvider;
    private final Provider<AnswerAdapter> answerAdapterProvider;

    public KuisionerFragment_MembersInjector(Provider<KuisionerAdapter> kuisionerAdapterProvider,
                                             Provider<AnswerAdapter> answerAdapterProvider) {
        this.kuisionerAdapterProvider = kuisionerAdapterProvider;
        this.answerAdapterProvider = answerAdapterProvider;
    }

    public static MembersInjector<KuisionerFragment> create(Provider<KuisionerAdapter> kuisionerAdapterProvider,
                                                            Provider<AnswerAdapter> answerAdapterProvider) {
        return new KuisionerFragment_MembersInjector(kuisionerAdapterProvider,
                answerAdapterProvider);
    }

    @Override
    public void injectMembers(KuisionerFragment instance) {
        // A null fragment fails here before either provider is asked for a value, so no adapter is
        // requested for an injection that cannot finish.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.kuisionerAdapter = kuisionerAdapterProvider.get();
        instance.answerAdapter = answerAdapterProvider.get();
    }
}
