/*
 * Renders the home screen as a vertical list of rows built from HomeCategory entries. The row at
 * position 0 becomes a banner pager, and every other row shows a title over a nested RecyclerView
 * whose item layout and orientation depend on the row's type. Binding a song row records its
 * position in posSongItem, and this adapter is handed to that nested list as its menu listener, so
 * onClickWatch later reads the songs from that same row and passes them to QueueManager. "View
 * more" taps, banner taps and song plays leave the adapter only as EventBus posts.
 */
package com.jalmedor.konkanikantaram.main.home;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.base.view.SingleAdapter;
import com.jalmedor.konkanikantaram.configs.Global;
import com.jalmedor.konkanikantaram.listener.ItemMenuActionSongListener;
import com.jalmedor.konkanikantaram.model.Album;
import com.jalmedor.konkanikantaram.model.HomeCategory;
import com.jalmedor.konkanikantaram.player.QueueManager;
import com.jalmedor.konkanikantaram.util.BindingUtil;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

import org.greenrobot.eventbus.EventBus;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.BaseViewHolder> implements ItemMenuActionSongListener {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; any value
     * other than ITEM_NORMAL inflates the banner layout.
     */
    public static final int ITEM_NORMAL = 1;
    public static final int ITEM_FEATURE = 2;
    private Context context;
    /**
     * Held by reference, so the owner can clear and refill this same list and then call
     * notifyDataSetChanged.
     */
    private ArrayList<HomeCategory> listData;
    /**
     * Position of the last bound row whose type is "song"; it stays -1 until such a row is bound,
     * which keeps onClickWatch from acting.
     */
    private int posSongItem = -1;

    public CategoryAdapter(Context context, ArrayList<HomeCategory> data) {
        listData = data;
        this.context = context;

    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_NORMAL) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_hot, parent, false);
            return new ViewHolderHeader(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The holder class, not the row type, picks the branch, so the HomeCategory at position 0
        // is always shown as banners from its album list, whatever its type.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            HomeCategory homeCategory = listData.get(position);
            if (homeCategory != null) {
                viewHolder.tvName.setText(homeCategory.name);
                if ("song".equals(homeCategory.type)) {
                    viewHolder.tvMore.setVisibility(View.GONE);
                    // Remembered so that onClickWatch, which only receives a position inside the
                    // nested song list, can find which row's songs to queue.
                    posSongItem = position;
                    // A bottom padding of 90 pixels (not dp) leaves room under the last song; the
                    // other branches reset it to 0 because holders are recycled between row types.
                    viewHolder.rcvData.setPadding(0, 0, 0, 90);
                    viewHolder.rcvData.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                    // Passing this as the listener routes the song items' menu actions to
                    // onClickAddToQueue, onClickWatch and onClickDelete below.
                    viewHolder.rcvData.setAdapter(new SingleAdapter(context, R.layout.item_song, homeCategory.getListSongs(),
                            ItemSongsVM.class, this));
                } else if ("category".equals(homeCategory.type)) {
                    viewHolder.tvMore.setVisibility(View.VISIBLE);
                    viewHolder.rcvData.setPadding(0, 0, 0, 0);
                    viewHolder.rcvData.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                    viewHolder.rcvData.setAdapter(new SingleAdapter(context, R.layout.item_category_music, homeCategory.getListCategory(),
                            ItemCategoryVM.class));
                    // For the category row the adapter position is sent as the id, while album
                    // rows send their parsed HomeCategory id.
                    setOnClickViewMore(viewHolder.tvMore, homeCategory.name, position);
                } else {
                    viewHolder.tvMore.setVisibility(View.VISIBLE);
                    viewHolder.rcvData.setPadding(0, 0, 0, 0);
                    viewHolder.rcvData.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                    viewHolder.rcvData.setAdapter(new SingleAdapter(context, R.layout.item_album_home, homeCategory.getListAlbum(),
                            ItemAlbumVM.class));
                    // Integer.parseInt throws NumberFormatException if the row id is null or not a
                    // decimal integer, and that would abort this bind.
                    setOnClickViewMore(viewHolder.tvMore, homeCategory.name,Integer.parseInt(homeCategory.id));
                }

            }
        } else {
            HomeCategory homeCategory = listData.get(position);
            if (homeCategory != null) {
                ViewHolderHeader viewHolderHeader = (ViewHolderHeader) holder;
                viewHolderHeader.setAdapter(homeCategory.getListAlbum());
            }
        }
    }
    /**
     * The adapter does nothing else on the tap; handling is left to whatever subscribes to
     * ViewMoreClicked on the default EventBus.
     */
    private void setOnClickViewMore(TextView tvMore, String name, int id) {
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new Global.ViewMoreClicked(name,id));

            }
        });
    }


    @Override
    public int getItemCount() {
        return listData.size();
    }

    @Override
    public void onClickAddToQueue(int positionListCategory) {

    }

    @Override
    public void onClickWatch(int position) {
        // Example: after a song row at position 4 is bound, tapping watch on the third song calls
        // this with 2, which passes row 4's songs and index 2 to addNewQueue and then posts
        // HomeSongItemClicked.
        if (posSongItem != -1) {
            HomeCategory homeCategory = listData.get(posSongItem);
            QueueManager.getInstance().addNewQueue(homeCategory.getListSongs(), position);
            EventBus.getDefault().post(new Global.HomeSongItemClicked());
        }
    }

    @Override
    public void onClickDelete(int position) {

    }

    @Override
    public int getItemViewType(int position) {
        // Only the first row is a banner row; HomeFragment places its feature entry at index 0 to
        // match.
        if (position == 0) {
            return ITEM_FEATURE;
        } else {
            return ITEM_NORMAL;
        }
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class ViewHolder extends BaseViewHolder {
        TextView tvMore;
        TextView tvName;
        RecyclerView rcvData;

        public ViewHolder(View itemView) {
            super(itemView);
            tvMore = itemView.findViewById(R.id.tv_more);
            tvName = itemView.findViewById(R.id.tv_name);
            rcvData = itemView.findViewById(R.id.rcv_data);
            // onBindViewHolder replaces this for every row type, so the horizontal default only
            // matters until the first bind.
            rcvData.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        }
    }

    public class ViewHolderHeader extends BaseViewHolder {
        /**
         * Replaced on every bind; destroyItem compares itself against it to tell a replaced pager
         * adapter from the current one.
         */
        HeaderItemAdapter adapter;
        ViewPager viewPager;
        CircleIndicator circleIndicator;

        public ViewHolderHeader(View itemView) {
            super(itemView);
            viewPager = itemView.findViewById(R.id.viewPagger);
            circleIndicator = itemView.findViewById(R.id.circleIndicator);

        }


        /**
         * Each call creates a fresh pager adapter and schedules another auto-slide loop; the
         * indicator observes the new adapter so its dots follow count changes.
         */
        public void setAdapter(ArrayList<Album> listData) {
            adapter = new HeaderItemAdapter(listData);
            viewPager.setAdapter(adapter);
            circleIndicator.setViewPager(viewPager);
            adapter.registerDataSetObserver(circleIndicator.getDataSetObserver());
            adapter.setAutoSlide();
        }

        public class HeaderItemAdapter extends PagerAdapter {
            private ArrayList<Album> mListData;
            /**
             * Points at the image of the most recently instantiated page only.
             */
            public ImageView imageView;
            /**
             * Bound to the Looper of the thread that creates the adapter, which is where the slide
             * runnable runs.
             */
            private Handler handler = new Handler();

            public HeaderItemAdapter(ArrayList<Album> datas) {
                mListData = datas;
            }

            @Override
            public int getCount() {
                return mListData.size();
            }

            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_pager_header, container, false);
                imageView = view.findViewById(R.id.imageView);
                BindingUtil.setImage(imageView, mListData.get(position).banner);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured per page, so each banner posts its own Album.
                        EventBus.getDefault().post(new Global.ItemAlbumClicked(mListData.get(position)));
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Only the pages of a replaced adapter (the header bound again) cancel its slide
                // timer; a page dropped while sliding keeps it going.
                if (adapter != this) handler.removeCallbacks(runnable);
                // The cast requires the root view of item_pager_header to be a RelativeLayout;
                // otherwise it throws ClassCastException.
                container.removeView((RelativeLayout) object);
            }

            // Moves to the next banner every DELAY ms, wrapping back to the first one
            private Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // Example with 3 banners: size is 2, so the pages go 0, 1, 2 and then back to
                    // 0. With no banners size is -1, neither branch moves the pager, and the
                    // runnable still reschedules itself.
                    int current = viewPager.getCurrentItem();
                    int size = mListData.size() - 1;
                    if (current < size) {
                        current++;
                        viewPager.setCurrentItem(current);
                    } else {
                        if (current == size) {
                            current = 0;
                            viewPager.setCurrentItem(current);
                        }
                    }
                    handler.postDelayed(this, DELAY);
                }
            };
            private static final long DELAY = 5000;

            /**
             * Starts the first tick after DELAY; each tick reposts itself, so the loop runs until
             * destroyItem removes the callback.
             */
            public void setAutoSlide() {
                handler.postDelayed(runnable, DELAY);
            }


        }


    }


}
