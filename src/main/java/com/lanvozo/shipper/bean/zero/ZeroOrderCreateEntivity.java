package com.lanvozo.shipper.bean.zero;

import java.io.Serializable;

/**
 * 零担下单时的实体类
 */
public class ZeroOrderCreateEntivity implements Serializable {
}
