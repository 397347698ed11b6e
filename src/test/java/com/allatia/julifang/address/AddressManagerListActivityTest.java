/*
 * Robolectric tests of the address list screen against the in-process server: adding, editing,
 * making default and deleting an address, and refused forms. Each test logs in before starting the
 * screen so the list loads the member's saved addresses. It then checks both the list and the
 * server's member data.
 */
package com.allatia.julifang.address;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.allatia.julifang.R;
import com.allatia.julifang.address.activity.AddressManagerListActivity;
import com.allatia.julifang.shop.ShopTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AddressManagerListActivityTest extends ShopTestBase {
    private AddressManagerListActivity screen;

    /**
     * Fills the four form fields, saves, and uses settle to wait for the save request and the
     * reload.
     */
    private void fill(String consignee, String phone) {
        ((EditText) screen.findViewById(R.id.ed_address_consignee)).setText(consignee);
        ((EditText) screen.findViewById(R.id.ed_address_phone)).setText(phone);
        ((EditText) screen.findViewById(R.id.ed_address_area)).setText("北京市 北京市 朝阳区");
        ((EditText) screen.findViewById(R.id.ed_address_detail)).setText("建国路1号");
        tap(screen.findViewById(R.id.tv_address_save));
        settle();
    }

    /**
     * Opens the edit form for the row at that adapter position; the row must be laid out, or the
     * view holder is null.
     */
    private void edit(int position) {
        tap(((RecyclerView) screen.findViewById(R.id.rv_address)).findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void addressesAreAddedEditedMadeDefaultAndDeleted() throws Exception {
        logIn();
        screen = start(AddressManagerListActivity.class);
        // Kept as a reference and read again after each save, so these checks rely on the server
        // changing this same array in place.
        JSONArray held = server.state().member().getJSONArray("addresses");
        tap(screen.findViewById(R.id.tv_add_address));
        fill("李四", "13900139000");
        // The member starts with one address, so one add gives two rows.
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.rv_address)).getAdapter().getItemCount());

        edit(1);
        tap(screen.findViewById(R.id.cb_address_default));
        fill("王五", "13900139000");
        assertEquals("王五 true", held.getJSONObject(1).getString("consignee") + " " + held.getJSONObject(1).get("isDefault"));
        // Making row 1 the default removes the flag from row 0.
        assertEquals(false, held.getJSONObject(0).get("isDefault"));

        edit(0);
        tap(screen.findViewById(R.id.tv_address_delete));
        settle();
        assertEquals(1, held.size());
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.rv_address)).getAdapter().getItemCount());
    }

    @Test
    public void anIncompleteFormIsKeptAndAWrongPhoneIsRefusedByTheServer() throws Exception {
        logIn();
        screen = start(AddressManagerListActivity.class);
        tap(screen.findViewById(R.id.tv_add_address));
        // An empty consignee must give the incomplete-form toast; the next fill tests the phone.
        fill("", "13900139000");
        assertEquals("请填写完整的收货信息", ShadowToast.getTextOfLatestToast());
        fill("李四", "12ab");
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        // Neither attempt may store anything, so the member still has only its starting address.
        assertEquals(1, server.state().member().getJSONArray("addresses").size());
    }
}
