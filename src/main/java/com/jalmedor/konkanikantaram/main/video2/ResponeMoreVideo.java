package com.jalmedor.konkanikantaram.main.video2;

import com.jalmedor.konkanikantaram.retrofit.response.BaseModel;

import java.util.ArrayList;

/**
 * Reply listing videos (of a video title or of a category).
 */
public class ResponeMoreVideo extends BaseModel {
    /**
     * Starts empty, so a reply without a data key reads as no videos rather than null.
     */
    private ArrayList<ObjVideo> data = new ArrayList<>();

    public ArrayList<ObjVideo> getData() {
        return data;
    }
}
