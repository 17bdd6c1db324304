// Stand-in for the Amazon In-App Purchasing SDK (no Appstore here): a sandbox that answers each
// request on the main thread through the registered listener. Nothing is paid for: only a test's
// own call adds a SKU to paidSkus, and only a paid SKU can be bought.
package com.amazon.device.iap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.RequestId;
import com.amazon.device.iap.model.UserData;
import com.amazon.device.iap.model.UserDataResponse;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class PurchasingService {
	public static final boolean IS_SANDBOX_MODE = true;
	public static final Set<String> paidSkus = new HashSet<String>();
	public static final Set<String> ownedSkus = new HashSet<String>();
	private static PurchasingListener listener = null;

	public static void registerListener(Context context, PurchasingListener purchasingListener) {
		listener = purchasingListener;
	}

	public static RequestId getUserData() {
		return answer(() -> listener.onUserDataResponse(new UserDataResponse(UserDataResponse.RequestStatus.SUCCESSFUL, new UserData("sandboxUser", "US"))));
	}

	public static RequestId purchase(String sku) {
		return answer(() -> {
			PurchaseResponse.RequestStatus status = PurchaseResponse.RequestStatus.FAILED;
			if (paidSkus.contains(sku)) {
				status = ownedSkus.add(sku) ? PurchaseResponse.RequestStatus.SUCCESSFUL : PurchaseResponse.RequestStatus.ALREADY_PURCHASED;
			}
			listener.onPurchaseResponse(new PurchaseResponse(status));
		});
	}

	/**
	 * reset is ignored and every owned SKU is sent each time. With false, the SDK sends only what
	 * changed since the last call.
	 */
	public static RequestId getPurchaseUpdates(boolean reset) {
		return answer(() -> {
			List<Receipt> receipts = new ArrayList<Receipt>();
			for (String sku : ownedSkus) {receipts.add(new Receipt(sku));}
			listener.onPurchaseUpdatesResponse(new PurchaseUpdatesResponse(PurchaseUpdatesResponse.RequestStatus.SUCCESSFUL, receipts));
		});
	}

	private static RequestId answer(Runnable response) {
		new Handler(Looper.getMainLooper()).post(response);
		return new RequestId();
	}
}
