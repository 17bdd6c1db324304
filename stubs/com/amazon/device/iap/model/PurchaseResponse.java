// Stand-in for the Amazon In-App Purchasing SDK's answer to purchase.
package com.amazon.device.iap.model;

public final class PurchaseResponse {
	/**
	 * The SDK also has INVALID_SKU and NOT_SUPPORTED.
	 */
	public enum RequestStatus {SUCCESSFUL, FAILED, ALREADY_PURCHASED}

	private final RequestStatus requestStatus;

	public PurchaseResponse(RequestStatus requestStatus) {
		this.requestStatus = requestStatus;
	}

	public RequestStatus getRequestStatus() {
		return requestStatus;
	}
}
