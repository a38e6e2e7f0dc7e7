/*
 * Pages through a category's songs from the backend, reusing SongListVM's page listener to add
 * each page.
 */
package com.jalmedor.konkanikantaram.main.category;

import android.content.Context;
import android.os.Bundle;

import com.jalmedor.konkanikantaram.configs.Constant;
import com.jalmedor.konkanikantaram.main.home.SongListVM;
import com.jalmedor.konkanikantaram.model.Category;
import com.jalmedor.konkanikantaram.modelmanager.RequestManager;

/**
 * The songs of the category given as Constant.PREF_KEY_OBJECT, by pages.
 */
public class MusicByCategoryVM extends SongListVM {

    private final Category category;

    public MusicByCategoryVM(Context context, Bundle bundle) {
        super(context, bundle);
        // This is read before getData(1), which needs category.id.
        category = bundle.getParcelable(Constant.PREF_KEY_OBJECT);
        getData(1);
    }

    @Override
    public void getData(int page) {
        // page is passed on as given; the first call uses 1.
        RequestManager.getItemByCategory(page, category.id, songsPageListener());
    }
}
