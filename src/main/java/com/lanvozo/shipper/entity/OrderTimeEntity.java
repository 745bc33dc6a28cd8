/*
 * Declares no members, so an instance carries only its type when serialized.
 */
package com.lanvozo.shipper.entity;

import java.io.Serializable;

public class OrderTimeEntity implements Serializable {
}
