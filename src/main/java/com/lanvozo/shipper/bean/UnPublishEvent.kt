/*
 * Declares a memberless class whose instances carry no data beyond their type.
 */
package com.lanvozo.shipper.bean

class UnPublishEvent
