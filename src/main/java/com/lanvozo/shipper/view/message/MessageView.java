/*
 * Base-view callbacks for the message list, marking all read, and an order notice list whose
 * failure arrives as a Throwable.
 */
package com.lanvozo.shipper.view.message;

import com.lanvozo.shipper.base.BaseContract;
import com.lanvozo.shipper.entity.Notice;
import com.lanvozo.shipper.entity.message.MessageEntity;

import java.util.List;

public interface MessageView extends BaseContract.BaseView {
    void onMessageListSuccess(List<MessageEntity> data);

    void onReadMessageAll();

    void onMessageOrderSuccess(List<Notice> data);

    void onMessageOrderErr(Throwable e);
}
