/*
 * Single-method contract for objects that can reload their content.
 */
package com.lanvozo.shipper.utils.jmstateui

interface ReloadCallback {
  fun reload()
}
