/*
 * Creates the account tab through newInstance, which puts the fragment_mymusic layout and the
 * MyMusicVM class into its arguments with buildArguments.
 */
package com.jalmedor.konkanikantaram.main.mymusic;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.base.view.SingleFragment;

/**
 * The account tab: fragment_mymusic bound to a MyMusicVM.
 */
public class MyMusicFragment extends SingleFragment {

    public static MyMusicFragment newInstance() {
        MyMusicFragment fragment = new MyMusicFragment();
        fragment.setArguments(buildArguments(R.layout.fragment_mymusic, MyMusicVM.class));
        return fragment;
    }
}
