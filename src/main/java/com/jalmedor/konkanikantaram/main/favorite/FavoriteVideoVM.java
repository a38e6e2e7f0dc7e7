package com.jalmedor.konkanikantaram.main.favorite;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jalmedor.konkanikantaram.base.vm.BaseViewModelList;
import com.jalmedor.konkanikantaram.configs.Global;
import com.jalmedor.konkanikantaram.datastore.db.DbConnection;
import com.jalmedor.konkanikantaram.main.videos.ItemVideosVM;
import com.jalmedor.konkanikantaram.model.Video2;

import org.greenrobot.eventbus.EventBus;

/**
 * The favourite videos (DbConnection.getFavouritesVideo), all in one page; a tap asks the main
 * screen to play that video (Global.ItemVideoClicked), the music staying paused meanwhile
 * (ItemVideosVM.isPlayYoutube).
 */
public class FavoriteVideoVM extends BaseViewModelList {

    public FavoriteVideoVM(Context context, Bundle bundle) {
        super(context, bundle);
        setListData(new DbConnection(context).getFavouritesVideo());
        setIsEndedLoadMore();
    }

    @Override
    public void getData(int page) {
        // There is nothing to fetch by page, because the list was read in the constructor.
        setIsEndedLoadMore();
    }

    @Override
    public void onItemClicked(View view, int position) {
        // Set before posting, so it is in place when the main screen handles the click.
        ItemVideosVM.isPlayYoutube = true;
        // Every element must be a Video2; position is the row's position in the list.
        EventBus.getDefault().post(new Global.ItemVideoClicked((Video2) getListData().get(position), position));
    }
}
