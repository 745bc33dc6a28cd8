package com.lanvozo.shipper;

/**
 * The generated view ids (R.id) under the name some views and adapters import.
 */
public final class ViewIds extends R.id {
}
