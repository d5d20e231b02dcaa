/*
 * Keeps one view in a single field between attachView and detachView, and isViewAttached and
 * getMvpView both read it. After detachView, a result that arrives late finds getMvpView returning
 * null, and a second attachView replaces the first view without telling it.
 */
package com.miredor.smkputrapena.base;

import com.miredor.smkputrapena.data.DataManager;

/**
 * Base class for every presenter. It holds the attached view and the DataManager that the
 * subclasses assign in their init blocks.
 */
public class BasePresenter<V extends MvpView> {

    private V mvpView;

    protected DataManager mDataManager;

    public void attachView(V mvpView) {
        this.mvpView = mvpView;
    }

    /**
     * Subclasses override this to dispose their requests, and call super so the view is dropped.
     */
    public void detachView() {
        mvpView = null;
    }

    public boolean isViewAttached() {
        return mvpView != null;
    }

    public V getMvpView() {
        return mvpView;
    }

    /**
     * Throws when no view is attached, so a request never starts without a view to report to.
     */
    public void checkViewAttached() {
        // MvpViewNotAttachedException is unchecked, so callers are not forced to catch it.
        if (!isViewAttached()) throw new MvpViewNotAttachedException();
    }

    public static class MvpViewNotAttachedException extends RuntimeException {
        public MvpViewNotAttachedException() {
            super("Please call Presenter.attachView(MvpView) before requesting data to the Presenter");
        }
    }
}
