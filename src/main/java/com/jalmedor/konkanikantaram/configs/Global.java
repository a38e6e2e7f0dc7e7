/*
 * Holder types for app-wide click and state events, plus a helper that shows a popup menu. Each
 * holder carries a payload such as a video, album, position, string or enum tag. Empty classes act
 * as signals recognised by their type alone.
 */
package com.jalmedor.konkanikantaram.configs;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.jalmedor.konkanikantaram.listener.IOnMenuItemClick;
import com.jalmedor.konkanikantaram.main.addlist.AddListObj;
import com.jalmedor.konkanikantaram.main.video2.ObjVideo;
import com.jalmedor.konkanikantaram.model.Album;
import com.jalmedor.konkanikantaram.model.Video2;

public class Global {


    public static class VideoItemClicked {
        public ObjVideo type;

        public VideoItemClicked(ObjVideo type) {
            this.type = type;
        }
    }

    public static class SubscribeItemClicked {
        public String type;

        public SubscribeItemClicked(String type) {
            this.type = type;
        }
    }

    public static class MyMusicItemClicked {
        public LocalItemTypeClick type;

        public MyMusicItemClicked(LocalItemTypeClick type) {
            this.type = type;
        }
    }

    public static class ItemAlbumClicked {
        public Album object;

        public ItemAlbumClicked(Album object) {
            this.object = object;
        }
    }

    /**
     * Carries the clicked video together with its position in the list.
     */
    public static class ItemVideoClicked {
        public Video2 object;
        public int positon;

        public ItemVideoClicked(Video2 object, int positon) {
            this.object = object;
            this.positon = positon;
        }
    }

    public static class ViewMoreClicked {
        public String object;
        public int position;

        public ViewMoreClicked(String object, int position) {
            this.position = position;
            this.object = object;
        }
    }

    /**
     * Generic click event in which the int type tells receivers how to interpret the untyped
     * object.
     */
    public static class ItemObjectClicked {
        public Object object;
        public int type;

        public ItemObjectClicked(Object object, int type) {
            this.object = object;
            this.type = type;
        }
    }

    /**
     * Carries no data, because the class itself is the message.
     */
    public static class ItemChanged {

    }

    public static class NewSongSelected {
    }

    public static class QueueSongSelected {
    }

    public static class HomeSongItemClicked {
    }

    public static class ClickFavoriteAddList {
        public AddListObj type;

        public ClickFavoriteAddList(AddListObj type) {
            this.type = type;
        }
    }

    public static class ItemVideoSuccess {

    }

    /**
     * Tags carried by MyMusicItemClicked to say which local section was chosen.
     */
    public enum LocalItemTypeClick {TYPE_FAVORITE, TYPE_SONG, TYPE_ARITST, TYPE_DOWNLOADED,TYPE_FAVORITE_VIDEO}

    /**
     * Inflates the menu resource popUp into a popup anchored to button and forwards every item
     * click to listener. It returns true so the click counts as handled. The listener must be
     * non-null, or the first click throws.
     */
    public static void showPopupMenu(Context mContext, View button, int popUp, IOnMenuItemClick listener) {
        PopupMenu popupMenu = new PopupMenu(mContext, button);
        popupMenu.getMenuInflater().inflate(popUp, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                listener.onMenuItemClick(item);
                return true;
            }
        });

        popupMenu.show();
    }

    /**
     * Mutable event carrying YouTube playback state. The no-argument constructor leaves
     * isPlayingYt false until it is set.
     */
    public static class YoutubePlayPauseAudio {
        public boolean isPlayingYt;

        public YoutubePlayPauseAudio(boolean isPlayingYt) {
            this.isPlayingYt = isPlayingYt;
        }

        public YoutubePlayPauseAudio() {
        }

        public boolean isPlayingYt() {
            return isPlayingYt;
        }

        public void setPlayingYt(boolean playingYt) {
            isPlayingYt = playingYt;
        }
    }
}
