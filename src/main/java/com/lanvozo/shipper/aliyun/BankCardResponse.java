/*
 * Serializable type with no fields or methods.
 */
package com.lanvozo.shipper.aliyun;

import java.io.Serializable;

public class BankCardResponse implements Serializable {
}
