package com.jalmedor.konkanikantaram.download;

import android.app.DownloadManager;

import com.jalmedor.konkanikantaram.model.Song;

/**
 * One song in DownloadSongManager's list: its DownloadManager id ("0" while it waits), title,
 * status ("Downloading" or "Queue") and the request that starts it.
 */
public class QueueDownload {

    private static final String STATUS_QUEUE = "Queue";
    private static final String STATUS_DOWNLOADING = "Downloading";

    private String id;
    private String title;
    private String status;
    private DownloadManager.Request request;
    private Song song;

    /**
     * status must be exactly "Queue" or "Downloading". Any other value, including null, makes both
     * isQueue and getProgressListener false.
     */
    public QueueDownload(String id, String title, String status, DownloadManager.Request request) {
        this.id = id;
        this.title = title;
        this.status = status;
        this.request = request;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public DownloadManager.Request getRequest() {
        return request;
    }

    public void setSong(Song song) {
        this.song = song;
    }

    /**
     * Waiting for the running download to finish.
     */
    public boolean isQueue() {
        // Compared from the constant's side, so a null status gives false instead of throwing.
        return STATUS_QUEUE.equals(status);
    }

    /**
     * Started on DownloadManager, so its progress and completion are followed.
     */
    public boolean getProgressListener() {
        return STATUS_DOWNLOADING.equals(status);
    }
}
