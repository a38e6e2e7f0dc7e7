package com.jalmedor.konkanikantaram.base.vm;

import android.content.Context;

import androidx.databinding.BaseObservable;

import com.jalmedor.konkanikantaram.listener.IBaseListener;

/**
 * View model of one list item. SingleAdapter builds a subclass through its (Context, Object item,
 * int position) constructor, and on reuse for another item calls setPosition and then setData.
 */
public abstract class BaseAdapterVM extends BaseObservable {

    /**
     * The list's context, passed by SingleAdapter.
     */
    protected Context self;
    /**
     * The row's position at its last bind; on reuse it is updated before setData.
     */
    protected int position;
    /**
     * The list's listener; a subclass casts it to the callback it calls (IOnItemClickedListener,
     * ItemMenuActionListener, ...).
     */
    protected IBaseListener listener;

    /**
     * Called from the subclass's (Context, Object, int) constructor.
     */
    public BaseAdapterVM(Context self, int position) {
        this.self = self;
        this.position = position;
    }

    /**
     * Shows another item in the same view; a subclass keeps it and calls notifyChange.
     */
    public abstract void setData(Object object);

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Called after the constructor, so listener is null while the constructor runs.
     */
    public void setListener(IBaseListener listener) {
        this.listener = listener;
    }
}
