/*
 * Empty class with no fields; its instances carry no data beyond their type.
 */
package com.lanvozo.shipper.bean

class WholeOrderRefresh
