/*
 * Edits the logged-in user's nickname. The field is prefilled from the stored user info. Save
 * sends the trimmed name through MinePresenterImpl. When the presenter reports success through
 * resultCommonContent, the stored user is updated and the new name is returned to the caller.
 */
package com.allatia.julifang.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.allatia.julifang.R;
import com.allatia.julifang.bean.PerSonUserInfoRes;
import com.allatia.julifang.common.JuliFangActivity;
import com.allatia.julifang.login.manager.UserInfoManager;
import com.allatia.julifang.mine.presenter.impl.MinePresenterImpl;
import com.allatia.julifang.mine.view.MineView;
import com.eldanix.rootlibrary.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改昵称
 */
public class EditResultActivity extends JuliFangActivity<MineView, MinePresenterImpl> implements MineView {


    @BindView(R.id.ed_nick_name)
    EditText edNickName;
    @BindView(R.id.tv_nick_save)
    TextView tvNickSave;
    private String nickName;
    private PerSonUserInfoRes userInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_result;
    }

    @Override
    protected void initPresenter() {
        presenter = new MinePresenterImpl();
    }


    /**
     * Blank or whitespace-only input is rejected with a toast before any request is made.
     */
    @OnClick(R.id.tv_nick_save)
    public void onClick() {

        Map<String, String> map = new HashMap<>();
        // Stored in a field because the success callback needs the exact value that was sent.
        nickName = edNickName.getText().toString().trim();
        if (StringUtil.isEmpty(nickName)) {
            toast("昵称不能为空");
            return;
        }

        map.put("nickName", nickName);
        presenter.settingPwdNickNamePwd(map);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initTitleBar();
        setTitle(getResources().getString(R.string.st_nick));

        // userInfo stays null if no user is logged in; then the field starts empty.
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(context);
        if (userInfo != null) {
            edNickName.setText(userInfo.getNickName());

        }
    }

    /**
     * Success path: the name cached in nickName is written into the stored user info first, so
     * other screens read the new value. It is then passed back under "NICK_NAME" with RESULT_OK.
     */
    @Override
    public void resultCommonContent(String content) {

        userInfo.setNickName(nickName);
        UserInfoManager.sharedInstance().updateLoginUserInfo(context, userInfo);

        Intent nickIntent = new Intent();
        nickIntent.putExtra("NICK_NAME", userInfo.getNickName());
        baseFinish(RESULT_OK, nickIntent);


    }
}
