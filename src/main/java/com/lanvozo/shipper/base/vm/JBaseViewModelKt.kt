/*
 * Declares a package-level key string named for automatically closing repositories.
 */
package com.lanvozo.shipper.base.vm

const val JBaseViewModelKEY = "JBaseViewModel.autoCloseDepository"
