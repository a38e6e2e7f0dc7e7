/*
 * Lists the saved my-list entries from the local database in one page and turns a tap into an
 * event for the main screen. The constructor loads the whole list and marks loading ended, and
 * getData only marks it ended again, so scrolling never fetches more. A tapped Playlist is copied
 * into an Album or a Video2 according to its type, and the event is posted on the default
 * EventBus.
 */
package com.jalmedor.konkanikantaram.main.addlist;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jalmedor.konkanikantaram.base.vm.BaseViewModelList;
import com.jalmedor.konkanikantaram.configs.Global;
import com.jalmedor.konkanikantaram.datastore.db.DbConnection;
import com.jalmedor.konkanikantaram.model.Album;
import com.jalmedor.konkanikantaram.model.Playlist;
import com.jalmedor.konkanikantaram.model.Video;
import com.jalmedor.konkanikantaram.model.Video2;

import org.greenrobot.eventbus.EventBus;

/**
 * My list (DbConnection.getMyList), all in one page. A tapped playlist (type 1) opens as an album
 * (Global.ItemAlbumClicked); a tapped video (type 0) plays (Global.ItemVideoClicked).
 */
public class FavoriteAddListVM extends BaseViewModelList {

    public FavoriteAddListVM(Context context, Bundle bundle) {
        super(context, bundle);
        setListData(new DbConnection(context).getMyList());
        setIsEndedLoadMore();
    }

    @Override
    public void getData(int page) {
        setIsEndedLoadMore();
    }

    @Override
    public void onItemClicked(View view, int position) {
        Playlist item = (Playlist) getListData().get(position);
        // Any type other than Video.TYPE_PLAYLIST is handled as a video.
        if (item.type == Video.TYPE_PLAYLIST) {
            Album album = new Album();
            album.id = item.id;
            album.name = item.title;
            album.image = item.image;
            // count is carried over so the album screen can show the song count
            // (AlbumVM.getSongCount).
            album.count = item.count;
            EventBus.getDefault().post(new Global.ItemAlbumClicked(album));
        } else {
            Video2 video = new Video2();
            video.id = item.id;
            video.name = item.title;
            video.description = item.description;
            video.image = item.image;
            EventBus.getDefault().post(new Global.ItemVideoClicked(video, position));
        }
    }
}
