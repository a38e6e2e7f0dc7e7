/*
 * Drives BaseViewModelList's pager through a real RecyclerView inside an activity. PagesVM only
 * records requested pages and adds rows when the test calls answer, so the test decides when each
 * load ends. Each step scrolls with scrollToPosition, idles the looper so layout and the scroll
 * listener run, then checks the recorded requests.
 */
package com.jalmedor.konkanikantaram.base.vm;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A list view model pages through its scroll listener: the next page once the end shows, none
 * while one is loading, none after the last (total 3 pages); the empty view stays hidden while rows
 * are there.
 */
@RunWith(RobolectricTestRunner.class)
public class ListPagingTest {

    /** Answers each page only when told to, 10 rows a page. */
    static class PagesVM extends BaseViewModelList {
        /**
         * Page numbers in the order getData was called, including the test's own call for page 1.
         */
        final List<Integer> asked = new ArrayList<>();

        PagesVM(Context context) {
            super(context);
        }

        @Override
        public void getData(int page) {
            asked.add(page);
        }

        void answer(int page) {
            List<String> rows = new ArrayList<>();
            for (int i = 0; i < 10; i++) rows.add(page + "-" + i);
            // The assertions rely on this pair: after it, reaching the end may ask for one more
            // page, and with 3 as the total, nothing after page 3 is asked.
            addListData(rows);
            checkLoadingMoreComplete(3);
        }
    }

    @Test
    public void pagesOnScrollUntilTheLastPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PagesVM vm = new PagesVM(activity);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(vm.getLayoutManager());
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView row = new TextView(activity);
                // Rows are 100 px high in a list 500 px high, so five rows fit: page 1's ten rows
                // do not all show, and position 9 needs a scroll.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText((String) vm.getListData().get(position));
            }

            @Override
            public int getItemCount() {
                return vm.getListData().size();
            }
        };
        list.setAdapter(adapter);
        list.addOnScrollListener(vm.getOnScrollListener());
        // The listener ignores what changed and redraws everything. That is enough because the
        // adapter reads the view model's list directly.
        vm.setDataListener((data, isAdding) -> adapter.notifyDataSetChanged());
        activity.setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 500));

        // Page 1 is requested by hand and answered at once, like a finished first load.
        vm.getData(1);
        vm.answer(1);
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList(1), vm.asked); // rows 0-4 of 10 show: no page 2 yet

        scrollTo(list, 9);
        assertEquals(Arrays.asList(1, 2), vm.asked);
        // Scrolling up one row and back to the end fires the listener again while page 2 is still
        // unanswered.
        list.scrollBy(0, -100);
        scrollTo(list, 9);
        assertEquals("no page while one loads", Arrays.asList(1, 2), vm.asked);

        vm.answer(2);
        // After page 2 the list holds 20 rows, so its last position is 19.
        scrollTo(list, 19);
        assertEquals(Arrays.asList(1, 2, 3), vm.asked);
        vm.answer(3);
        scrollTo(list, 29);
        assertEquals("page 3 of 3 was the last", Arrays.asList(1, 2, 3), vm.asked);
        // Three answered pages of 10 give 30 rows, and reaching position 29 asked for no page 4.
        assertEquals(30, list.getAdapter().getItemCount());
        vm.addListData(new ArrayList<>());
        // isDataAvailable holds a visibility constant, not a boolean, so the empty view's state is
        // compared with View.GONE.
        assertEquals("a later empty page leaves the rows", View.GONE, vm.isDataAvailable.get());
    }

    private static void scrollTo(RecyclerView list, int position) {
        // scrollToPosition only records the target; idling runs the layout pass that moves the
        // list and calls the scroll listener.
        list.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
    }
}
