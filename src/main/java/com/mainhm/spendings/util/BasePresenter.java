package com.mainhm.spendings.util;

/**
 * A presenter works for one view at a time, from attachView until detachView.
 */
public interface BasePresenter<V> {
    void attachView(V view);

    void detachView();
}
