package com.jalmedor.konkanikantaram.base.model;

/**
 * Shared base of the app's data models (Video, Video2); they carry their own fields and parcel
 * code.
 */
public class BaseModel {
}
