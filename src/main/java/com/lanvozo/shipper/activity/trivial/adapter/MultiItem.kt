/*
 * Wraps any payload with a view type: 0 for a normal row, 1 for MoreAdapter's toggle row.
 */
package com.lanvozo.shipper.activity.trivial.adapter

data class MultiItem(val itemType: Int = 0, val any: Any)
