/*
 * Holds one video as Gson reads it from a reply, mapping the JSON key is_free onto isFree, and
 * implements Parcelable so it can be written to a Parcel and rebuilt from one.
 */
package com.jalmedor.konkanikantaram.main.video2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A video of the video tab: url is the file the player plays, isFree 0 marks a paid video and
 * video_title_id (null for a standalone video) the titled playlist it belongs to.
 */
public class ObjVideo implements Parcelable {
    private String name;
    private String image;
    private String description;
    private String url;
    @SerializedName("is_free")
    private int isFree;
    /**
     * Integer rather than int, so a missing playlist id stays null.
     */
    private Integer video_title_id;

    public ObjVideo() {
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them; a field added to one must go
     * at the same place in the other, or every later value is read wrong.
     */
    protected ObjVideo(Parcel in) {
        name = in.readString();
        image = in.readString();
        description = in.readString();
        url = in.readString();
        isFree = in.readInt();
        // readValue pairs with writeValue and keeps a null, which readInt could not.
        video_title_id = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(image);
        dest.writeString(description);
        dest.writeString(url);
        dest.writeInt(isFree);
        dest.writeValue(video_title_id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ObjVideo> CREATOR = new Creator<ObjVideo>() {
        @Override
        public ObjVideo createFromParcel(Parcel in) {
            return new ObjVideo(in);
        }

        @Override
        public ObjVideo[] newArray(int size) {
            return new ObjVideo[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public int getIsFree() {
        return isFree;
    }

    public Integer getVideo_title_id() {
        return video_title_id;
    }
}
