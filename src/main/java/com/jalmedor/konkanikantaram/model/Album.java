package com.jalmedor.konkanikantaram.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalmedor.konkanikantaram.base.model.BaseModel;

/**
 * An album (a playlist of songs on the backend): id is the playlist id its songs are asked by,
 * banner the wide picture the home pager shows, count the number of its songs.
 */
public class Album extends BaseModel implements Parcelable {
    public String id;
    public String name;
    public String image;
    public String banner;
    /**
     * An int, so a reply without a count reads 0.
     */
    public int count;

    public Album() {
    }

    /**
     * Fields are read in the order writeToParcel writes them: id, name, image, banner, count. Both
     * must change together.
     */
    protected Album(Parcel in) {
        id = in.readString();
        name = in.readString();
        image = in.readString();
        banner = in.readString();
        count = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(image);
        dest.writeString(banner);
        dest.writeInt(count);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Album> CREATOR = new Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel in) {
            return new Album(in);
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };
}
