/*
 * Centered dialog that collects a real name and an ID card number and hands both to an
 * AuthenticationListener when the commit button is tapped. onCreate finds the two inputs, routes
 * the button to onClick and builds the title text. setOnAuthenticationListener must be called
 * before the button is tapped, since onClick calls the listener without checking it.
 */
package com.allatia.julifang.widget;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.allatia.julifang.R;
import com.allatia.julifang.listener.AuthenticationListener;
import com.allatia.julifang.util.SpanUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.eldanix.rootlibrary.utils.DisplayUtil;

public class DialogRealNameAuthenticationView extends CenterPopupView implements View.OnClickListener {

    /**
     * Both inputs stay null until onCreate runs; onClick reads them, so it depends on onCreate
     * having run first.
     */
    private EditText realNameEdit = null;
    private EditText cardNoEdit = null;
    private AuthenticationListener authenticationListener = null;

    public DialogRealNameAuthenticationView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_real_name_authentication;
    }


    @Override
    protected void onCreate() {
        super.onCreate();

        realNameEdit = findViewById(R.id.ed_authentication_real_name);
        cardNoEdit = findViewById(R.id.ed_authentication_card_no);
        findViewById(R.id.tv_authentication_commit).setOnClickListener(this);

        TextView realTitleTv = findViewById(R.id.tv_real_title);
        // Title is built from three appended pieces: the heading, a blank line and the tip string.
        // Their font sizes of 18, 2 and 12 dp are converted to pixels, and the 2dp blank line acts
        // as a narrow gap.
        SpanUtils.with(realTitleTv).append("实名认证\n")
                .setFontSize(DisplayUtil.dp2px(getContext(), 18))
                .append("\n").setFontSize(DisplayUtil.dp2px(getContext(), 2))
                .append(getContext().getResources().getString(R.string.real_name_authentication_tip))
                .setFontSize(DisplayUtil.dp2px(getContext(), 12))
                .create();

    }

    @Override
    public void onClick(View view) {
        // Both values are trimmed, so leading and trailing spaces are dropped. Empty fields are
        // still passed on as empty strings, because nothing here checks them.
        String realName = realNameEdit.getText().toString().trim();
        String cardNo = cardNoEdit.getText().toString().trim();
        authenticationListener.authenticationInfo(view,realName,cardNo);

    }

    public void setOnAuthenticationListener(AuthenticationListener authenticationListener) {
        this.authenticationListener = authenticationListener;
    }
}
