/*
 * Gives fragments an onCreateView driven by getLayout() and an injector that is built lazily and
 * chained to the application component. The host activity is used both to find the application and
 * to fill FragmentModule.
 */
package com.miredor.smkputrapena.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miredor.smkputrapena.BaseApplication;
import com.miredor.smkputrapena.injection.component.DaggerConfigPersistentComponent;
import com.miredor.smkputrapena.injection.component.FragmentComponent;
import com.miredor.smkputrapena.injection.module.FragmentModule;

/**
 * Base for every fragment. The view is inflated from getLayout(), mActivity is the host activity
 * from onAttach on, and fragmentComponent() builds the fragment's injector once.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;

    private FragmentComponent mFragmentComponent;

    public abstract int getLayout();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // When the fragment is attached to something other than an Activity, mActivity stays null
        // and fragmentComponent() falls back to getActivity().
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayout(), container, false);
    }

    public Activity getMActivity() {
        return mActivity;
    }

    public FragmentComponent fragmentComponent() {
        if (mFragmentComponent == null) {
            // The fragment must be attached when this runs: with both mActivity and getActivity()
            // null, the call below fails with NullPointerException.
            Activity activity = mActivity != null ? mActivity : getActivity();
            mFragmentComponent = DaggerConfigPersistentComponent.builder()
                    .appComponent(((BaseApplication) activity.getApplication()).getComponent())
                    .build()
                    .fragmentComponent(new FragmentModule(activity));
        }
        return mFragmentComponent;
    }
}
