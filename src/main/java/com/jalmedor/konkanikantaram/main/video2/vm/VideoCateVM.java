/*
 * Backs one category card: the binding reads getName and getImage, setData swaps in another
 * category when the card is reused, and onItemClicked opens ListVideoAct for that category.
 */
package com.jalmedor.konkanikantaram.main.video2.vm;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalmedor.konkanikantaram.base.vm.BaseAdapterVM;
import com.jalmedor.konkanikantaram.main.video2.ListVideoAct;
import com.jalmedor.konkanikantaram.main.video2.ObjVideoCategory;

/**
 * One video category card (item_category_video); a tap lists the category's videos in ListVideoAct.
 */
public class VideoCateVM extends BaseAdapterVM {

    private ObjVideoCategory item;

    public VideoCateVM(Context self, Object object, int position) {
        super(self, position);
        // The object must be an ObjVideoCategory, or the cast throws ClassCastException.
        this.item = (ObjVideoCategory) object;
    }

    public String getName() {
        return item.getName();
    }

    public String getImage() {
        return item.getImgThumb();
    }

    @Override
    public void setData(Object object) {
        this.item = (ObjVideoCategory) object;
        notifyChange();
    }

    public void onItemClicked(View view) {
        Intent intent = new Intent(self, ListVideoAct.class);
        intent.putExtra(ListVideoAct.NAME_PLAYLIST, item.getName());
        // The id is sent as text; a null id becomes the string "null".
        intent.putExtra(ListVideoAct.ID_CATEGORY, String.valueOf(item.getId()));
        self.startActivity(intent);
    }
}
