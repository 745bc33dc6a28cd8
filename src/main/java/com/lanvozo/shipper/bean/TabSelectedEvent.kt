/*
 * Carries only a tab index, so two events are equal when their indices match.
 */
package com.lanvozo.shipper.bean

data class TabSelectedEvent(val index: Int)
