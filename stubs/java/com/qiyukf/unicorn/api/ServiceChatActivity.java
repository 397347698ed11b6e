// Part of the QiYu stand-in: the chat screen Unicorn.openServiceActivity opens. It shows the window title,
// the consult source's title, the product card (title, description, picture URL) when one was given and
// the visitor's id; typed messages are added to the conversation, as no staff can answer.
package com.qiyukf.unicorn.api;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class ServiceChatActivity extends Activity {
    static final String TITLE = "title";
    static final String SOURCE_TITLE = "source_title";
    static final String PRODUCT_TITLE = "product_title";
    static final String PRODUCT_DESC = "product_desc";
    static final String PRODUCT_PICTURE = "product_picture";
    static final String USER_ID = "user_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);

        String title = getIntent().getStringExtra(TITLE);
        setTitle(title);
        TextView titleView = line(root, title, 20, Color.BLACK);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        line(root, getIntent().getStringExtra(SOURCE_TITLE), 15, 0xFF555555);
        if (getIntent().hasExtra(PRODUCT_TITLE)) {
            LinearLayout card = new LinearLayout(this);
            card.setOrientation(LinearLayout.VERTICAL);
            card.setPadding(pad, pad, pad, pad);
            card.setBackgroundColor(0xFFEEF3FA);
            line(card, getIntent().getStringExtra(PRODUCT_TITLE), 16, Color.BLACK);
            line(card, getIntent().getStringExtra(PRODUCT_DESC), 14, 0xFF555555);
            line(card, getIntent().getStringExtra(PRODUCT_PICTURE), 12, 0xFF1E66C8);
            root.addView(card);
        }
        line(root, getIntent().getStringExtra(USER_ID), 12, 0xFF888888);

        ScrollView scroll = new ScrollView(this);
        TextView conversation = new TextView(this);
        conversation.setTextColor(Color.BLACK);
        scroll.addView(conversation);
        root.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1f));

        LinearLayout input = new LinearLayout(this);
        EditText message = new EditText(this);
        input.addView(message, new LinearLayout.LayoutParams(0, -2, 1f));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = message.getText().toString().trim();
            if (!text.isEmpty()) {
                conversation.append(text + "\n");
                message.setText("");
            }
        });
        input.addView(send);
        root.addView(input);
        setContentView(root);
    }

    private TextView line(LinearLayout parent, String text, int sp, int color) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(color);
        parent.addView(view);
        return view;
    }
}
