package com.jalmedor.konkanikantaram.main.video2.vm;

import android.content.Context;
import android.view.View;

import com.jalmedor.konkanikantaram.base.vm.BaseAdapterVM;
import com.jalmedor.konkanikantaram.configs.Global;
import com.jalmedor.konkanikantaram.main.video2.ObjVideo;

import org.greenrobot.eventbus.EventBus;

/**
 * One video (item_video, item_video_playlist, item_video_list): thumbnail, name, description and
 * the VIP marker of a paid video. A tap posts VideoItemClicked for the screen that plays it.
 */
public class VideoVM extends BaseAdapterVM {

    private ObjVideo item;

    /**
     * object must be an ObjVideo, or the cast throws.
     */
    public VideoVM(Context self, Object object, int position) {
        super(self, position);
        this.item = (ObjVideo) object;
    }

    public String getName() {
        return item.getName();
    }

    public String getImage() {
        return item.getImage();
    }

    public String getDescription() {
        return item.getDescription();
    }

    /**
     * Visibility of the VIP marker: shown for a paid video (isFree 0), as AdapterMore does.
     */
    public int isVisible() {
        // Any isFree other than 0 hides the marker. A reply without is_free reads 0, so the marker
        // shows.
        return item.getIsFree() == 0 ? View.VISIBLE : View.GONE;
    }

    @Override
    public void setData(Object object) {
        this.item = (ObjVideo) object;
        notifyChange();
    }

    /**
     * Nothing is played here. With no subscriber registered, the tap has no effect.
     */
    public void onItemClick(View view) {
        EventBus.getDefault().post(new Global.VideoItemClicked(item));
    }
}
