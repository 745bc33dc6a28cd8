package com.lanvozo.shipper;

/**
 * Has no members.
 */
public class DataBindingTriggerClass {
}
