/*
 * Holds one matched address split into four administrative levels (province, city, area and town),
 * each kept as a code and a display name in separate String fields that are set and read through
 * plain accessors. Nothing ties a code to its name, or one level to the next, so a caller that
 * changes one value must update the related ones itself. Every field starts as null until its
 * setter is called.
 */
package com.lanvozo.shipper.entity.search;

public class SearchAddressEntity {

	private String matchProvinceCode;
	private String matchProvince;
	private String matchCityCode;
	private String matchCity;
	private String matchAreaCode;
	private String matchArea;
	private String matchTownCode;
	private String matchTown;
	
	public String getMatchArea() {
		return matchArea;
	}
	public void setMatchArea(String matchArea) {
		this.matchArea = matchArea;
	}
	public String getMatchAreaCode() {
		return matchAreaCode;
	}
	public void setMatchAreaCode(String matchAreaCode) {
		this.matchAreaCode = matchAreaCode;
	}
	public String getMatchCity() {
		return matchCity;
	}
	public void setMatchCity(String matchCity) {
		this.matchCity = matchCity;
	}
	public String getMatchCityCode() {
		return matchCityCode;
	}
	public void setMatchCityCode(String matchCityCode) {
		this.matchCityCode = matchCityCode;
	}
	public String getMatchProvince() {
		return matchProvince;
	}
	public void setMatchProvince(String matchProvince) {
		this.matchProvince = matchProvince;
	}
	public String getMatchProvinceCode() {
		return matchProvinceCode;
	}
	public void setMatchProvinceCode(String matchProvinceCode) {
		this.matchProvinceCode = matchProvinceCode;
	}
	public String getMatchTown() {
		return matchTown;
	}
	public void setMatchTown(String matchTown) {
		this.matchTown = matchTown;
	}
	public String getMatchTownCode() {
		return matchTownCode;
	}
	public void setMatchTownCode(String matchTownCode) {
		this.matchTownCode = matchTownCode;
	}
}
