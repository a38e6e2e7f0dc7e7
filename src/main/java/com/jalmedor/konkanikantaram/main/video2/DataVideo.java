package com.jalmedor.konkanikantaram.main.video2;

import com.jalmedor.konkanikantaram.retrofit.response.BaseModel;

/**
 * Reply of home/video-statistics; CATEGORY_VIDEO and VIDEO name the first and last sections.
 */
public class DataVideo extends BaseModel {
    /**
     * AdapterVideo compares section names against these, so changing a value changes how rows are
     * drawn.
     */
    public static final String CATEGORY_VIDEO = "Categories";
    public static final String VIDEO = "Videos";

    private Video data;

    public Video getData() {
        return data;
    }
}
