/*
 * Shows an agreement given as plain text. start puts the title and content into the Intent, and
 * initializeData copies them into the title bar and the content TextView.
 */
package com.lanvozo.shipper.activity.web;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.base.BaseActivity;
import com.lanvozo.shipper.base.BaseContract;

/**
 * Shows an agreement given as plain text (title and content) in the legacy screens.
 */
public class AgreementActivity extends BaseActivity {

    public static void start(Context context, String title, String content) {
        Intent intent = new Intent(context, AgreementActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected BaseContract.BasePresenter getPresenter() {
        // No presenter; the screen only shows text.
        return null;
    }

    @Override
    public void initializeData() {
        // Missing extras give null and leave the title or content empty.
        topTitleView.setTitleTxt(getIntent().getStringExtra("title"));
        TextView content = findViewById(R.id.content);
        content.setText(getIntent().getStringExtra("content"));
    }
}
