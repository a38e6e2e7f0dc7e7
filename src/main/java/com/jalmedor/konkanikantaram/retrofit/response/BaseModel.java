package com.jalmedor.konkanikantaram.retrofit.response;

/**
 * What every backend reply carries: status ("success" or "error") and a message.
 */
public class BaseModel {
    /**
     * Gson fills these from the JSON keys of the same names; nothing else sets them.
     */
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
