package com.jalmedor.konkanikantaram.base.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalmedor.konkanikantaram.BR;
import com.jalmedor.konkanikantaram.base.vm.BaseViewModel;

/**
 * A screen that is one data-bound layout and its view model: the layout's viewModel variable is
 * bound to a new view model of the given class (see BaseFragment.newViewModel) each time the view
 * is made.
 */
public class SingleFragment extends BaseFragment {

    /**
     * SingleListFragment declares the same key strings separately.
     */
    protected static final String KEY_LAYOUT = "KEY_LAYOUT";
    protected static final String KEY_VM_CLASS = "KEY_VM_CLASS";

    protected ViewDataBinding binding;
    protected BaseViewModel viewModel;

    public static SingleFragment newInstance(int layoutId, Class<? extends BaseViewModel> vmClass) {
        SingleFragment fragment = new SingleFragment();
        fragment.setArguments(buildArguments(layoutId, vmClass));
        return fragment;
    }

    /**
     * The arguments newInstance gives; a subclass adds its own to them.
     */
    public static Bundle buildArguments(int layoutId, Class<? extends BaseViewModel> vmClass) {
        Bundle args = new Bundle();
        args.putInt(KEY_LAYOUT, layoutId);
        // A Class is Serializable, so the view model class survives with the arguments when the
        // fragment is recreated.
        args.putSerializable(KEY_VM_CLASS, vmClass);
        return args;
    }

    @Override
    protected int getLayoutInflate() {
        return requireArguments().getInt(KEY_LAYOUT);
    }

    @Override
    protected void init() {
    }

    @SuppressWarnings("unchecked")
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        // requireArguments throws when the fragment was made without arguments, e.g. not through
        // newInstance.
        binding = DataBindingUtil.inflate(inflater, getLayoutInflate(), container, false);
        // A new view model each time the view is made; the previous one's state is not kept.
        viewModel = newViewModel((Class<? extends BaseViewModel>) requireArguments().getSerializable(KEY_VM_CLASS));
        binding.setVariable(BR.viewModel, viewModel);
        // onCreateOptionsMenu is called only for a view model that has a menu.
        setHasOptionsMenu(viewModel.isHasMenuOption());
        return binding.getRoot();
    }

    @Override
    protected void initView(View view) {
    }

    /**
     * The view model loads its own data.
     */
    @Override
    protected void getData() {
    }

    @Override
    protected BaseViewModel getViewModel() {
        return viewModel;
    }
}
