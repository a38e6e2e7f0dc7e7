package com.jalmedor.konkanikantaram.main.videos;

import android.content.Context;
import android.view.View;

import com.jalmedor.konkanikantaram.base.vm.BaseAdapterVM;
import com.jalmedor.konkanikantaram.configs.Global;
import com.jalmedor.konkanikantaram.model.Video2;

import org.greenrobot.eventbus.EventBus;

/**
 * One favourite video (item_videos, item_videos_yt). A tap posts ItemVideoClicked, which opens
 * VideoActivity; the action button shares the video.
 */
public class ItemVideosVM extends BaseAdapterVM {

    /**
     * Set when a video is opened, so that MainActivity2 leaves the music paused while the video
     * plays; VideoActivity clears it when it closes.
     */
    public static boolean isPlayYoutube;

    private Video2 item;
    private int height;

    /**
     * object must be a Video2, or the cast throws.
     */
    public ItemVideosVM(Context self, Object object, int position) {
        super(self, position);
        this.item = (Video2) object;
        // A 16:9 thumbnail across the screen width.
        height = self.getResources().getDisplayMetrics().widthPixels * 9 / 16;
    }

    public String getName() {
        return item.name;
    }

    public String getImage() {
        return item.image;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public void setData(Object object) {
        this.item = (Video2) object;
        notifyChange();
    }

    public void onItemClicked(View view) {
        // Set before posting, so the flag is already true when the subscriber handles the click.
        isPlayYoutube = true;
        EventBus.getDefault().post(new Global.ItemVideoClicked(item, position));
    }

    public void onClickAction(View view) {
        VideoActivity.share(self, item);
    }
}
