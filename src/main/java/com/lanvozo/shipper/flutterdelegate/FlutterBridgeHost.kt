/*
 * A two-value tag telling a shared handler which delegate kind forwarded the call.
 */
package com.lanvozo.shipper.flutterdelegate

/**
 * Which delegate hands a call to FlutterBridgeRegistry.
 */
enum class FlutterBridgeHost {
    BASE_DELEGATE,
    MODULE_UI_DELEGATE
}
