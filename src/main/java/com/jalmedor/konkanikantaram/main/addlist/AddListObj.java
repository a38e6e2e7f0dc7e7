/*
 * Carries a playlist id, title and image between screens as a Parcelable, so
 * FavoriteAddListFragment can keep it in its arguments. The parcel constructor reads the three
 * strings back in the same order that writeToParcel writes them.
 */
package com.jalmedor.konkanikantaram.main.addlist;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A my-list entry the library opens (Global.ClickFavoriteAddList): the playlist id and how it
 * is shown.
 */
public class AddListObj implements Parcelable {
    public String id;
    public String title;
    public String image;

    public AddListObj() {
    }

    /**
     * The reads must follow writeToParcel's order of id, title, image; reordering either side
     * would swap the values when the object is unparcelled.
     */
    protected AddListObj(Parcel in) {
        id = in.readString();
        title = in.readString();
        image = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(image);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AddListObj> CREATOR = new Creator<AddListObj>() {
        @Override
        public AddListObj createFromParcel(Parcel in) {
            return new AddListObj(in);
        }

        @Override
        public AddListObj[] newArray(int size) {
            return new AddListObj[size];
        }
    };
}
