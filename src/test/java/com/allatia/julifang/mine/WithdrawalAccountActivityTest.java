/*
 * Tests withdrawal for a logged-in member who starts with no bound account and a balance of 85.00.
 * A withdrawal is refused until an account is added through the account manager and a texted code.
 * After that, amounts above the balance or empty are refused, and exactly the balance succeeds.
 * That withdrawal drains the server balance, shows up as a record, and makes the next attempt
 * fail.
 */
package com.allatia.julifang.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allatia.julifang.R;
import com.allatia.julifang.ServerTestBase;
import com.allatia.julifang.mine.activity.AddAccountActivity;
import com.allatia.julifang.mine.activity.WithdrawalAccountActivity;
import com.allatia.julifang.mine.activity.WithdrawalManagerActivity;
import com.allatia.julifang.mine.activity.WithdrawalRecordActivity;
import com.allatia.julifang.stub.server.StubServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class WithdrawalAccountActivityTest extends ServerTestBase {

    private static String withdraw(WithdrawalAccountActivity screen, String amount) {
        screen.findViewById(R.id.tv_withdrawal_all).performClick(); // another view between two taps of one (AntiShake)
        settle();
        ((EditText) screen.findViewById(R.id.ed_withdrawal_money)).setText(amount);
        // The latest toast after settling is the outcome of this attempt.
        screen.findViewById(R.id.btv_withdrawal).performClick();
        settle();
        return ShadowToast.getTextOfLatestToast();
    }

    private static Intent withdrawal() {
        // Every withdrawal screen here is started with the member-center entry type.
        return new Intent(RuntimeEnvironment.getApplication(), WithdrawalAccountActivity.class).putExtra("common_type", "memberCenter");
    }

    @Test
    public void bindAnAccountThenWithdrawWithinTheBalance() throws Exception {
        MineFragmentTest.logInWithDetails();
        WithdrawalAccountActivity screen = start(WithdrawalAccountActivity.class, withdrawal());
        // The amount field starts with the full withdrawable balance.
        assertEquals("85.00", ((TextView) screen.findViewById(R.id.ed_withdrawal_money)).getText().toString());
        assertEquals("请先绑定提现账户", withdraw(screen, "10"));

        WithdrawalManagerActivity manager = start(WithdrawalManagerActivity.class);
        RecyclerView accounts = manager.findViewById(R.id.rv_withdrawal_manager);
        // Tapping the manager's first row opens the add-account screen; its code comes from
        // StubServer.lastCode for the account number.
        accounts.getChildAt(0).performClick();
        AddAccountActivity add = start(AddAccountActivity.class, nextStarted());
        ((EditText) add.findViewById(R.id.ed_content_name)).setText("张三");
        ((EditText) add.findViewById(R.id.ed_ali_account_no)).setText("13700137000");
        add.findViewById(R.id.btv_get_code).performClick();
        settle();
        ((EditText) add.findViewById(R.id.ed_get_code)).setText(StubServer.lastCode("13700137000"));
        add.findViewById(R.id.btv_add).performClick();
        settle();
        assertTrue(add.isFinishing());
        assertEquals("13700137000", server.state().member().getJSONArray("accounts").getJSONObject(0).getString("accountNo"));
        // The manager's first row, still on screen, now offers rebinding and shows the bound
        // account.
        assertEquals("重新绑定", ((TextView) accounts.getChildAt(0).findViewById(R.id.tv_withdrawal_bind_name)).getText().toString());
        assertEquals("13700137000", ((TextView) accounts.getChildAt(0).findViewById(R.id.tv_withdrawal_account)).getText().toString());

        // Against 85.00: 85.01 is over the balance, an empty field is refused, and exactly 85.00
        // succeeds and finishes the screen.
        assertEquals("提现金额超过可提现余额", withdraw(screen, "85.01"));
        assertEquals("请输入提现金额", withdraw(screen, ""));
        assertEquals("提现成功", withdraw(screen, "85.00"));
        assertTrue(screen.isFinishing());
        assertEquals(0, server.state().member().getJSONObject("balance").getDoubleValue("withdrawalAmt"), 0);

        WithdrawalRecordActivity records = start(WithdrawalRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.rv_withdrawal_record);
        // The record list shows the withdrawal as a negative amount.
        assertEquals("-85.00", ((TextView) list.getChildAt(0).findViewById(R.id.tv_record_money)).getText().toString());

        screen = start(WithdrawalAccountActivity.class, withdrawal());
        // With the balance at 0, a new screen refuses even 1, with a different message from the
        // over-balance one.
        assertEquals("可提现金额不足", withdraw(screen, "1"));
    }
}
