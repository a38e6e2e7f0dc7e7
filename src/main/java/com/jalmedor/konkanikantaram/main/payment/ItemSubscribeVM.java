/*
 * Binds one SubscribeObj to an item_subscribe row and forwards a tap, with the row's position, to
 * the adapter's listener.
 */
package com.jalmedor.konkanikantaram.main.payment;

import android.content.Context;
import android.view.View;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.base.vm.BaseAdapterVM;
import com.jalmedor.konkanikantaram.listener.IOnItemClickedListener;

/**
 * One subscription package (item_subscribe): name, price for its days, description. A tap goes
 * to the list's IOnItemClickedListener.
 */
public class ItemSubscribeVM extends BaseAdapterVM {

    private SubscribeObj item;

    /**
     * The object must be a SubscribeObj; any other type fails the cast here, and the same holds in
     * setData.
     */
    public ItemSubscribeVM(Context self, Object object, int position) {
        super(self, position);
        this.item = (SubscribeObj) object;
    }

    public String getName() {
        return item.name;
    }

    public String getPrice() {
        // price is the first format argument and days the second, so bind_subscribe_price has to
        // take them in that order.
        return self.getString(R.string.bind_subscribe_price, item.price, item.days);
    }

    public String getDescription() {
        return item.description;
    }

    @Override
    public void setData(Object object) {
        this.item = (SubscribeObj) object;
        notifyChange();
    }

    public void onClick(View view) {
        if (listener != null) {
            ((IOnItemClickedListener) listener).onItemClicked(view, position);
        }
    }
}
