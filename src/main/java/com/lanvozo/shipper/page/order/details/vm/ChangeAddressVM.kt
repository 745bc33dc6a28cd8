/*
 * An empty view model for address changes that only inherits JBaseViewModel.
 */
package com.lanvozo.shipper.page.order.details.vm

import com.lanvozo.shipper.base.vm.JBaseViewModel

class ChangeAddressVM : JBaseViewModel()
