/*
 * Carries a music category's id, name and image, and implements Parcelable so a Category can be
 * written to a Parcel and rebuilt from one.
 */
package com.jalmedor.konkanikantaram.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalmedor.konkanikantaram.base.model.BaseModel;

/**
 * A music category; id is what the category's songs are asked by.
 */
public class Category extends BaseModel implements Parcelable {
    public String id;
    public String name;
    public String image;

    public Category() {
    }

    /**
     * Reads the three strings in the same order writeToParcel writes them; changing one order
     * without the other swaps the fields.
     */
    protected Category(Parcel in) {
        id = in.readString();
        name = in.readString();
        image = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(image);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this field to rebuild a Category from a Parcel.
     */
    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
