/*
 * Holds one video or playlist entry as public fields, and implements Parcelable so Android can
 * flatten it into a Parcel and rebuild it. The parcel constructor and writeToParcel must read and
 * write the fields in exactly the same sequence, because a Parcel carries no field names.
 * convertToPlaylist copies a subset of the fields into a new Playlist.
 */
package com.jalmedor.konkanikantaram.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalmedor.konkanikantaram.base.model.BaseModel;

import java.util.List;

public class Video extends BaseModel implements Parcelable
{
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_PLAYLIST = 1;
    public String id;
    public String video_id;
    public String title;
    public String description;
    public String image;
    public String imageHD;
    public String file;
    public String dateTime;
    public int views;
    public float rate;
    public List<String> gallery;
    public int like;
    public int status;
    public int type;
    public String duration;
    public int count;

    public Video() {

    }

    /**
     * Reads the fields in the same sequence that writeToParcel writes them, which differs from the
     * declaration order: gallery comes before the ints, and like comes before views. Reordering
     * only one side shifts every later value into the wrong field.
     */
    protected Video(Parcel in) {
        id = in.readString();
        video_id = in.readString();
        title = in.readString();
        description = in.readString();
        image = in.readString();
        imageHD = in.readString();
        file = in.readString();
        dateTime = in.readString();
        gallery = in.createStringArrayList();
        like = in.readInt();
        views = in.readInt();
        status = in.readInt();
        type = in.readInt();
        rate = in.readFloat();
        duration = in.readString();
        count = in.readInt();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Copies only id, title, description, image, views, dateTime, duration and count. video_id,
     * imageHD, file, gallery, like, rate, status and type are not carried into the Playlist.
     */
    public Playlist convertToPlaylist() {
        Playlist playlist = new Playlist();
        playlist.id = id;
        playlist.title = title;
        playlist.description = description;
        playlist.image = image;
        playlist.views = views;
        playlist.dateTime = dateTime;
        playlist.duration = duration;
        playlist.count = count;
        return playlist;
    }

    public static final Creator<Video> CREATOR = new Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel in) {
            return new Video(in);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(video_id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(image);
        dest.writeString(imageHD);
        dest.writeString(file);
        dest.writeString(dateTime);
        dest.writeStringList(gallery);
        dest.writeInt(like);
        dest.writeInt(views);
        dest.writeInt(status);
        dest.writeInt(type);
        dest.writeFloat(rate);
        dest.writeString(duration);
        dest.writeInt(count);
    }
}
