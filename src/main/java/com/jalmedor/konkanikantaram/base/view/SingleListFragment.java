package com.jalmedor.konkanikantaram.base.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmedor.konkanikantaram.BR;
import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.base.vm.BaseAdapterVM;
import com.jalmedor.konkanikantaram.base.vm.BaseViewModel;
import com.jalmedor.konkanikantaram.base.vm.BaseViewModelList;
import com.jalmedor.konkanikantaram.listener.IDataChangedListener;

import java.util.List;

/**
 * A list screen: the layout's viewModel variable is bound to a new list view model of the given
 * class (see BaseFragment.newViewModel), and its RecyclerView (id rcv_data) shows the view model's
 * list through a SingleAdapter with the item layout and item view model class. The view model
 * loads page 1 itself; the next pages are asked for as the list scrolls (its
 * EndlessRecyclerOnScrollListener).
 */
public class SingleListFragment extends BaseFragment implements IDataChangedListener {

    /**
     * The same key strings as SingleFragment's.
     */
    protected static final String KEY_LAYOUT = "KEY_LAYOUT";
    protected static final String KEY_VM_CLASS = "KEY_VM_CLASS";
    protected static final String KEY_ITEM_LAYOUT = "KEY_ITEM_LAYOUT";
    protected static final String KEY_ITEM_VM_CLASS = "KEY_ITEM_VM_CLASS";

    protected ViewDataBinding binding;
    protected BaseViewModelList viewModel;
    protected RecyclerView recyclerView;
    protected SingleAdapter adapter;

    public static SingleListFragment newInstance(Class<? extends BaseViewModelList> vmClass, int layoutId,
                                                 int itemLayoutId, Class<? extends BaseAdapterVM> itemVmClass) {
        SingleListFragment fragment = new SingleListFragment();
        fragment.setArguments(buildArguments(vmClass, layoutId, itemLayoutId, itemVmClass));
        return fragment;
    }

    /**
     * The arguments newInstance gives; a subclass adds its own to them, and a view model with a
     * (Context, Bundle) constructor receives them.
     */
    public static Bundle buildArguments(Class<? extends BaseViewModelList> vmClass, int layoutId,
                                        int itemLayoutId, Class<? extends BaseAdapterVM> itemVmClass) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_VM_CLASS, vmClass);
        args.putInt(KEY_LAYOUT, layoutId);
        args.putInt(KEY_ITEM_LAYOUT, itemLayoutId);
        args.putSerializable(KEY_ITEM_VM_CLASS, itemVmClass);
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
        binding = DataBindingUtil.inflate(inflater, getLayoutInflate(), container, false);
        // The unchecked cast holds because buildArguments takes only a BaseViewModelList class.
        viewModel = newViewModel((Class<? extends BaseViewModelList>) requireArguments().getSerializable(KEY_VM_CLASS));
        binding.setVariable(BR.viewModel, viewModel);
        setHasOptionsMenu(viewModel.isHasMenuOption());
        return binding.getRoot();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initView(View view) {
        Bundle args = requireArguments();
        // The layout must hold a RecyclerView with id rcv_data. initView runs after createView, so
        // viewModel is set here.
        recyclerView = view.findViewById(R.id.rcv_data);
        recyclerView.setLayoutManager(viewModel.getLayoutManager());
        // The adapter gets the view model's list itself, so both see the same items; self is the
        // context from onAttach.
        adapter = new SingleAdapter(self, args.getInt(KEY_ITEM_LAYOUT), viewModel.getListData(),
                (Class<? extends BaseAdapterVM>) args.getSerializable(KEY_ITEM_VM_CLASS), viewModel.getActionListener());
        recyclerView.setAdapter(adapter);
        // Asks the view model for the next page as the list nears its end.
        recyclerView.addOnScrollListener(viewModel.getOnScrollListener());
        // Set last, once the adapter exists, so onListDataChanged always finds it.
        viewModel.setDataListener(this);
    }

    /**
     * The view model loads its own pages.
     */
    @Override
    protected void getData() {
    }

    /**
     * The adapter shares the view model's list, so it only has to redraw.
     */
    @Override
    public void onListDataChanged(List<?> data, boolean isAdding) {
        // Redraws everything whether a page was added or the list replaced; data and isAdding are
        // not used.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected BaseViewModel getViewModel() {
        return viewModel;
    }
}
