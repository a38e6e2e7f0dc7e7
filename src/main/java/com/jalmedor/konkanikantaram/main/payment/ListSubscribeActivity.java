/*
 * Lists the subscription packages and sends a payment request for the one picked. initView has to
 * run before onViewCreated, because the list answer fills packages and then updates the adapter
 * and no-data text built there. A tap captures its package and opens BottomPaymentFragment. The
 * chosen type comes back to pay, which needs a stored user and picks one of RequestManager's two
 * payment calls by that type.
 */
package com.jalmedor.konkanikantaram.main.payment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.base.view.BaseActivity;
import com.jalmedor.konkanikantaram.base.view.SingleAdapter;
import com.jalmedor.konkanikantaram.databinding.ActivitySubscribeBinding;
import com.jalmedor.konkanikantaram.datastore.DataStoreManager;
import com.jalmedor.konkanikantaram.listener.IOnItemClickedListener;
import com.jalmedor.konkanikantaram.main.login.UserObj;
import com.jalmedor.konkanikantaram.modelmanager.RequestManager;
import com.jalmedor.konkanikantaram.network.ApiResponse;
import com.jalmedor.konkanikantaram.network.BaseRequest;
import com.jalmedor.konkanikantaram.util.AppUtil;

import java.util.ArrayList;

/**
 * The subscription packages (RequestManager.getListSubscribe). A tapped package asks how to pay
 * (BottomPaymentFragment), then sends the payment with the stored user's token to the backend
 * (RequestManager.getPaymentKhalti / getPaymentEsewa). Its answer is shown as a toast; a paid
 * subscription is stored (AppUtil.checkPayment) and closes the screen.
 */
public class ListSubscribeActivity extends BaseActivity implements IOnItemClickedListener {

    private ActivitySubscribeBinding binding;
    /**
     * Filled in place by the list answer and handed to the adapter, so the positions onItemClicked
     * receives index into this list.
     */
    private final ArrayList<SubscribeObj> packages = new ArrayList<>();
    private SingleAdapter adapter;

    @Override
    protected ToolbarType getToolbarType() {
        return ToolbarType.NAVI;
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.activity_subscribe;
    }

    @Override
    protected void onPrepareCreateView() {
    }

    @Override
    protected void initView() {
        setToolbarTitle(getString(R.string.subscribe_title));
        binding = ActivitySubscribeBinding.bind(findViewById(R.id.layout_subscribe));
        adapter = new SingleAdapter(self, R.layout.item_subscribe, packages, ItemSubscribeVM.class, this);
        binding.rcvData.setLayoutManager(new LinearLayoutManager(self));
        binding.rcvData.setAdapter(adapter);
    }

    @Override
    protected void onViewCreated() {
        RequestManager.getListSubscribe(new BaseRequest.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // The answer is added to the list rather than replacing it; the no-data text shows
                // when the answer carried no packages.
                packages.addAll(response.getDataList(SubscribeObj.class));
                adapter.notifyDataSetChanged();
                binding.tvNoData.setVisibility(packages.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(String message) {
                AppUtil.showToast(self, message);
                binding.tvNoData.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onItemClicked(View view, int position) {
        // The package is looked up now and captured by the lambda, so the later payment uses this
        // row's package.
        SubscribeObj item = packages.get(position);
        BottomPaymentFragment paymentFragment = new BottomPaymentFragment(type -> pay(item, type));
        paymentFragment.show(getSupportFragmentManager(), paymentFragment.getTag());
    }

    /**
     * The providers' own checkout is not part of the app, so the backend gets the package
     * (price, id) and no provider token or reference; it decides whether the user has paid.
     */
    private void pay(SubscribeObj item, String type) {
        UserObj user = DataStoreManager.getUser();
        // Without a stored user there is no token to send, so the sheet's choice ends here with a
        // toast.
        if (user == null) {
            AppUtil.showToast(self, R.string.msg_login_to_subscribe);
            return;
        }
        BaseRequest.CompleteListener listener = new BaseRequest.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // checkPayment is called with the same token before the screen closes; an error
                // instead leaves the screen open for another try.
                AppUtil.checkPayment(user.getToken());
                AppUtil.showToast(self, R.string.msg_payment_success);
                finish();
            }

            @Override
            public void onError(String message) {
                AppUtil.showToast(self, message);
            }
        };
        // Only TYPE_KHALTI takes the first call; any other type goes to the second, which also
        // sends the package id.
        if (BottomPaymentFragment.TYPE_KHALTI.equals(type)) {
            RequestManager.getPaymentKhalti(user.getToken(), "", item.price, listener);
        } else {
            RequestManager.getPaymentEsewa(user.getToken(), item.price, "", item.id, "", listener);
        }
    }
}
