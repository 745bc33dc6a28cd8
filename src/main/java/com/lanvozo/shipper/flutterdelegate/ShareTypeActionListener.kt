package com.lanvozo.shipper.flutterdelegate

/** The share-dialog click logger of the capacity tab, under the name BulkSourceResultCallback uses. */
typealias ShareTypeActionListener = ShareActionListener
