package com.jalmedor.konkanikantaram.main.search;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.main.home.HeaderListFragment;
import com.jalmedor.konkanikantaram.main.home.ItemSongsVM;
import com.jalmedor.konkanikantaram.util.AppUtil;

/**
 * Song search, as the search tab or over the screen (newInstance, with a back listener): the
 * query typed in edt_search is looked for (SearchVM) on the keyboard's search key or btn_search;
 * a tap on a result plays the results from it.
 */
public class SearchFragment extends HeaderListFragment {

    private EditText edtSearch;

    public SearchFragment() {
        // Arguments are set in the constructor, so a fragment that the system makes again gets
        // them too.
        setArguments(buildArguments(SearchVM.class, R.layout._base_list, R.layout.item_song, ItemSongsVM.class));
    }

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    @Override
    protected int getHeaderLayout() {
        return R.layout.fragment_search;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // As a tab there is no screen to go back to.
        view.findViewById(R.id.btn_back).setVisibility(listener == null ? View.GONE : View.VISIBLE);
        edtSearch = view.findViewById(R.id.edt_search);
        edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search key is taken; returning false for others leaves them to the default
            // handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        view.findViewById(R.id.btn_search).setOnClickListener(v -> search());
    }

    /**
     * A new query is paged from its first page, with a new scroll listener.
     */
    private void search() {
        String query = edtSearch.getText().toString().trim();
        // A blank query does nothing, and the earlier results stay.
        if (query.isEmpty()) {
            return;
        }
        AppUtil.hideSoftKeyboard((Activity) self);
        // Drops the old listener so it no longer pages the earlier query.
        recyclerView.clearOnScrollListeners();
        ((SearchVM) viewModel).search(query);
        // Must come after search, which makes the new listener this one returns.
        recyclerView.addOnScrollListener(viewModel.getOnScrollListener());
    }
}
