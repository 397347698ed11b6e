package com.allatia.julifang.shop;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allatia.julifang.ServerTestBase;
import com.allatia.julifang.bean.PerSonUserInfoRes;
import com.allatia.julifang.bean.ShopCarBean;
import com.allatia.julifang.common.net.bean.BaseResponseModel;
import com.allatia.julifang.login.LoginCallManager;
import com.allatia.julifang.login.manager.UserInfoManager;
import com.allatia.julifang.stub.server.StubServer;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/** Taps, popups, list rows and server reads shared by the goods, cart, checkout and address tests. */
public abstract class ShopTestBase extends ServerTestBase {

    /** Each test starts from the data file: carts, coupons, stock and addresses change as orders are made. */
    @Before
    public void freshServer() {
        server.stop();
        server = StubServer.start(0);
        System.setProperty("julifang.base.url", server.baseUrl());
    }

    @SuppressWarnings("unchecked")
    protected static <T> T body(Call call) throws Exception {
        return ((BaseResponseModel<T>) call.execute().body()).resultContent;
    }

    /** Logs in and keeps the member's details, as a finished login leaves them. */
    protected static void logInWithDetails() throws Exception {
        logIn();
        PerSonUserInfoRes info = body(LoginCallManager.userInformation());
        UserInfoManager.sharedInstance().updateLoginUserInfo(RuntimeEnvironment.getApplication(), info);
    }

    /** The member's cart as the server holds it. */
    protected static List<ShopCarBean> cart() throws Exception {
        return body(ShopCallManager.getShopCarListCall());
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    protected static View row(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Clicks as a person does: the next click is taken only after the main looper ran (ButterKnife's debounce). */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The popup shown last, its views. */
    protected static View popup() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Taps the view showing this text in the popup shown last. */
    protected static void tapInPopup(String label) {
        ArrayList<View> found = new ArrayList<>();
        popup().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        tap(found.get(0));
        settle();
    }
}
