/*
 * Shows the home video feed as a list of sections built from one getListVideo response. An
 * optional category section comes first, playlist sections fill the middle, and an optional plain
 * video section comes last. While registered, it listens on the default EventBus for
 * Global.VideoItemClicked, such as the event AdapterMore posts. It finds the section the clicked
 * video came from to use as the play list. It then opens the player, or for a paid video with no
 * recorded payment a payment sheet leading to the subscription list. Swipe-to-refresh runs the
 * same load again.
 */
package com.jalmedor.konkanikantaram.main.video2;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.base.view.BaseActivity;
import com.jalmedor.konkanikantaram.base.view.BaseFragment;
import com.jalmedor.konkanikantaram.configs.Global;
import com.jalmedor.konkanikantaram.datastore.DataStoreManager;
import com.jalmedor.konkanikantaram.main.main2.MainActivity2;
import com.jalmedor.konkanikantaram.main.payment.BottomPaymentFragment;
import com.jalmedor.konkanikantaram.main.payment.IPayement;
import com.jalmedor.konkanikantaram.main.payment.ListSubscribeActivity;
import com.jalmedor.konkanikantaram.main.playvideo.PlayVideoActivity;
import com.jalmedor.konkanikantaram.retrofit.ApiUtils;
import com.jalmedor.konkanikantaram.util.AppUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoFrag extends BaseFragment {
    private static String TAG = "VideoFrag";

    private RecyclerView rcvVideo;
    private AdapterVideo adapterVideo;
    private ArrayList<Video> arrVideo;
    private ObjVideo video;

    public static VideoFrag newInstance() {
        return new VideoFrag();
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.fragment_video2;
    }

    @Override
    protected void init() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // EventBus rejects registering the same subscriber twice, and onResume can run again
        // without a matching onStop, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView(View view) {
        SwipeRefreshLayout swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        rcvVideo = view.findViewById(R.id.rcv_video);
        setAdapterVD();
        getData();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
                // The refresh spinner is stopped at once rather than when the request ends; the
                // activity's progress indicator covers the actual load.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void setAdapterVD() {
        arrVideo = new ArrayList<>();
        adapterVideo = new AdapterVideo(self, arrVideo);
        rcvVideo.setLayoutManager(new LinearLayoutManager(self, RecyclerView.VERTICAL, false));
        rcvVideo.setAdapter(adapterVideo);
    }

    @Override
    protected void getData() {
        ((BaseActivity) self).showProgress(true);
        ApiUtils.getAPIService().getListVideo().enqueue(new Callback<DataVideo>() {
            @Override
            public void onResponse(Call<DataVideo> call, Response<DataVideo> response) {
                // A null body hides the progress and shows an error toast, while onFailure only
                // logs the message and hides the progress.
                if (response.body() != null) {
                    ((BaseActivity) self).showProgress(false);
                    setArrVideo(response.body().getData());
                    adapterVideo.notifyDataSetChanged();
                } else {
                    ((BaseActivity) self).showProgress(false);
                    AppUtil.showToast(self, R.string.msg_have_some_errors);
                }
            }

            @Override
            public void onFailure(Call<DataVideo> call, Throwable t) {
                Log.e(TAG, "onFailure: " + t.getMessage());
                ((BaseActivity) self).showProgress(false);
            }
        });

    }

    /**
     * Index of the next playlist title used for a middle section; it is reset at each build so a
     * refresh starts from the first playlist.
     */
    private int count = 0;

    /**
     * Builds getTotal_list() sections. Example: a total of 4 with categories, plain videos and 2
     * playlist titles gives the categories at i=0, playlists 0 and 1 at i=1 and 2, and the plain
     * videos at i=3. A middle index reached with no titles still adds an unnamed empty section. A
     * total of 0 shows the empty toast and keeps the previous rows.
     */
    private void setArrVideo(Video video) {
        count = 0;
        if (video.getTotal_list() == 0) {
            AppUtil.showToast(self, R.string.empty);
        } else {
            // The old sections are cleared only when there is something to rebuild.
            arrVideo.clear();
            for (int i = 0; i < video.getTotal_list(); i++) {
                Video section = new Video();
                if (i == 0 && !video.getArrVideoCate().isEmpty()) {
                    section.setName(DataVideo.CATEGORY_VIDEO);
                    section.getArrVideoCate().addAll(video.getArrVideoCate());
                } else if (i == video.getTotal_list() - 1 && !video.getArrVideo().isEmpty()) {
                    section.setName(DataVideo.VIDEO);
                    section.getArrVideo().addAll(video.getArrVideo());
                } else {
                    if (video.getArrVideoTitle().size() > 0) {
                        section.setName(video.getArrVideoTitle().get(count).getTitle());
                        section.setId_playlist(video.getArrVideoTitle().get(count).getId());
                        section.getArrVideo().addAll(video.getArrVideoTitle().get(count).getObjVideoArrayList());
                        count++;
                    }

                }
                arrVideo.add(section);
            }
        }

    }

    /**
     * Delivered on the main thread because the handler starts activities and shows a fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Global.VideoItemClicked event) {
        Log.e(TAG, "onMessageEvent: +VideoFrag");
        video = event.type;
        ArrayList<ObjVideo> arrayList = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putParcelable("PREF_KEY_OBJECT", video);
        // A video with a playlist title id takes the videos of every section whose id_playlist
        // matches it. A video without one takes the last section's videos, which is the plain
        // video section when setArrVideo added one.
        if (video.getVideo_title_id() != null) {
            for (int i = 0; i < arrVideo.size(); i++) {
                if (video.getVideo_title_id() == arrVideo.get(i).getId_playlist()) {
                    arrayList.addAll(arrVideo.get(i).getArrVideo());
                }
            }
        } else {
            arrayList.addAll(arrVideo.get(arrVideo.size() - 1).getArrVideo());
        }
        bundle.putParcelableArrayList("PREF_KEY_DATA_LIST", arrayList);
        AppUtil.checkPayment(DataStoreManager.getUser().getToken());
        // Same gating as AdapterMore.StarAct: an isFree of 0 is paid and needs a recorded payment,
        // and the payment sheet needs the host to be MainActivity2.
        if (video.getIsFree() == 0) {
            if (!DataStoreManager.getCheckPayment()) {
                BottomPaymentFragment paymentFragment = new BottomPaymentFragment(new IPayement() {
                    @Override
                    public void onPayment(String type) {
                        Intent intent = new Intent(self, ListSubscribeActivity.class);
                        self.startActivity(intent);
                    }
                });
                paymentFragment.show(((MainActivity2) self).getSupportFragmentManager(), paymentFragment.getTag());

            } else {
                Intent intent = new Intent(self, PlayVideoActivity.class);
                intent.putExtra("PREF_KEY_DATA", bundle);
                self.startActivity(intent);
            }
        } else {
            Intent intent = new Intent(self, PlayVideoActivity.class);
            intent.putExtra("PREF_KEY_DATA", bundle);
            self.startActivity(intent);
        }
    }
}
