/*
 * Binds one Category to a row or tile and posts a tap as ItemObjectClicked tagged TYPE_CATEGORY,
 * so the receiver knows the payload is a Category.
 */
package com.jalmedor.konkanikantaram.main.home;

import android.content.Context;
import android.view.View;

import com.jalmedor.konkanikantaram.base.vm.BaseAdapterVM;
import com.jalmedor.konkanikantaram.configs.Global;
import com.jalmedor.konkanikantaram.model.Category;

import org.greenrobot.eventbus.EventBus;

/**
 * Binds one music category (item_category_music, item_category_music2, item_category_genre); a
 * tap opens its songs (ItemObjectClicked).
 */
public class ItemCategoryVM extends BaseAdapterVM {

    /**
     * ItemObjectClicked's type for a Category object.
     */
    public static final int TYPE_CATEGORY = 1;

    private Category item;

    public ItemCategoryVM(Context self, Object object, int position) {
        super(self, position);
        this.item = (Category) object;
    }

    public String getName() {
        return item.name;
    }

    /**
     * The category's image is used as the tile background.
     */
    public String getBackground() {
        return item.image;
    }

    @Override
    public void setData(Object object) {
        this.item = (Category) object;
        // When a reused row gets a new category, this refreshes the bound getters.
        notifyChange();
    }

    public void onItemClicked(View view) {
        EventBus.getDefault().post(new Global.ItemObjectClicked(item, TYPE_CATEGORY));
    }
}
