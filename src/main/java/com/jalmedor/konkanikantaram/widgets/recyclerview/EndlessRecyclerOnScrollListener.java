package com.jalmedor.konkanikantaram.widgets.recyclerview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Pages a list: page 1 is loaded by its owner, and when the last visible item comes within
 * VISIBLE_THRESHOLD of the end, the next page is asked for. No other page is asked for until
 * onLoadMoreComplete, and none at all once setEnded(true).
 */
public class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    /**
     * How many items may still be below the last visible one when the next page is asked for.
     */
    private static final int VISIBLE_THRESHOLD = 2;

    private final OnLoadMoreListener onLoadMoreListener;
    /**
     * Page 1 belongs to the owner, so the first page asked for here is 2.
     */
    private int currentPage = 1;
    private boolean loading;
    private boolean ended;

    public EndlessRecyclerOnScrollListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Also called by RecyclerView after each layout (with dx and dy 0), so a first page too short
     * to fill the list asks for the next one.
     */
    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // This guard is what keeps fast scrolling from asking for the same page twice.
        if (layoutManager == null || loading || ended) {
            return;
        }
        int totalItemCount = layoutManager.getItemCount();
        // An empty list asks for nothing, so the owner must load page 1 first.
        if (totalItemCount == 0) {
            return;
        }
        int lastVisible = findLastVisibleItemPosition(layoutManager);
        // With 20 items, a last visible position of 17 asks (17 + 2 ≥ 19) and 16 does not (18 <
        // 19).
        if (lastVisible != RecyclerView.NO_POSITION && lastVisible + VISIBLE_THRESHOLD >= totalItemCount - 1) {
            // The page is raised and loading set before the call, so the listener gets the new
            // number, and a listener that completes at once leaves loading false.
            currentPage++;
            loading = true;
            onLoadMoreListener.onLoadMore(currentPage);
        }
    }

    private int findLastVisibleItemPosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int last = RecyclerView.NO_POSITION;
            // One position is given per span; the largest is the one furthest down.
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return last;
        }
        // Other layout managers count as showing the end, so each layout or scroll asks for the
        // next page unless loading or ended.
        return layoutManager.getItemCount() - 1;
    }

    /**
     * The page asked for has arrived: the next one may be asked for.
     */
    public void onLoadMoreComplete() {
        // The owner must call this after every page, or no further page is asked for.
        loading = false;
    }

    /**
     * The page asked for failed: the next scroll asks for it again (page 1 is its owner's).
     */
    public void onLoadMoreFailed() {
        // The page is rolled back only while a request is pending. For example, if page 3 fails
        // the page returns to 2, and the next scroll asks for 3 again.
        if (loading) {
            currentPage--;
            loading = false;
        }
    }

    /**
     * True once the last page has arrived: no further page is asked for.
     */
    public void setEnded(boolean ended) {
        this.ended = ended;
    }

    /**
     * The last page asked for, 1 before any scrolling.
     */
    public int getCurrentPage() {
        return currentPage;
    }

    public interface OnLoadMoreListener {
        void onLoadMore(int currentPage);
    }
}
