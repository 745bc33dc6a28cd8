/*
 * Empty class with no fields or methods, so an instance carries no data.
 */
package com.lanvozo.shipper.bean;

public class EditAddressBean {
}
