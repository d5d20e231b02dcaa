/*
 * Builds an AnswerAdapter on each get call. It fetches an Activity from the stored provider,
 * passes it to the AnswerAdapter constructor, then runs the stored members injector on the new
 * object before returning it. The constructor and create only keep references, so the Activity
 * provider is first consulted when get runs.
 */
package com.miredor.smpwb.ui.fragmentKuisioner.adapter;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AnswerAdapter_Factory implements Factory<AnswerAdapter> {
    private final MembersInjector<AnswerAdapter> answerAdapterMembersInjector;
    private final Provider<Activity> activityProvider;

    public AnswerAdapter_Factory(MembersInjector<AnswerAdapter> answerAdapterMembersInjector, Provider<Activity> activityProvider) {
        this.answerAdapterMembersInjector = answerAdapterMembersInjector;
        this.activityProvider = activityProvider;
    }

    @Override
    public AnswerAdapter get() {
        // Construction comes before field injection, so the AnswerAdapter constructor cannot rely
        // on any field the members injector sets.
        return MembersInjectors.injectMembers(answerAdapterMembersInjector, new AnswerAdapter(activityProvider.get()));
    }

    public static Factory<AnswerAdapter> create(MembersInjector<AnswerAdapter> answerAdapterMembersInjector,
                                                Provider<Activity> activityProvider) {
        return new AnswerAdapter_Factory(answerAdapterMembersInjector, activityProvider);
    }
}
