package com.jalmedor.konkanikantaram.model;

import java.util.ArrayList;

/**
 * The home payload: total_list sections, that is the banner, the categories, one section per
 * playlist title and the new songs last.
 */
public class Home {
    private int total_list;
    /**
     * Without serialized names, the JSON keys must match these field names, such as
     * "playlist_banner". The lists start empty, so an absent key gives an empty list.
     */
    private ArrayList<Album> playlist_banner = new ArrayList<>();
    private ArrayList<Category> categories = new ArrayList<>();
    private ArrayList<PlaylistTitle> playlist_title = new ArrayList<>();
    private ArrayList<Song> songs = new ArrayList<>();

    public int getTotal_list() {
        return total_list;
    }

    public ArrayList<Album> getPlaylist_banner() {
        return playlist_banner;
    }

    public ArrayList<Category> getCategories() {
        return categories;
    }

    public ArrayList<PlaylistTitle> getPlaylist_title() {
        return playlist_title;
    }

    public ArrayList<Song> getSongs() {
        return songs;
    }

    /**
     * A titled row of albums; id is the playlist title id its "more" page asks by.
     */
    public static class PlaylistTitle {
        /**
         * An int, so a title without an id reads 0.
         */
        private int id;
        private String title;
        private ArrayList<Album> list_playlist = new ArrayList<>();

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public ArrayList<Album> getList_playlist() {
            return list_playlist;
        }
    }
}
