/*
 * initView looks up the four views first and then calls getData, which writes to them, so it must
 * run after the lookups. The user is read from DataStoreManager, and the picture goes through
 * BindingUtil.setImage.
 */
package com.jalmedor.konkanikantaram.main.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.base.view.BaseFragment;
import com.jalmedor.konkanikantaram.datastore.DataStoreManager;
import com.jalmedor.konkanikantaram.main.login.UserObj;
import com.jalmedor.konkanikantaram.util.BindingUtil;

/**
 * The profile screen of the drawer: the stored user's picture, name, username and email, or "no
 * account" when nobody is signed in; its back control (btn_back) tells the listener.
 */
public class MyAccountMyInfoFragment extends BaseFragment {

    private ImageView imgAvatar;
    private TextView tvName, tvUsername, tvEmail;

    public static MyAccountMyInfoFragment newInstance() {
        return new MyAccountMyInfoFragment();
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.fragment_my_account_my_info;
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initView(View view) {
        imgAvatar = view.findViewById(R.id.img_avatar);
        tvName = view.findViewById(R.id.tv_name);
        tvUsername = view.findViewById(R.id.tv_username);
        tvEmail = view.findViewById(R.id.tv_email);
        getData();
    }

    @Override
    protected void getData() {
        UserObj user = DataStoreManager.getUser();
        // With no user only the name line changes; username, email and picture keep what the
        // layout gives them.
        if (user == null) {
            tvName.setText(R.string.no_account);
            return;
        }
        tvName.setText(user.name);
        tvUsername.setText(user.username);
        tvEmail.setText(user.email);
        BindingUtil.setImage(imgAvatar, user.image);
    }
}
