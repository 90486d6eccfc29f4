/*
 * Shows a contact's details as plain text, with no layout file: the real name becomes the window
 * title and also goes, with account and phone, one per line, into a single TextView.
 */
package com.solrino.module_main.route;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The chat page of one contact, named by the extras contactAccount, contactRealName and
 * contactPhone.
 */
@Route(path = "/Chat/ChatActivity")
public class ChatActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name = getIntent().getStringExtra("contactRealName");
        setTitle(name);
        TextView contact = new TextView(this);
        // A missing extra appears as the text null.
        contact.setText(name + "\n" + getIntent().getStringExtra("contactAccount") + "\n"
                + getIntent().getStringExtra("contactPhone"));
        setContentView(contact);
    }
}
