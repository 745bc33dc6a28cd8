/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.lanvozo.shipper.entity.user;

public class LoginOutEvent {
}
