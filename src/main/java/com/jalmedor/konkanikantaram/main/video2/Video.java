package com.jalmedor.konkanikantaram.main.video2;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The video home payload (total_list sections: the categories, one per video title, the videos
 * last), and also one section of it as VideoFrag builds them (name, id_playlist, one list).
 */
public class Video {
    private int total_list;
    @SerializedName("categories")
    private ArrayList<ObjVideoCategory> arrVideoCate = new ArrayList<>();
    @SerializedName("video_title")
    private ArrayList<VideoTitle> arrVideoTitle = new ArrayList<>();
    @SerializedName("videos")
    private ArrayList<ObjVideo> arrVideo = new ArrayList<>();
    /**
     * name and id_playlist are set by VideoFrag for a built section. An id_playlist never set
     * reads 0, and a null name hides the section's title.
     */
    private String name;
    private int id_playlist;

    public int getTotal_list() {
        return total_list;
    }

    public ArrayList<ObjVideoCategory> getArrVideoCate() {
        return arrVideoCate;
    }

    public ArrayList<VideoTitle> getArrVideoTitle() {
        return arrVideoTitle;
    }

    public ArrayList<ObjVideo> getArrVideo() {
        return arrVideo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId_playlist() {
        return id_playlist;
    }

    public void setId_playlist(int id_playlist) {
        this.id_playlist = id_playlist;
    }

    /**
     * A titled playlist of videos.
     */
    public static class VideoTitle {
        /**
         * An int, so a title without an id reads 0.
         */
        private int id;
        private String title;
        @SerializedName("videos")
        private ArrayList<ObjVideo> objVideoArrayList = new ArrayList<>();

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public ArrayList<ObjVideo> getObjVideoArrayList() {
            return objVideoArrayList;
        }
    }
}
