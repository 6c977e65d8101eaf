package com.mainhm.spendings.util;

import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ListBinding;

import com.google.android.material.snackbar.Snackbar;
import com.mainhm.spendings.R;

/**
 * A screen of one list (fragment_recycler_view) with an add button and an empty-state panel. The
 * subclass creates the presenter and the adapter; the presenter is detached with the view.
 */
public abstract class BaseListFragment<P extends BasePresenter<?>, A extends RecyclerView.Adapter<?>> extends Fragment {
    protected P presenter;
    protected A adapter;
    protected ListBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recycler_view, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    public void showError(String message) {
        message = TextUtils.isEmpty(message) ? getString(R.string.error_occurred) : message;
        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show();
    }
}
