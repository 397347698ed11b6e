/*
 * Bottom popup that lets the user pick a refund reason from a radio group and hands it to a
 * PopCommonListener when the commit button is pressed. The title from the constructor is shown in
 * onCreate. Each change in the radio group rewrites the reason field, and the commit click sends
 * whatever that field holds at that moment.
 */
package com.allatia.julifang.widget;

import android.content.Context;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.allatia.julifang.R;
import com.allatia.julifang.listener.PopCommonListener;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * 选择退款原因弹框
 */

public class DialogBackReasonView extends BottomPopupView implements RadioGroup.OnCheckedChangeListener {
    
    private String title;
    /**
     * Holds the last picked reason; it keeps this initial value if the user commits before
     * checking any button.
     */
    private String reason = "";
    private RadioGroup radioGroup;
    private PopCommonListener listener;

    public DialogBackReasonView(@NonNull Context context,String title) {
        super(context);
        this.title = title;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_back_money_reason;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the group with the rd_group id is handled, so another group sharing this listener
        // is ignored.
        if (group.getId() == R.id.rd_group){
            selectReason(group,checkedId);
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        radioGroup = findViewById(R.id.rd_group);
        TextView tv_title = findViewById(R.id.tv_title_reason);
        tv_title.setText(title);
        radioGroup.setOnCheckedChangeListener(this);
        //提交
        findViewById(R.id.tv_reason_commit).setOnClickListener(view -> {
            // Sends the commit view and the current reason; the listener must already be set
            // through setPopCommonListener, since it is called without a check.
            listener.selectCommonDate(view,reason);
        });
    }

    /**
     * 选择原因
     */
    private void selectReason(RadioGroup group, int checkedId) {
        RadioButton button = group.findViewById(checkedId);
        
        if (button.isChecked()){
            switch (checkedId){
                case R.id.rb_one:
                    reason = "one";
                    break;
                case R.id.rb_two:
                    reason = "two";
                    break;
                case R.id.rb_three:
                    reason = "three";
                    break;
                case R.id.rb_four:
                    reason = "four";
                    break;
                default:
                    break;
            }
        }
        // Whatever the switch assigned, reason ends up as the checked button's visible label, so
        // the listener receives the displayed text.
        reason = (String) button.getText();
    }

    /**
     * 对外暴露监听
     * @param listener PopCommonListener
     */
    public void setPopCommonListener(PopCommonListener listener){
        this.listener = listener;
    }
}
