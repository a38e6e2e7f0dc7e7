package com.jalmedor.konkanikantaram.main.downloaded;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.jalmedor.konkanikantaram.base.vm.BaseViewModelList;
import com.jalmedor.konkanikantaram.configs.Config;
import com.jalmedor.konkanikantaram.main.favorite.FavoriteSongVM;
import com.jalmedor.konkanikantaram.model.Song;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The downloaded songs: the files in Config.getPathDir() (where DownloadSongManager saves them as
 * "title.mp3"), by name, all in one page; a tap plays the list from that file.
 */
public class DownloadedFileVM extends BaseViewModelList {

    public DownloadedFileVM(Context context, Bundle bundle) {
        super(context, bundle);
        ArrayList<Song> songs = new ArrayList<>();
        // null when the folder does not exist yet (nothing downloaded) or cannot be read.
        File[] files = new File(Config.getPathDir()).listFiles();
        if (files != null) {
            // File compares by path, so files in one folder sort by name, with capital letters
            // before lowercase ones.
            Arrays.sort(files);
            for (File file : files) {
                // Folders and other entries that are not files are skipped.
                if (!file.isFile()) continue;
                Song song = new Song();
                String name = file.getName();
                // The path serves as the id, so each file is distinct.
                song.id = file.getPath();
                // For example, "song.mp3" gives "song"; ".mp3" and "song" stay whole, because only
                // a dot after the first character counts.
                song.title = name.lastIndexOf('.') > 0 ? name.substring(0, name.lastIndexOf('.')) : name;
                song.song_file = Uri.fromFile(file).toString();
                songs.add(song);
            }
        }
        setListData(songs);
        setIsEndedLoadMore();
    }

    @Override
    public void getData(int page) {
        setIsEndedLoadMore();
    }

    @Override
    public void onItemClicked(View view, int position) {
        FavoriteSongVM.play(getListData(), position);
    }
}
