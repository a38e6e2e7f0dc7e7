/*
 * Holds one my-list entry as public fields and implements Parcelable, writing six strings and then
 * three ints to a Parcel and reading them back in the same order.
 */
package com.jalmedor.konkanikantaram.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalmedor.konkanikantaram.base.model.BaseModel;

/**
 * A playlist entry as kept in the my-list table; type is 1 for a playlist and 0 for a single
 * video (DbConnection.saveMyList).
 */
public class Playlist extends BaseModel implements Parcelable {
    public String id;
    public String title;
    public String description;
    public String image;
    /**
     * dateTime and duration are kept as text, not parsed.
     */
    public String dateTime;
    public String duration;
    public int views;
    public int count;
    public int type;

    public Playlist() {
    }

    /**
     * The order here must match writeToParcel field for field: the strings id to duration, then
     * views, count and type; one swap shifts every later value.
     */
    protected Playlist(Parcel in) {
        id = in.readString();
        title = in.readString();
        description = in.readString();
        image = in.readString();
        dateTime = in.readString();
        duration = in.readString();
        views = in.readInt();
        count = in.readInt();
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(image);
        dest.writeString(dateTime);
        dest.writeString(duration);
        dest.writeInt(views);
        dest.writeInt(count);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this field to rebuild a Playlist from a Parcel.
     */
    public static final Creator<Playlist> CREATOR = new Creator<Playlist>() {
        @Override
        public Playlist createFromParcel(Parcel in) {
            return new Playlist(in);
        }

        @Override
        public Playlist[] newArray(int size) {
            return new Playlist[size];
        }
    };
}
