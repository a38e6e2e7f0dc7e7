package com.jalmedor.konkanikantaram.model;

import java.util.ArrayList;

/**
 * One home section built by HomeFragment: type is "feature", "category", "new" or "song", and
 * only the list that type needs is filled.
 */
public class HomeCategory {
    public String id;
    public String name;
    public String type;
    /**
     * All three lists start empty, so the lists a type does not use stay empty, never null.
     */
    private ArrayList<Album> listAlbum = new ArrayList<>();
    private ArrayList<Category> listCategory = new ArrayList<>();
    private ArrayList<Song> listSongs = new ArrayList<>();

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ArrayList<Album> getListAlbum() {
        return listAlbum;
    }

    public ArrayList<Category> getListCategory() {
        return listCategory;
    }

    public ArrayList<Song> getListSongs() {
        return listSongs;
    }
}
