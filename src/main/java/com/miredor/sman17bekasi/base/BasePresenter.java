/*
 * Holds one view reference between attachView and detachView, plus the DataManager that subclasses
 * use for requests. isViewAttached and checkViewAttached both read the same field, so results that
 * arrive after detachView see no view.
 */
package com.miredor.sman17bekasi.base;

import com.miredor.sman17bekasi.data.DataManager;

/**
 * Base of every presenter. Written in Java so that Kotlin subclasses can use both the accessor
 * and the property form: {@code mDataManager = x} and {@code setMDataManager(x)}, {@code mvpView}
 * and {@code getMvpView()}.
 */
public class BasePresenter<V extends MvpView> {

    private V mMvpView;

    /**
     * Set through setMDataManager and null until then.
     */
    protected DataManager mDataManager;

    public void attachView(V mvpView) {
        mMvpView = mvpView;
    }

    /**
     * Subclasses override this to dispose their requests and must call super.
     */
    public void detachView() {
        mMvpView = null;
    }

    public boolean isViewAttached() {
        return mMvpView != null;
    }

    /**
     * Null once detachView() has run.
     */
    public V getMvpView() {
        return mMvpView;
    }

    public void setMDataManager(DataManager dataManager) {
        mDataManager = dataManager;
    }

    /**
     * Called first by every request method, so a request is never started without a view to
     * report to.
     */
    public void checkViewAttached() {
        if (!isViewAttached()) throw new MvpViewNotAttachedException();
    }

    /**
     * Unchecked, so request methods need no throws clause; it signals a call made before
     * attachView or after detachView.
     */
    public static class MvpViewNotAttachedException extends RuntimeException {
        public MvpViewNotAttachedException() {
            super("Please call Presenter.attachView(MvpView) before requesting data to the Presenter");
        }
    }
}
