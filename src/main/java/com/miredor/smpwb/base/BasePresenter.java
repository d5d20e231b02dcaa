/*
 * Holds one view reference between attachView and detachView. Subclasses read it through
 * getMvpView and guard it with isViewAttached or checkViewAttached before use.
 */
package com.miredor.smpwb.base;

import com.miredor.smpwb.data.DataManager;

/**
 * Base class for presenters. The view is held from attachView until detachView; mDataManager is set
 * by each subclass, either directly or through setMDataManager.
 */
public class BasePresenter<T extends MvpView> {

    private T mMvpView;

    protected DataManager mDataManager;

    public void attachView(T mvpView) {
        // A second attachView replaces the previous view without notice.
        mMvpView = mvpView;
    }

    public void detachView() {
        mMvpView = null;
    }

    public boolean isViewAttached() {
        return mMvpView != null;
    }

    /**
     * Null once the view has been detached.
     */
    public T getMvpView() {
        return mMvpView;
    }

    public void setMDataManager(DataManager dataManager) {
        mDataManager = dataManager;
    }

    public void checkViewAttached() {
        // Throws an unchecked exception instead of returning a flag, so callers need no null check
        // after it.
        if (!isViewAttached()) throw new MvpViewNotAttachedException();
    }

    public static class MvpViewNotAttachedException extends RuntimeException {
        public MvpViewNotAttachedException() {
            super("Please call Presenter.attachView(MvpView) before"
                    + " requesting data to the Presenter");
        }
    }
}
