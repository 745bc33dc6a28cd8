/*
 * Empty JCommonService subclass that adds nothing to JPush's base service.
 */
package com.lanvozo.shipper.activity.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
