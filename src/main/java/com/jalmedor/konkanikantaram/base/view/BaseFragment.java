package com.jalmedor.konkanikantaram.base.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.base.vm.BaseViewModel;
import com.jalmedor.konkanikantaram.listener.IOnFragmentNavListener;
import com.jalmedor.konkanikantaram.network.ListenerLoading;

import java.lang.reflect.InvocationTargetException;

/**
 * Base of the app's fragments: init in onCreate, then the layout getLayoutInflate and initView.
 * A view with the id btn_back in the layout is the back control: it tells the listener set by
 * setListener. A fragment with a view model (getViewModel) passes it the lifecycle, the menu and
 * activity results.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The context from onAttach, null before it; newViewModel hands it to each view model.
     */
    protected Context self;
    protected IOnFragmentNavListener listener;

    protected abstract int getLayoutInflate();

    /**
     * Once, before the view is made.
     */
    protected abstract void init();

    /**
     * The layout is inflated: find and set up its views.
     */
    protected abstract void initView(View view);

    protected abstract void getData();

    /**
     * The fragment's view model, if it has one.
     */
    protected BaseViewModel getViewModel() {
        // Null by default. Every lifecycle hook below checks for it, so a fragment without a view
        // model forwards nothing.
        return null;
    }

    public void setListener(IOnFragmentNavListener listener) {
        this.listener = listener;
    }

    /**
     * What the back control does: tells the listener, which removes this screen.
     */
    protected void onFragmentBack() {
        if (listener != null) {
            listener.onFragmentBack();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        self = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs once per fragment instance, not again when its view is made anew.
        init();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = createView(inflater, container);
        // Optional: a layout without btn_back gets no back control.
        View back = view.findViewById(R.id.btn_back);
        if (back != null) {
            back.setOnClickListener(v -> onFragmentBack());
        }
        // initView runs after the back listener is set, so it may replace that listener.
        initView(view);
        return view;
    }

    /**
     * The fragment's view; data-bound fragments inflate their binding here.
     */
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(getLayoutInflate(), container, false);
    }

    /**
     * Builds a view model of vmClass through its (Context, Bundle) constructor, given the
     * fragment's arguments, or else its (Context) constructor. Its loading is shown by the host's
     * progress dialog.
     */
    protected <T extends BaseViewModel> T newViewModel(Class<T> vmClass) {
        T viewModel;
        try {
            try {
                // getArguments may be null for a fragment made without arguments; it is passed on
                // as is. A missing (Context, Bundle) constructor falls back to (Context). A
                // missing (Context) one reaches the outer catch.
                viewModel = vmClass.getConstructor(Context.class, Bundle.class).newInstance(self, getArguments());
            } catch (NoSuchMethodException e) {
                viewModel = vmClass.getConstructor(Context.class).newInstance(self);
            }
        } catch (InvocationTargetException e) {
            // This catch must precede ReflectiveOperationException, which it extends. The
            // constructor's own exception is rethrown, not the wrapper.
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(vmClass.getName() + " needs a public (Context, Bundle) or (Context) constructor", e);
        }
        // The listener is set after construction, so loading started inside the constructor is not
        // reported.
        viewModel.setListenerLoading(new ListenerLoading() {
            @Override
            public void onLoadingIsProcessing() {
                showProgress(true);
            }

            @Override
            public void onLoadingIsCompleted() {
                showProgress(false);
            }
        });
        return viewModel;
    }

    private void showProgress(boolean isShow) {
        // Only a BaseActivity host shows progress. A detached fragment (null activity) shows
        // nothing.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgress(isShow);
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        BaseViewModel viewModel = getViewModel();
        if (viewModel != null && viewModel.isHasMenuOption()) {
            // Called only after setHasOptionsMenu(true). The view model's menu is added only when
            // it asks for one.
            inflater.inflate(viewModel.getMenuLayout(), menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (getViewModel() != null) {
            // The view model's handling does not change the result; super decides it.
            getViewModel().onOptionsItemSelected(item);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (getViewModel() != null) {
            getViewModel().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each hook forwards to the view model after super.
        if (getViewModel() != null) {
            getViewModel().onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getViewModel() != null) {
            getViewModel().onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getViewModel() != null) {
            getViewModel().onStop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getViewModel() != null) {
            getViewModel().onDestroyView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getViewModel() != null) {
            getViewModel().onDestroy();
        }
    }
}
