// Stand-in for the Play Store's billing service (no Play Store here): sells the SKUs of its catalogue
// and owns none of them; only a test's own call to recordPurchase records one as bought.
// Its purchase screen completes nothing by itself.
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import org.json.JSONObject;

public class PlayStore extends IInAppBillingService.Stub {
	private final Context context;
	private final Map<String, String> catalogue;										// SKU to price
	private final Map<String, String> owned = new LinkedHashMap<String, String>();		// SKU to purchase data

	public PlayStore(Context context, Map<String, String> catalogue) {
		this.context = context;
		this.catalogue = catalogue;
	}

	// Gives the purchase data that the purchase screen hands back
	public String recordPurchase(String sku) {
		String purchaseData = new JSONObject(Map.of("productId", sku, "purchaseToken", UUID.randomUUID().toString())).toString();
		owned.put(sku, purchaseData);
		return purchaseData;
	}

	@Override
	public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
		ArrayList<String> details = new ArrayList<String>();
		for (String sku : skusBundle.getStringArrayList("ITEM_ID_LIST")) {
			if (catalogue.containsKey(sku)) {
				details.add(new JSONObject(Map.of("productId", sku, "price", catalogue.get(sku))).toString());
			}
		}
		Bundle bundle = answer(0);
		bundle.putStringArrayList("DETAILS_LIST", details);
		return bundle;
	}

	@Override
	public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
		if (owned.containsKey(sku)) {return answer(7);}			// already owned
		if (!catalogue.containsKey(sku)) {return answer(4);}	// not sold
		Bundle bundle = answer(0);
		Intent purchaseScreen = new Intent("com.android.vending.billing.PURCHASE").putExtra("productId", sku);
		bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, purchaseScreen, PendingIntent.FLAG_IMMUTABLE));
		return bundle;
	}

	@Override
	public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
		// continuationToken is ignored and all purchases come in one answer, where the Play Store
		// may split them with INAPP_CONTINUATION_TOKEN.
		Bundle bundle = answer(0);
		bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<String>(owned.keySet()));
		bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>(owned.values()));
		// The stand-in has no signing key
		bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<String>(Collections.nCopies(owned.size(), "")));
		return bundle;
	}

	private static Bundle answer(int responseCode) {
		Bundle bundle = new Bundle();
		bundle.putInt("RESPONSE_CODE", responseCode);
		return bundle;
	}
}
