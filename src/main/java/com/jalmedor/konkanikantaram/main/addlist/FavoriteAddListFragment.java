/*
 * Shows the saved my-list entries in a list screen and puts the chosen AddListObj's title in the
 * header. newInstance packs the view model class, the layouts, the item view model and the object
 * into the arguments. initView reads the object back after the base initView has run.
 */
package com.jalmedor.konkanikantaram.main.addlist;

import android.os.Bundle;
import android.view.View;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.base.view.SingleListFragment;
import com.jalmedor.konkanikantaram.databinding.FragmentFavoriteaddlistBinding;
import com.jalmedor.konkanikantaram.main.library.ItemLibraryVM;

/**
 * My list (FavoriteAddListVM) under a back button and the title of the AddListObj the library
 * sent (Global.ClickFavoriteAddList).
 */
public class FavoriteAddListFragment extends SingleListFragment {

    private static final String KEY_OBJECT = "KEY_OBJECT";

    public static FavoriteAddListFragment newInstance(AddListObj addListObj) {
        FavoriteAddListFragment fragment = new FavoriteAddListFragment();
        Bundle args = buildArguments(FavoriteAddListVM.class, R.layout.fragment_favoriteaddlist,
                R.layout.item_artist, ItemLibraryVM.class);
        args.putParcelable(KEY_OBJECT, addListObj);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The object comes back from the arguments that newInstance stored under KEY_OBJECT.
        AddListObj addListObj = requireArguments().getParcelable(KEY_OBJECT);
        ((FragmentFavoriteaddlistBinding) binding).tvTitle.setText(addListObj.title);
    }
}
