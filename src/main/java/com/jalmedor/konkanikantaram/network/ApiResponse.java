/*
 * Parses a reply body once into a JsonObject and reads the status, message, total page count and
 * data from it.
 */
package com.jalmedor.konkanikantaram.network;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalmedor.konkanikantaram.configs.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * The backend's reply: {"status": "success" | "error", "message": ..., "data": object or list,
 * "total_page": n}.
 */
public class ApiResponse {

    private static final Gson GSON = new Gson();
    private final JsonObject root;

    public ApiResponse(String json) {
        // Malformed text makes parseString throw; BaseRequest catches the exception and turns it
        // into an error.
        JsonElement element = JsonParser.parseString(json);
        // Any top level that is not an object, e.g. a bare list, becomes an empty object, so
        // isError is true and getTotalPage gives 1.
        root = element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    public boolean isError() {
        // Case is ignored, so "SUCCESS" passes; a missing status reads as empty and counts as an
        // error.
        return !"success".equalsIgnoreCase(getString("status"));
    }

    public String getMessage() {
        return getString("message");
    }

    public int getTotalPage() {
        JsonElement total = root.get(Constant.KEY_TOTAL_PAGE);
        return total == null || total.isJsonNull() ? 1 : total.getAsInt();
    }

    public <T> T getDataObject(Class<T> type) {
        JsonElement data = root.get("data");
        // null when data is missing, JSON null or a list.
        return data == null || !data.isJsonObject() ? null : GSON.fromJson(data, type);
    }

    public <T> List<T> getDataList(Class<T> type) {
        List<T> list = new ArrayList<>();
        JsonElement data = root.get("data");
        // Data that is not a list gives an empty list.
        if (data != null && data.isJsonArray()) {
            for (JsonElement item : (JsonArray) data) {
                list.add(GSON.fromJson(item, type));
            }
        }
        return list;
    }

    private String getString(String key) {
        JsonElement value = root.get(key);
        // A missing or JSON null value reads as an empty string.
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
