/*
 * Loads a list as soon as it is constructed: getData maps the type to one of three RequestManager
 * calls. The news/cooking/dance request and the category request pass their parsed lists to the
 * base class through addListData. The constructors that take no type load with type 1, which falls
 * through to the category-id request. Every request reports an error by showing its message as a
 * toast.
 */
package com.jalmedor.konkanikantaram.main.video2;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.jalmedor.konkanikantaram.base.vm.BaseViewModelList;
import com.jalmedor.konkanikantaram.modelmanager.RequestManager;
import com.jalmedor.konkanikantaram.network.ApiResponse;
import com.jalmedor.konkanikantaram.network.BaseRequest;
import com.jalmedor.konkanikantaram.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayVM extends BaseViewModelList {
    private static final String TAG = "VideoPlayVM";
    private ObjVideo item;
    private ArrayList<ObjVideo> list;

    public VideoPlayVM(Context context) {
        super(context);
        // Type 1 matches none of the fixed codes, so it is sent as video category id 1.
        getData(1);

    }

    public VideoPlayVM(Context context, int type) {
        super(context);
        getData(type);
    }

    public VideoPlayVM(Context context, ObjVideo item) {
        super(context);
        this.item=item;
        getData(1);
    }


    // 10000 / 20000 / 30000 pick the news / cooking / dance flags, 40000 loads categories,
    // any other value is treated as a video category id
    @Override
    public void getData(int type) {
        Log.e(TAG, "getData: " + type);
        if (type == 10000) {
            // The three flags are sent as "1" or "0" strings, with exactly one set to "1" for each
            // of these types.
            getList("1","0","0");
        } else if (type == 20000) {
            getList("0","1","0");
        } else if (type == 30000) {
            getList("0","0","1");
        } else if (type == 40000) {
            getList();
        } else {
            getList(type);
        }

    }

    /**
     * On success the payload is parsed as Video items and appended through addListData; on error
     * nothing is added.
     */
    public void getList(String news, String cook, String dance) {
        RequestManager.getVideo(news, cook, dance, new BaseRequest.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                List<Video> list = response.getDataList(Video.class);
                Log.e(TAG, "onSuccess: " + new Gson().toJson(list));
                addListData(list);
            }

            @Override
            public void onError(String message) {
                AppUtil.showToast(self, message);
            }
        });
    }

    public void getList() {
        // Requests categories with the fixed argument "1" and appends the parsed ObjVideoCategory
        // items through addListData.
        RequestManager.getCategory("1", new BaseRequest.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                List<ObjVideoCategory> arrayList = response.getDataList(ObjVideoCategory.class);
                Log.e(TAG, "onSuccess: " + new Gson().toJson(arrayList));
                addListData(arrayList);
            }

            @Override
            public void onError(String message) {
                AppUtil.showToast(self, message);
            }
        });
    }

    public void getList(int idVideoCategory) {
        // The category id is sent as its decimal string, so type 1 is requested as "1".
        RequestManager.getVideoCategory(String.valueOf(idVideoCategory), new BaseRequest.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                List<Video> videoList = response.getDataList(Video.class);
                Log.e(TAG, "onSuccess: " + new Gson().toJson(videoList));

            }

            @Override
            public void onError(String message) {
                AppUtil.showToast(self, message);
            }
        });
    }

}
