/*
 * Records which of the game's SKUs the user owns, using the Appstore's purchase and restore
 * answers, and exposes them as static flags and a restored-SKU string for other code to poll.
 * SamplePurchasingListener passes each answer to onPurchaseResponse or onPurchaseUpdatesResponse.
 * Both write the static ownedSkus set, so every manager instance sees the same ownership.
 * setCurrentSku must be called before a purchase, because the purchase branch adds currentSku and
 * reads no SKU from the response.
 */
package com.amazon.sample.iap.entitlement;

import com.SolraRix.PoliceKidsToyCar.PoliceKidsToyCar;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.Receipt;

import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

// Keeps what the Amazon Appstore says the user owns, for the game's scripts to read
public class SampleIapManager {
	public static Boolean isCanceled = false;									// Purchase or restore cancelled
	public static Boolean isRestored = false;									// Purchases restored
	public static Boolean isConfirmed = false;									// Purchase confirmed
	public static String inAppRestored = "";									// Restored SKUs, or EMPTY
	/**
	 * Static and shared by all managers. Being a TreeSet, it keeps SKUs sorted, so toString gives
	 * for example [full_version, no_time_limits].
	 */
	static final Set<String> ownedSkus = new TreeSet<String>();

	final PoliceKidsToyCar activity;
	private final Vector<String> skus;											// The game's SKUs
	private String currentSku = null;											// SKU of the next purchase

	public SampleIapManager(PoliceKidsToyCar activity, Vector<String> skus) {
		this.activity = activity;
		this.skus = skus;
	}

	public void setCurrentSku(String sku) {
		currentSku = sku;
	}

	public Boolean isProductAvailable(String sku) {
		return ownedSkus.contains(sku);
	}

	public static void confirmPurchases() {
		// With nothing owned, isConfirmed is left as it was; this method never sets it back to
		// false.
		if (!ownedSkus.isEmpty()) {isConfirmed = true;}
	}

	public void onPurchaseResponse(final PurchaseResponse response) {
		switch (response.getRequestStatus()) {
			case SUCCESSFUL:
			case ALREADY_PURCHASED:
				// ALREADY_PURCHASED counts as owned as well. currentSku must have been set first,
				// since a TreeSet rejects null.
				ownedSkus.add(currentSku);
				break;
			default:
				isCanceled = true;
				break;
		}
	}

	public void onPurchaseUpdatesResponse(final PurchaseUpdatesResponse response) {
		switch (response.getRequestStatus()) {
			case SUCCESSFUL:
				for (Receipt receipt : response.getReceipts()) {
					// Receipts for SKUs outside the game's list are dropped.
					if (skus.contains(receipt.getSku())) {ownedSkus.add(receipt.getSku());}
				}
				// The set also holds earlier purchases, so a restore after a purchase reports them
				// even when no receipt comes back.
				if (ownedSkus.isEmpty()) {inAppRestored = "EMPTY";}
				else {
					inAppRestored = ownedSkus.toString();
					isRestored = true;
				}
				break;
			default:
				isCanceled = true;
				break;
		}
	}
}
