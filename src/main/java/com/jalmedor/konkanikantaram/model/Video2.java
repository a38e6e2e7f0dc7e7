/*
 * Holds a second form of video record, with ids, name, links, timestamps and three int flags, and
 * implements Parcelable so Android can flatten it into a Parcel. The constructor and writeToParcel
 * follow one shared field sequence.
 */
package com.jalmedor.konkanikantaram.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalmedor.konkanikantaram.base.model.BaseModel;

public class Video2 extends BaseModel implements Parcelable {
    public String id;
    public String name;
    public String image;
    public String video_id;
    public String description;
    public String created_at;
    public String modified_at;
    public String url;
    public int is_active;
    public int is_new;
    public int is_trending;

    public Video2() {

    }

    /**
     * Reads id, then the three int flags, then the remaining strings. This mirrors writeToParcel
     * rather than the field declaration order, so any change must be made on both sides together.
     */
    protected Video2(Parcel in) {
        id = in.readString();
        is_active = in.readInt();
        is_new = in.readInt();
        is_trending = in.readInt();
        name = in.readString();
        image = in.readString();
        video_id = in.readString();
        description = in.readString();
        created_at = in.readString();
        modified_at = in.readString();
        url = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so this is zero.
        return 0;
    }

    public static final Creator<Video2> CREATOR = new Creator<Video2>() {
        @Override
        public Video2 createFromParcel(Parcel in) {
            return new Video2(in);
        }

        @Override
        public Video2[] newArray(int size) {
            return new Video2[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(is_active);
        dest.writeInt(is_new);
        dest.writeInt(is_trending);
        dest.writeString(name);
        dest.writeString(image);
        dest.writeString(video_id);
        dest.writeString(description);
        dest.writeString(created_at);
        dest.writeString(modified_at);
        dest.writeString(url);
    }
}
