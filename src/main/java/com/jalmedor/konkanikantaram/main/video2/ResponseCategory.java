/*
 * Wraps the categories list that Gson reads from the reply's data key; it stays an empty list when
 * the reply has no data key.
 */
package com.jalmedor.konkanikantaram.main.video2;

import com.jalmedor.konkanikantaram.retrofit.response.BaseModel;

import java.util.ArrayList;

/**
 * Reply listing the video categories.
 */
public class ResponseCategory extends BaseModel {
    private ArrayList<ObjVideoCategory> data = new ArrayList<>();

    public ArrayList<ObjVideoCategory> getData() {
        return data;
    }
}
