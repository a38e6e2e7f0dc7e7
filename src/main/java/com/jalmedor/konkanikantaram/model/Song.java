package com.jalmedor.konkanikantaram.model;

import com.jalmedor.konkanikantaram.base.model.BaseModel;

/**
 * A song as the backend lists it; song_file is the playable file, song_url its page or second
 * link (DbConnection stores song_file only when it names a .mp3 or .wav file); lyrics are the
 * song's words, timed (LRC lines "[mm:ss.xx] text") or plain, or null.
 */
public class Song extends BaseModel {
    public String id;
    public String title;
    public String description;
    public String image;
    public String nameSinger;
    /**
     * ints, so a song without counts reads 0 views and 0 rates.
     */
    public int count_views;
    public int count_rates;
    public String song_file;
    public String song_url;
    public String lyrics;

    public String getTitle() {
        return title;
    }

    public String getNameSinger() {
        return nameSinger;
    }

    /**
     * The artists shown under the title: the singer's name, empty when the song has none.
     */
    public String getMusicArtists() {
        // Never returns null, so callers can bind or concatenate it directly.
        return nameSinger == null ? "" : nameSinger;
    }

    public String getSong_file() {
        return song_file;
    }
}
