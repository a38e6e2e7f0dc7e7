package com.jalmedor.konkanikantaram.main.video2;

import com.google.gson.annotations.SerializedName;

/**
 * A video category; id is what its videos are asked by (video/category).
 */
public class ObjVideoCategory {
    /**
     * This is an Integer, so a reply without an id leaves null rather than 0.
     */
    private Integer id;
    private String name;
    @SerializedName("image")
    private String imgThumb;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgThumb() {
        return imgThumb;
    }
}
