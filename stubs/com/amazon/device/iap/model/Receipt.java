// Stand-in for the Amazon In-App Purchasing SDK's receipt of a purchase.
package com.amazon.device.iap.model;

public final class Receipt {
	private final String sku;

	public Receipt(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}
}
