/*
 * An empty serializable type with no fields or behavior of its own.
 */
package com.lanvozo.shipper.entity.order;

import java.io.Serializable;

public class MaxFilterEntity implements Serializable {
}
