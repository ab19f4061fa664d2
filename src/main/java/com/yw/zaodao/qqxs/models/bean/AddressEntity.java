/*
 * Holds one address record in public fields that callers read and write directly, and can be
 * written out with Java serialization.
 */
package com.yw.zaodao.qqxs.models.bean;

import java.io.Serializable;

public class AddressEntity implements Serializable {
	public String address;
	public String contact;
	public String contactphone;
	public Double latitude;
	public Double lontitude;
	public String city;
	public String addressDetail;
	public String province;
	public String district;

	/**
	 * Fills five fields; contactphone, addressDetail, province and district stay null until
	 * assigned.
	 */
	public AddressEntity(String address, String contact, Double latitude, Double lontitude, String city) {
		this.address = address;
		this.contact = contact;
		this.latitude = latitude;
		this.lontitude = lontitude;
		this.city = city;
	}

	public AddressEntity() {
	}
}
