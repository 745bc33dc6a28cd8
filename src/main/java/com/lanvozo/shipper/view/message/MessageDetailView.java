/*
 * Base view with one argument-free callback signalling that a message was read.
 */
package com.lanvozo.shipper.view.message;

import com.lanvozo.shipper.base.BaseContract;

public interface MessageDetailView extends BaseContract.BaseView{
    void readMessage();
}
