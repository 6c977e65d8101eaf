package com.mainhm.spendings.util;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Holds the data manager and the attached view. Detaching drops the view and ends the
 * subscriptions made for it.
 */
public abstract class BasePresenterImpl<V> implements BasePresenter<V> {
    protected final DataManager dataManager;
    protected final CompositeDisposable disposables = new CompositeDisposable();
    private V view;

    protected BasePresenterImpl(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
        disposables.clear();
    }

    protected V getView() {
        return view;
    }
}
