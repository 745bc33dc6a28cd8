/*
 * Declares no fields or methods, so instances carry no state.
 */
package com.lanvozo.shipper.entity.order;

public class ConfigOrderEntity {
}
