/*
 * Shows either a grid of video categories or a list of videos in one RecyclerView, choosing the
 * mode by whether the category list holds anything. Both lists belong to the caller and are shared
 * by reference, so the caller fills or clears them and then calls notifyDataSetChanged. Tapping a
 * video posts a Global.VideoItemClicked event on the default EventBus. It then opens the player
 * with that video and the whole video list, or shows a payment sheet leading to the subscription
 * list for a paid video with no recorded payment. Tapping a category hands it to the
 * CategoryClickListener.
 */
package com.jalmedor.konkanikantaram.main.video2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.configs.Global;
import com.jalmedor.konkanikantaram.datastore.DataStoreManager;
import com.jalmedor.konkanikantaram.main.payment.BottomPaymentFragment;
import com.jalmedor.konkanikantaram.main.payment.IPayement;
import com.jalmedor.konkanikantaram.main.payment.ListSubscribeActivity;
import com.jalmedor.konkanikantaram.main.playvideo.PlayVideoActivity;
import com.jalmedor.konkanikantaram.util.AppUtil;
import com.jalmedor.konkanikantaram.util.ImageUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class AdapterMore extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids returned by getItemViewType and tested in onCreateViewHolder; they only need
     * to differ from each other.
     */
    private int LIST_CATE = 1;
    private int LIST_VIDEO = 2;

    private ArrayList<ObjVideo> arrVideo;
    private ArrayList<ObjVideoCategory> arrVideoCate;
    private CategoryClickListener categoryClickListener;

    public AdapterMore(ArrayList<ObjVideo> arrVideo,
                       ArrayList<ObjVideoCategory> arrVideoCate, CategoryClickListener categoryClickListener) {
        this.arrVideo = arrVideo;
        this.arrVideoCate = arrVideoCate;
        this.categoryClickListener = categoryClickListener;
    }

    /**
     * Every position gets the same type: while any category is present every row is a category
     * row, otherwise every row is a video row, so the two kinds never mix. Example: 3 categories
     * and 10 videos give 3 category rows and no video rows.
     */
    @Override
    public int getItemViewType(int position) {
        if (arrVideoCate.size() > 0) {
            return LIST_CATE;
        } else {
            return LIST_VIDEO;
        }
    }

    /**
     * Taken from the parent in onCreateViewHolder and used later by StarAct to start activities;
     * for the payment sheet it is cast to ListVideoAct, so this adapter expects to sit inside a
     * ListVideoAct.
     */
    private Context context;
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        Log.e("TAGGGGGGG", "onCreateViewHolder: "+viewType );
        if (viewType == LIST_CATE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_video, parent, false);
            return new ItemCate(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_list, parent, false);
        return new ItemVideo(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemVideo) {
            ((ItemVideo) holder).bind(arrVideo.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new Global.VideoItemClicked(arrVideo.get(position)));
                    StarAct(arrVideo.get(position));
                }
            });
        } else if (holder instanceof ItemCate) {
            if (arrVideoCate.size() > 0) {
                ((ItemCate) holder).bind(arrVideoCate.get(position));
            }
        }
    }

    /**
     * Packs the tapped video under "PREF_KEY_OBJECT" and the full shared video list under
     * "PREF_KEY_DATA_LIST", and passes that Bundle to the player as the "PREF_KEY_DATA" extra.
     */
    private void StarAct(ObjVideo video) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("PREF_KEY_OBJECT",video);
        bundle.putParcelableArrayList("PREF_KEY_DATA_LIST",arrVideo);
        // The payment check is requested with the stored user token before the stored payment flag
        // is read below.
        AppUtil.checkPayment(DataStoreManager.getUser().getToken());
        // An isFree of 0 marks a paid video that needs a recorded payment; any other value plays
        // straight away.
        if (video.getIsFree()==0){
            if (!DataStoreManager.getCheckPayment()){
                BottomPaymentFragment paymentFragment = new BottomPaymentFragment(new IPayement() {
                    @Override
                    public void onPayment(String type) {
                        // Choosing a payment type in the sheet only opens the subscription list;
                        // the video is not started from here.
                        Intent intent = new Intent(context,ListSubscribeActivity.class);
                        context.startActivity(intent);
                    }
                });
                paymentFragment.show(((ListVideoAct) context).getSupportFragmentManager(), paymentFragment.getTag());

            }else {
                Intent intent = new Intent(context, PlayVideoActivity.class);
                intent.putExtra("PREF_KEY_DATA",bundle);
                context.startActivity(intent);
            }
        }else {
            Intent intent = new Intent(context, PlayVideoActivity.class);
            intent.putExtra("PREF_KEY_DATA",bundle);
            context.startActivity(intent);
        }

    }

    /**
     * Mirrors getItemViewType: the category count when it is nonzero, else the video count, else 0
     * so an empty adapter shows no rows.
     */
    @Override
    public int getItemCount() {
        if (arrVideoCate.size() > 0) {
            return arrVideoCate.size();
        } else if (arrVideo.size() > 0) {
            return arrVideo.size();
        }
        return 0;
    }

    /**
     * Video row; bind shows the VIP badge only when isFree is 0 and hides it otherwise, so a
     * recycled row never keeps a stale badge.
     */
    private class ItemVideo extends RecyclerView.ViewHolder {
        private ImageView imgThumb;
        private ImageView imgVip;
        private TextView tvTitle;
        private TextView tvDescription;

        public ItemVideo(@NonNull View view) {
            super(view);
            imgThumb = view.findViewById(R.id.img_thumb);
            imgVip = view.findViewById(R.id.img_vip);
            tvTitle = view.findViewById(R.id.tv_title);
            tvDescription = view.findViewById(R.id.tv_description);
        }

        private void bind(ObjVideo video) {
            if (video.getIsFree() == 0) {
                imgVip.setVisibility(View.VISIBLE);
            } else
                imgVip.setVisibility(View.GONE);
            ImageUtil.setImage(imgThumb, video.getImage());
            tvTitle.setText(video.getName());
            tvDescription.setText(video.getDescription());
        }
    }

    /**
     * Category row; the click listener is set again on each bind so a recycled row always reports
     * the category it currently shows.
     */
    private class ItemCate extends RecyclerView.ViewHolder {
        private TextView tv_category;
        private ImageView imgCate;

        public ItemCate(@NonNull View view) {
            super(view);
            imgCate = view.findViewById(R.id.img_video_cate);
            tv_category = view.findViewById(R.id.tv_category);
        }

        private void bind(ObjVideoCategory objVideoCategory) {
            ImageUtil.setImage(imgCate, objVideoCategory.getImgThumb());
            tv_category.setText(objVideoCategory.getName());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    categoryClickListener.onListener(objVideoCategory);
                }
            });
        }
    }

    /**
     * Called from ItemCate clicks; ListVideoAct implements it to switch from categories to the
     * videos of the tapped category.
     */
    public interface CategoryClickListener{
        void onListener(ObjVideoCategory objVideoCategory);
    }
}
