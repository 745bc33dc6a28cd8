/*
 * An empty class with no fields or methods; only the implicit default constructor exists.
 */
package com.lanvozo.shipper.entity;

public class UserActivity {
}
