/*
 * Receives a search result with its address string, or a city code on failure.
 */
package com.lanvozo.shipper.view.search;

import com.lanvozo.shipper.entity.search.SearchAddressEntity;

public interface SearchAddressView {

    void onSearchCity(SearchAddressEntity searchAddressEntity, String address);

    void onFailed(String cityCode);

}
