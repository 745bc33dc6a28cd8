/*
 * Shows two message lists on one screen, switched by a radio group: order notices in a
 * RecyclerView and other notices in a paged ListView. The inner helpers OrderCompeteFrame and
 * OtherNoticeFrame each own one list. They load through the activity's MessagePresenter and mark
 * single items read through a second MessageDetailPresenter. Presenter results arrive in the
 * activity's MessageView callbacks, which forward them to the right helper. Both helpers need
 * frameLayout, so they are set up after super.onCreate, and each starts loading at once.
 */
package com.lanvozo.shipper.activity.message;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvozo.shipper.R;
import com.lanvozo.shipper.activity.order.OrderDriverCompareActivity;
import com.lanvozo.shipper.adapter.MessageAdapter;
import com.lanvozo.shipper.base.BaseActivity;
import com.lanvozo.shipper.entity.Notice;
import com.lanvozo.shipper.entity.message.MessageEntity;
import com.lanvozo.shipper.presenter.message.MessageDetailPresenter;
import com.lanvozo.shipper.presenter.message.MessagePresenter;
import com.lanvozo.shipper.util.DrawableHelp;
import com.lanvozo.shipper.util.ToastUtils;
import com.lanvozo.shipper.util.UtilsBusinessKt;
import com.lanvozo.shipper.view.message.MessageDetailView;
import com.lanvozo.shipper.view.message.MessageView;
import com.luck.picture.lib.tools.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MessageListActivity extends BaseActivity<MessagePresenter> implements MessageView, MessageDetailView {

    @BindView(R.id.gadiogroup)
    RadioGroup gadiogroup;

    @BindView(R.id.framelayout)
    FrameLayout frameLayout;
    /**
     * Attached by hand in getPresenter and detached in onDestroy; the frames use it only to report
     * single items as read.
     */
    private MessageDetailPresenter mMessageDetailPresenter;

    @Override
    protected MessagePresenter getPresenter() {
        // Creating it here means it exists before any frame click listener can call
        // getReadMessage.
        mMessageDetailPresenter = new MessageDetailPresenter();
        mMessageDetailPresenter.attachView(this, this);
        return new MessagePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    public void initializeUI() {
        topTitleView.setTitleTxt("我的消息");
        topTitleView.setRightTxt("消息全部已读");

    }

    /**
     * Built with the activity, but their views are looked up only when onCreate below calls their
     * own onCreate.
     */
    OrderCompeteFrame orderCompeteFrame = new OrderCompeteFrame();
    OtherNoticeFrame otherNoticeFrameFrame = new OtherNoticeFrame();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The radio handler later treats frameLayout child 0 as the order list and child 1 as the
        // other notices, so the layout must keep that order.
        orderCompeteFrame.onCreate(frameLayout);
        otherNoticeFrameFrame.onCreate(frameLayout);
    }

    @Override
    public void inisenter() {

        topTitleView.getRightTxt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends getReadMessageList with an empty string. When onReadMessageAll is called,
                // it auto-refreshes both lists.
                mPresenter.getReadMessageList("");
            }
        });
        gadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbtn_1:
                        // Swaps visibility so only one of the two children shows at a time.
                        frameLayout.getChildAt(0).setVisibility(View.VISIBLE);
                        frameLayout.getChildAt(1).setVisibility(View.GONE);
                        break;
                    case R.id.rbtn_2:
                        frameLayout.getChildAt(0).setVisibility(View.GONE);
                        frameLayout.getChildAt(1).setVisibility(View.VISIBLE);
                        break;
                }

            }
        });
        // The extra key is spelled "showPositon". A missing extra or the value 2 selects the
        // second tab, and any other value selects the first. check() fires the listener above, so
        // the listener must be registered before these calls.
        int showPostion = getIntent().getIntExtra("showPositon", 2);
        if (showPostion == 2) {
            gadiogroup.check(R.id.rbtn_2);
        } else {
            gadiogroup.check(R.id.rbtn_1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the attachView call in getPresenter.
        mMessageDetailPresenter.detachView();
    }

    @Override
    public void complete(int code) {

    }

    @Override
    public void showError(int code, Throwable e) {

    }

    @Override
    public void onMessageListSuccess(List<MessageEntity> messageEntities) {
        otherNoticeFrameFrame.onMessageListSuccess(messageEntities);
    }

    @Override
    public void readMessage() {
    }

    @Override
    public void onReadMessageAll() {
        // autoRefresh triggers each frame's onRefresh, which resets msgposition or maxId, so both
        // lists reload from their first page.
        otherNoticeFrameFrame.refreshLayout.autoRefresh();
        orderCompeteFrame.refreshLayout.autoRefresh();
    }

    @Override
    public void onMessageOrderSuccess(List<Notice> notices) {
        orderCompeteFrame.onMessageOrderSuccess(notices);
    }

    @Override
    public void onMessageOrderErr(Throwable e) {
        orderCompeteFrame.onMessageOrderErr(e);
    }

    /**
     * Paged list of the other notices. msgposition is the next page index: 0 means a reload that
     * replaces list, and each successful response advances it by one.
     */
    class OtherNoticeFrame {
        private ListView list_view;

        private MessageAdapter messageAdapter;
        private SmartRefreshLayout refreshLayout;
        private List<MessageEntity> list = new ArrayList<>();
        int msgposition = 0;

        void onCreate(ViewGroup frameLayout) {
            initView(frameLayout);
            list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Ignores positions at or past list.size().
                    if (i < list.size()) {
                        MessageEntity messageEntity = list.get(i);
                        // State 0 is unread. The row flips to 1 and redraws before the read report
                        // is sent, so it shows as read at once and stays read even if the report
                        // fails.
                        if (messageEntity.getState() == 0) {
                            messageEntity.setState(1);
                            messageAdapter.notifyDataSetChanged();
                            JSONObject object = new JSONObject();
                            object.put("id", String.valueOf(list.get(i).getId()));
                            mMessageDetailPresenter.getReadMessage(object.toJSONString());
                        }
                        // Opens the detail screen on every tap, whether the item was read or not.
                        MessageDetailActivity.start(MessageListActivity.this, String.valueOf(messageEntity.getId()), messageEntity.getTitle(),
                                messageEntity.getMktime(), messageEntity.getContent());
                    }
                }
            });
            refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    load();
                }

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Refresh restarts at page 0 so the next response clears the list; load-more
                    // keeps the current index.
                    msgposition = 0;
                    load();
                }
            });
            load();
        }

        void load() {
            JSONObject object = new JSONObject();
            // Page and pageSize go as strings. The 20 here must match the 20 in
            // onMessageListSuccess that detects the last page.
            object.put("page", String.valueOf(msgposition));
            object.put("pageSize", String.valueOf(20));
            mPresenter.getMessageList(object.toJSONString());
        }

        private void initView(ViewGroup frameLayout) {
            list_view = frameLayout.findViewById(R.id.list_view);
            refreshLayout = frameLayout.findViewById(R.id.refreshLayout);
        }

        void onMessageListSuccess(List<MessageEntity> messageEntities) {
            // Passes whether this was a first-page load and whether fewer than 20 rows came back.
            // Example: with msgposition 2 and 7 rows, the load is not a first page and counts as
            // the end; the rows are appended after the 40 already held, and msgposition becomes 3.
            UtilsBusinessKt.autoLoadFinish(refreshLayout, true, msgposition == 0, messageEntities
                    .size() < 20);
            if (msgposition == 0)
                list.clear();
            list.addAll(messageEntities);
            // The adapter is built on the first response around list itself; later pages hand the
            // same list to setData.
            if (messageAdapter == null) {
                messageAdapter = new MessageAdapter(list_view.getContext(), list, false);
                list_view.setAdapter(messageAdapter);
            } else {
                messageAdapter.setData(list);
            }
            msgposition++;
        }


    }


    /**
     * Order notices list. Paging uses mPresenter.maxId: when it is empty, the next result replaces
     * the list; otherwise the result is appended.
     */
    class OrderCompeteFrame {
        RecyclerView recycler_view;
        SmartRefreshLayout refreshLayout;

        void onCreate(ViewGroup frameLayout) {
            initView(frameLayout);
            recycler_view.setAdapter(new BaseQuickAdapter<Notice, BaseViewHolder>(R.layout.item_order_msg) {
                // 15dp corner radius in pixels, computed once per adapter and reused for every
                // badge.
                float radius15 = ScreenUtils.dip2px(MessageListActivity.this, 15);

                @Override
                protected void convert(@NotNull BaseViewHolder helper, Notice item) {
                    helper.setText(R.id.tv_msg_detail, item.getContent());
                    helper.setText(R.id.tv_notice_type, item.getTitle());
                    TextView textView = helper.getView(R.id.tv_order_msg_state);
                    // Only these three type strings set the badge text and background; any other
                    // type leaves the badge as it is.
                    switch (item.getType()) {
                        case "grabOrder":
                            textView.setText("抢单");
                            textView.setBackground(DrawableHelp.createDrawble(Color.parseColor("#932EC9"), radius15));
                            break;
                        case "driverOffer":
                            textView.setText("报价");
                            textView.setBackground(DrawableHelp.createDrawble(Color.parseColor("#FF602B"), radius15));
                            break;
                        case "driverChangeOffer":
                            textView.setText("改价");
                            textView.setBackground(DrawableHelp.createDrawble(Color.parseColor("#FFA42B"), radius15));
                            break;
                    }
                    helper.setText(R.id.tv_msg_time, item.getMktime());
                    TextView read_state = helper.getView(R.id.tv_read_state);

                    if (item.getState() == 0) {//state 0未读 1 已读
                        read_state.setText("未读");
                        read_state.setTextColor(Color.parseColor("#E02020"));
                        // Unread rows get the red dot at the start edge. The else branch clears
                        // it, so recycled rows do not keep it.
                        read_state.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.shape_dot_red, 0,
                                0, 0);

                    } else {
                        read_state.setText("已读");
                        read_state.setTextColor(Color.parseColor("#CCCCCC"));
                        read_state.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    }
                }
            });
            ((BaseQuickAdapter) recycler_view.getAdapter()).setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                    // The adapter data holds only the Notice items added in onMessageOrderSuccess,
                    // so this cast matches.
                    Notice notice = (Notice) adapter.getData().get(position);
                    String cargoSourceNumber = notice.getCargoSourceNumber();
                    String driverCode = notice.getDriverCode();
                    Intent intent = new Intent(MessageListActivity.this, OrderDriverCompareActivity.class);
                    intent.putExtra("cargoSourceNumber", cargoSourceNumber);


                    // Same mark-read order as the other list, but notifyItemChanged redraws only
                    // this row, and the id is put as returned, without String conversion.
                    if (notice.getState() == 0) {
                        notice.setState(1);
                        adapter.notifyItemChanged(position);
                        JSONObject object = new JSONObject();
                        object.put("id", notice.getId());
                        mMessageDetailPresenter.getReadMessage(object.toJSONString());
                    }
                    startActivity(intent);

                }
            });
            refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    mPresenter.getOrderMessageList();
                }

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Clearing maxId makes the next success replace the list instead of appending
                    // to it.
                    mPresenter.maxId = "";
                    mPresenter.getOrderMessageList();
                }
            });
            mPresenter.getOrderMessageList();
        }

        private void initView(ViewGroup frameLayout) {
            refreshLayout = frameLayout.findViewById(R.id.refreshLayout1);
            recycler_view = frameLayout.findViewById(R.id.recycler_view);
        }

        void onMessageOrderSuccess(List<Notice> notices) {
            // Page size here is 10, so fewer than 10 notices marks the end. Example: with maxId
            // empty and 4 notices, the data is cleared first and the list then holds just those 4.
            UtilsBusinessKt.autoLoadFinish(refreshLayout, true, ((MessagePresenter) mPresenter).maxId.isEmpty(), notices
                    .size() < 10);
            BaseQuickAdapter orderAdapter = (BaseQuickAdapter) recycler_view.getAdapter();
            if (((MessagePresenter) mPresenter).maxId.isEmpty()) {
                orderAdapter.getData().clear();
                orderAdapter.notifyDataSetChanged();
            }
            orderAdapter.addData(notices);
        }

        void onMessageOrderErr(Throwable e) {
            // The layout is still finished, flagged as unsuccessful, and the error message is
            // shown as a toast.
            UtilsBusinessKt.autoLoadFinish(refreshLayout, false, ((MessagePresenter) mPresenter).maxId.isEmpty(), false);
            ToastUtils.showToast(MessageListActivity.this, e.getMessage());
        }
    }
}
