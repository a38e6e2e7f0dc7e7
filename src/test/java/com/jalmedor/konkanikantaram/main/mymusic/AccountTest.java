package com.jalmedor.konkanikantaram.main.mymusic;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.backend.Backend;
import com.jalmedor.konkanikantaram.databinding.FragmentMymusicBinding;
import com.jalmedor.konkanikantaram.datastore.DataStoreManager;
import com.jalmedor.konkanikantaram.main.login.SplashLoginActivity;
import com.jalmedor.konkanikantaram.main.login.UserObj;
import com.jalmedor.konkanikantaram.main.payment.BottomPaymentFragment;
import com.jalmedor.konkanikantaram.main.payment.ListSubscribeActivity;
import com.jalmedor.konkanikantaram.widgets.textview.TextViewLightItalic;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The account tab (J10) and the subscriptions it leads to (J12), against the backend stand-in,
 * whose billing always refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() {
        UserObj user = new UserObj();
        user.name = "Demo User";
        user.email = "demo@example.com";
        user.token = "token-demo";
        DataStoreManager.saveUser(user);
    }

    /**
     * The texts of the shown TextViews under view.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    private static BottomPaymentFragment sheet(FragmentActivity activity) {
        shadowOf(getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BottomPaymentFragment) return (BottomPaymentFragment) fragment;
        }
        throw new AssertionError("no payment sheet");
    }

    @Test
    public void accountShowsTheUserAndLogsOut() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MyMusicFragment.newInstance()).commitNow();
        shadowOf(getMainLooper()).idle();
        View view = activity.findViewById(android.R.id.content);
        assertTrue(texts(view).contains("Demo User") && texts(view).contains("demo@example.com"));
        assertFalse(texts(view).contains("Log in"));

        find(view, Switch.class).performClick();
        assertFalse(DataStoreManager.isPush());

        FragmentMymusicBinding binding = DataBindingUtil.findBinding(find(view, Switch.class));
        binding.lblLogin.performClick();
        sheet(activity).requireView().findViewById(R.id.btn_esewa).performClick();
        assertEquals(ListSubscribeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        find(view, TextViewLightItalic.class).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertNull(DataStoreManager.getUser());
        assertEquals(SplashLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void payingIsRefusedByTheBackend() throws Exception {
        Backend.start();
        ListSubscribeActivity activity = Robolectric.buildActivity(ListSubscribeActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcv_data);
        for (long end = System.currentTimeMillis() + 10000; list.getAdapter().getItemCount() == 0
                && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(getMainLooper()).idle();
        }
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(texts(list.getChildAt(0)).contains("Rs. 100 for 30 days"));

        list.getChildAt(0).performClick();
        sheet(activity).requireView().findViewById(R.id.btn_khalti).performClick();
        for (long end = System.currentTimeMillis() + 10000; ShadowToast.getLatestToast() == null
                && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(getMainLooper()).idle();
        }
        assertEquals("Payment refused: billing is not available", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
