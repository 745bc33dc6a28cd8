/*
 * Shows one message whose title, time and content arrive as Intent extras, so nothing is fetched.
 * start packs the extras, and initializeUI reads them back into the three bound text views. The
 * MessageDetailView callbacks do nothing here.
 */
package com.lanvozo.shipper.activity.message;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.base.BaseActivity;
import com.lanvozo.shipper.presenter.message.MessageDetailPresenter;
import com.lanvozo.shipper.view.message.MessageDetailView;

public class MessageDetailActivity extends BaseActivity<MessageDetailPresenter> implements MessageDetailView {

    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.txt_time)
    TextView txt_time;
    @BindView(R.id.txt_msg)
    TextView txt_msg;

    private String title;
    private String time;
    private String content;


    /**
     * The keys written here must match the ones initializeUI reads; "id" is written as well, but
     * it is not read in this class.
     */
    public static void start(Context ac, String id, String title, String time, String content) {
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("time", time);
        intent.putExtra("content", content);
        intent.setClass(ac, MessageDetailActivity.class);
        ac.startActivity(intent);
    }

    @Override
    protected MessageDetailPresenter getPresenter() {
        return new MessageDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    public void initializeUI() {
        topTitleView.setTitleTxt("消息详情");
        title = getIntent().getStringExtra("title");
        time = getIntent().getStringExtra("time");
        content = getIntent().getStringExtra("content");
        // A missing extra gives null, which TextView.setText shows as empty text rather than
        // failing.
        txt_title.setText(title);
        txt_msg.setText(content);
        txt_time.setText(time);
    }

    @Override
    public void complete(int code) {

    }
    @Override
    public void readMessage() {

    }
    @Override
    public void showError(int code, Throwable e) {

    }
}
