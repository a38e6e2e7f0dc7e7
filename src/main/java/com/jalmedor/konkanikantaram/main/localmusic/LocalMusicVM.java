package com.jalmedor.konkanikantaram.main.localmusic;

import android.Manifest;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jalmedor.konkanikantaram.base.vm.BaseViewModelList;
import com.jalmedor.konkanikantaram.main.favorite.FavoriteSongVM;
import com.jalmedor.konkanikantaram.model.Playlist;
import com.jalmedor.konkanikantaram.model.Song;

import java.util.ArrayList;

/**
 * The device's music from MediaStore, all in one page: its songs (type 0), a tap plays the list
 * from that song; or its artists (type 1, each a Playlist: id, name, number of songs), a tap
 * plays that artist's songs. Empty while the app may not read the device's audio.
 */
public class LocalMusicVM extends BaseViewModelList {

    public static final String KEY_TYPE = "KEY_TYPE";

    private final int type;

    public LocalMusicVM(Context context, Bundle bundle) {
        super(context, bundle);
        // A bundle without KEY_TYPE reads as 0, the songs.
        type = bundle.getInt(KEY_TYPE);
        // The list is read in the constructor, so it is filled, or empty, before any page is asked
        // for.
        load();
    }

    /**
     * The permission that lets the app read the device's audio.
     */
    public static String permission() {
        // From Android 13 (TIRAMISU), audio is read with READ_MEDIA_AUDIO instead of
        // READ_EXTERNAL_STORAGE.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_AUDIO
                : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    /**
     * Reads the list again, e.g. once the permission is granted.
     */
    public void load() {
        ArrayList<?> data = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(self, permission()) == PackageManager.PERMISSION_GRANTED) {
            // Both queries run on the calling thread.
            data = type == 0 ? querySongs(null, null) : queryArtists();
        }
        // The list is replaced rather than appended to, so load can run again without duplicating
        // rows.
        setListData(data);
        // Everything comes in one page, so no further page is requested.
        setIsEndedLoadMore();
    }

    private ArrayList<Song> querySongs(String selection, String[] args) {
        ArrayList<Song> songs = new ArrayList<>();
        // Only music is listed. An extra selection is ANDed, e.g. "is_music != 0 AND artist_id =
        // ?".
        String where = MediaStore.Audio.Media.IS_MUSIC + " != 0" + (selection == null ? "" : " AND " + selection);
        // try-with-resources closes the cursor, and a null cursor gives an empty list.
        try (Cursor cursor = self.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST},
                where, args, MediaStore.Audio.Media.TITLE)) {
            while (cursor != null && cursor.moveToNext()) {
                Song song = new Song();
                // Column indexes follow the projection order: 0 _ID, 1 TITLE, 2 ARTIST.
                song.title = cursor.getString(1);
                song.nameSinger = cursor.getString(2);
                // The MediaStore id is appended to the collection's content URI, so each song has
                // its own address.
                song.song_file = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        cursor.getLong(0)).toString();
                // the content address: an id no backend song has, and what a favourite keeps
                song.id = song.song_url = song.song_file;
                songs.add(song);
            }
        }
        return songs;
    }

    private ArrayList<Playlist> queryArtists() {
        ArrayList<Playlist> artists = new ArrayList<>();
        try (Cursor cursor = self.getContentResolver().query(MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Artists._ID, MediaStore.Audio.Artists.ARTIST,
                        MediaStore.Audio.Artists.NUMBER_OF_TRACKS},
                null, null, MediaStore.Audio.Artists.ARTIST)) {
            while (cursor != null && cursor.moveToNext()) {
                Playlist artist = new Playlist();
                // The id is kept as a string so it can go straight into the ARTIST_ID selection
                // arguments.
                artist.id = cursor.getString(0);
                artist.title = cursor.getString(1);
                artist.count = cursor.getInt(2);
                artists.add(artist);
            }
        }
        return artists;
    }

    @Override
    public void getData(int page) {
        // MediaStore is read by load, so a page request only ends paging.
        setIsEndedLoadMore();
    }

    @Override
    public void onItemClicked(View view, int position) {
        if (type == 0) {
            // Songs play as a list from the tapped one, so position indexes the shown list.
            FavoriteSongVM.play(getListData(), position);
        } else {
            Playlist artist = (Playlist) getListData().get(position);
            // The artist's songs are queried when the artist is tapped, not stored with the list.
            ArrayList<Song> songs = querySongs(MediaStore.Audio.Media.ARTIST_ID + " = ?", new String[]{artist.id});
            // An artist with no music left plays nothing.
            if (!songs.isEmpty()) FavoriteSongVM.play(songs, 0);
        }
    }
}
