/*
 * Forwards each Appstore answer. Purchase and purchase-update responses go to the SampleIapManager
 * it was built with, and user data goes to that manager's activity field, which is why that field
 * is package-visible.
 */
package com.amazon.sample.iap.entitlement;

import com.amazon.device.iap.PurchasingListener;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.UserDataResponse;

// Hands the Amazon Appstore's answers to the manager, and the user's data to the activity
public class SamplePurchasingListener implements PurchasingListener {
	private final SampleIapManager iapManager;

	public SamplePurchasingListener(SampleIapManager iapManager) {
		this.iapManager = iapManager;
	}

	@Override
	public void onUserDataResponse(final UserDataResponse response) {
		iapManager.activity.onUserDataResponse(response);
	}

	@Override
	public void onPurchaseResponse(final PurchaseResponse response) {
		iapManager.onPurchaseResponse(response);
	}

	@Override
	public void onPurchaseUpdatesResponse(final PurchaseUpdatesResponse response) {
		iapManager.onPurchaseUpdatesResponse(response);
	}
}
