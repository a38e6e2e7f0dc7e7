package com.jalmedor.konkanikantaram.base.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmedor.konkanikantaram.BR;
import com.jalmedor.konkanikantaram.base.vm.BaseAdapterVM;
import com.jalmedor.konkanikantaram.listener.IBaseListener;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

/**
 * Shows a list with one item layout: each row binds the layout's viewModel variable to an item
 * view model of vmClass, built as (Context, Object item, int position). The list is shared with
 * the caller, which notifies after changing it.
 */
public class SingleAdapter extends RecyclerView.Adapter<SingleAdapter.ViewHolder> {

    private final Context context;
    private final int layoutId;
    /**
     * The caller's list itself, not a copy: changes to it show only after a notify.
     */
    private final List<?> datas;
    private final Class<? extends BaseAdapterVM> vmClass;
    private final IBaseListener listener;

    public SingleAdapter(Context context, int layoutId, List<?> datas, Class<? extends BaseAdapterVM> vmClass) {
        this(context, layoutId, datas, vmClass, null);
    }

    /**
     * listener is handed to every item view model, which casts it to the callback it calls.
     */
    public SingleAdapter(Context context, int layoutId, List<?> datas, Class<? extends BaseAdapterVM> vmClass,
                         IBaseListener listener) {
        this.context = context;
        this.layoutId = layoutId;
        this.datas = datas;
        this.vmClass = vmClass;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false);
        return new ViewHolder(binding);
    }

    /**
     * The first bind of a row builds its view model; a reused row gets the new position and item.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Object item = datas.get(position);
        // A new holder has no view model yet. It is built once per holder and reused for every
        // later item.
        if (holder.viewModel == null) {
            holder.viewModel = newItemViewModel(item, position);
            // Set after the constructor, so the item view model has no listener inside its
            // constructor.
            holder.viewModel.setListener(listener);
            holder.binding.setVariable(BR.viewModel, holder.viewModel);
        } else {
            // The position comes before setData, so what setData updates sees the new position.
            holder.viewModel.setPosition(position);
            holder.viewModel.setData(item);
        }
        // Applies the bindings now, so a reused row shows the new item before it is laid out.
        holder.binding.executePendingBindings();
    }

    private BaseAdapterVM newItemViewModel(Object item, int position) {
        try {
            // The third parameter must be declared as primitive int; an Integer parameter does not
            // match.
            return vmClass.getConstructor(Context.class, Object.class, int.class).newInstance(context, item, position);
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException(vmClass.getName() + " needs a public (Context, Object, int) constructor", e);
        } catch (InvocationTargetException e) {
            // The constructor's own exception is rethrown, not the wrapper.
            throw new RuntimeException(e.getCause());
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;
        /**
         * Null until the holder's first bind.
         */
        BaseAdapterVM viewModel;

        ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
