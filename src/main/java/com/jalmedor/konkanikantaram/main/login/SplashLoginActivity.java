/*
 * Signs a user in or registers one, then hands over to MainActivity2. onViewCreated skips the
 * forms when DataStoreManager already holds a user; otherwise initView's buttons switch between
 * the login and register layouts and run login or register. Each of these checks its fields in
 * order and passes one Retrofit call to send. send shows progress, waits for the ResponseLogin and
 * on success hands it to signIn, which saves the user and calls openMain.
 */
package com.jalmedor.konkanikantaram.main.login;

import android.view.View;
import android.widget.EditText;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.base.view.BaseActivity;
import com.jalmedor.konkanikantaram.datastore.DataStoreManager;
import com.jalmedor.konkanikantaram.main.main2.MainActivity2;
import com.jalmedor.konkanikantaram.retrofit.ApiUtils;
import com.jalmedor.konkanikantaram.retrofit.response.ResponseLogin;
import com.jalmedor.konkanikantaram.util.AppUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher. A stored user goes straight on to MainActivity2; otherwise a login form and a
 * register form sign in through APIService, and the user with its token is stored before
 * MainActivity2 opens.
 */
public class SplashLoginActivity extends BaseActivity {

    /**
     * The login_type APIService.login sends for a username and password sign-in.
     */
    public static final String LOGIN_TYPE = "mobile";

    /**
     * showRegister keeps one of these layouts visible and the other gone.
     */
    private View layoutLogin, layoutRegister;
    private EditText edtUsername, edtPassword;
    private EditText edtNameRegister, edtUsernameRegister, edtPasswordRegister;

    @Override
    protected ToolbarType getToolbarType() {
        return ToolbarType.NONE;
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.activity_splash_login;
    }

    @Override
    protected void onPrepareCreateView() {

    }

    @Override
    protected void initView() {
        layoutLogin = findViewById(R.id.layout_login);
        layoutRegister = findViewById(R.id.layout_register);
        edtUsername = findViewById(R.id.edt_username);
        edtPassword = findViewById(R.id.edt_password);
        edtNameRegister = findViewById(R.id.edt_name_register);
        edtUsernameRegister = findViewById(R.id.edt_username_register);
        edtPasswordRegister = findViewById(R.id.edt_password_register);
        findViewById(R.id.btn_login).setOnClickListener(v -> login());
        findViewById(R.id.btn_register).setOnClickListener(v -> register());
        findViewById(R.id.tv_go_register).setOnClickListener(v -> showRegister(true));
        findViewById(R.id.tv_go_login).setOnClickListener(v -> showRegister(false));
    }

    @Override
    protected void onViewCreated() {
        // A stored user skips the forms, and because openMain also finishes this activity, Back
        // from MainActivity2 does not return here.
        if (DataStoreManager.getUser() != null) {
            openMain();
        }
    }

    private void showRegister(boolean isRegister) {
        layoutRegister.setVisibility(isRegister ? View.VISIBLE : View.GONE);
        layoutLogin.setVisibility(isRegister ? View.GONE : View.VISIBLE);
    }

    private void login() {
        // The username is trimmed but the password is taken exactly as typed, so spaces in a
        // password reach the server. Only the first empty field, checked top to bottom, is
        // reported: with both fields empty, only msg_enter_username shows.
        String username = edtUsername.getText().toString().trim();
        String password = edtPassword.getText().toString();
        if (username.isEmpty()) {
            AppUtil.showToast(self, R.string.msg_enter_username);
        } else if (password.isEmpty()) {
            AppUtil.showToast(self, R.string.msg_enter_password);
        } else {
            send(ApiUtils.getAPIService().login(username, password, LOGIN_TYPE));
        }
    }

    private void register() {
        String name = edtNameRegister.getText().toString().trim();
        String username = edtUsernameRegister.getText().toString().trim();
        String password = edtPasswordRegister.getText().toString();
        // Checks run name, then username, then password; the first empty one shows its toast and
        // nothing is sent.
        if (name.isEmpty()) {
            AppUtil.showToast(self, R.string.msg_enter_name);
        } else if (username.isEmpty()) {
            AppUtil.showToast(self, R.string.msg_enter_username);
        } else if (password.isEmpty()) {
            AppUtil.showToast(self, R.string.msg_enter_password);
        } else {
            send(ApiUtils.getAPIService().register(name, username, password));
        }
    }

    /**
     * Both forms answer with a ResponseLogin: success signs the user in, a refusal shows the
     * server's message.
     */
    private void send(Call<ResponseLogin> call) {
        // The keyboard is hidden and progress shown before the call is queued, and each callback
        // below turns progress off first, so any outcome ends the spinner.
        AppUtil.hideSoftKeyboard(self);
        showProgress(true);
        call.enqueue(new Callback<ResponseLogin>() {
            @Override
            public void onResponse(Call<ResponseLogin> call, Response<ResponseLogin> response) {
                showProgress(false);
                // Retrofit gives a null body for a non-2xx status, which falls through to the
                // generic msg_login_failed toast. Success needs the status to equal "success"
                // exactly and the data to be non-null; a body with any other status shows its own
                // message if it has one.
                ResponseLogin body = response.body();
                if (body != null && "success".equals(body.getStatus()) && body.getData() != null) {
                    signIn(body);
                } else if (body != null && body.getMessage() != null) {
                    AppUtil.showToast(self, body.getMessage());
                } else {
                    AppUtil.showToast(self, R.string.msg_login_failed);
                }
            }

            @Override
            public void onFailure(Call<ResponseLogin> call, Throwable t) {
                showProgress(false);
                // Reached when no HTTP answer could be got or read, for example with no network,
                // not when the server refuses.
                AppUtil.showToast(self, R.string.msg_connection_network_error);
            }
        });
    }

    /**
     * Stores the user with the token of its sign-in, then opens the main screen.
     */
    private void signIn(ResponseLogin response) {
        UserObj user = response.getData();
        // The sign-in's token replaces the user object's token only when one is sent; otherwise
        // the token inside the data is kept.
        if (response.getLoginToken() != null) {
            user.token = response.getLoginToken();
        }
        DataStoreManager.saveUser(user);
        openMain();
    }

    private void openMain() {
        AppUtil.startActivity(self, MainActivity2.class);
        finish();
    }
}
