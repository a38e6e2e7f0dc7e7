/*
 * Turns each Video section into a row with a title, a "more" link and a nested RecyclerView,
 * picking the inner list's orientation, item layout and view model class from the section's name.
 * Every bind builds a new LinearLayoutManager and SingleAdapter over the section's own list. The
 * "more" click goes through startListVideo, which carries the extras that tell ListVideoAct what
 * to list.
 */
package com.jalmedor.konkanikantaram.main.video2;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.base.view.SingleAdapter;
import com.jalmedor.konkanikantaram.main.video2.vm.VideoCateVM;
import com.jalmedor.konkanikantaram.main.video2.vm.VideoVM;

import java.util.ArrayList;

/**
 * The sections VideoFrag builds, one titled row each: the categories (cards in a row, "more" lists
 * all categories), a titled playlist (video cards in a row, "more" lists the playlist) and the
 * standalone videos (a column). The list is shared with VideoFrag, which notifies after changing
 * it.
 */
public class AdapterVideo extends RecyclerView.Adapter<AdapterVideo.ViewHolder> {

    private Context context;
    private ArrayList<Video> listData;

    public AdapterVideo(Context context, ArrayList<Video> listData) {
        this.context = context;
        this.listData = listData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position indexes the shared list directly, so VideoFrag has to notify after every change
        // before the next bind reads it.
        Video video = listData.get(position);
        // A section VideoFrag could not fill has no name: it shows nothing.
        holder.tvName.setVisibility(video.getName() == null ? View.GONE : View.VISIBLE);
        holder.tvName.setText(video.getName());
        // Reset on every bind because holders are recycled: one last used for the videos section
        // or a nameless section would otherwise keep the link hidden.
        holder.tvMore.setVisibility(View.VISIBLE);
        // equals is called on the constant, so a null name fails both tests and lands in the last
        // branch rather than throwing.
        if (DataVideo.CATEGORY_VIDEO.equals(video.getName())) {
            holder.rcvData.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            holder.rcvData.setAdapter(new SingleAdapter(context, R.layout.item_category_video, video.getArrVideoCate(),
                    VideoCateVM.class));
            // No id key is given, so only the section name goes into the intent, under
            // FULL_CATEGORY.
            holder.tvMore.setOnClickListener(v -> startListVideo(ListVideoAct.FULL_CATEGORY, video.getName(),
                    null, null));
        } else if (DataVideo.VIDEO.equals(video.getName())) {
            // The standalone videos belong to no playlist, so there is nothing more to list.
            holder.tvMore.setVisibility(View.GONE);
            holder.rcvData.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            holder.rcvData.setAdapter(new SingleAdapter(context, R.layout.item_video_playlist, video.getArrVideo(),
                    VideoVM.class));
        } else {
            // A nameless section has no playlist to open, so its link is hidden.
            if (video.getName() == null) holder.tvMore.setVisibility(View.GONE);
            holder.rcvData.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            holder.rcvData.setAdapter(new SingleAdapter(context, R.layout.item_video, video.getArrVideo(),
                    VideoVM.class));
            // The int id is sent as text, e.g. id_playlist 12 goes as "12" under ID_PLAYLIST,
            // beside the title under NAME_PLAYLIST.
            holder.tvMore.setOnClickListener(v -> startListVideo(ListVideoAct.NAME_PLAYLIST, video.getName(),
                    ListVideoAct.ID_PLAYLIST, String.valueOf(video.getId_playlist())));
        }
    }

    /**
     * The name always goes in, the id only when idKey is non-null, and the activity is started
     * from the adapter's context.
     */
    private void startListVideo(String nameKey, String name, String idKey, String id) {
        Intent intent = new Intent(context, ListVideoAct.class);
        intent.putExtra(nameKey, name);
        if (idKey != null) intent.putExtra(idKey, id);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvMore;
        RecyclerView rcvData;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvMore = itemView.findViewById(R.id.tv_more);
            rcvData = itemView.findViewById(R.id.rcv_data);
            // The inner list takes no part in nested scrolling with the outer list.
            rcvData.setNestedScrollingEnabled(false);
        }
    }
}
