package com.amazon.sample.iap.entitlement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.SolraRix.PoliceKidsToyCar.PoliceKidsToyCar;
import com.amazon.device.iap.PurchasingService;
import java.util.List;
import java.util.Vector;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The Amazon build's purchases and restores, joined as setupIAPOnCreate joins them
@RunWith(RobolectricTestRunner.class)
public class SampleIapManagerTest {
	private SampleIapManager manager;

	@Before
	public void register() {
		PurchasingService.paidSkus.clear();
		PurchasingService.ownedSkus.clear();
		SampleIapManager.ownedSkus.clear();
		SampleIapManager.isCanceled = SampleIapManager.isRestored = SampleIapManager.isConfirmed = false;
		// setup() takes the activity through create, start, resume and visible before it is handed
		// to the manager.
		PoliceKidsToyCar activity = Robolectric.buildActivity(PoliceKidsToyCar.class).setup().get();
		manager = new SampleIapManager(activity, new Vector<String>(List.of("full_version", "no_time_limits")));
		PurchasingService.registerListener(activity, new SamplePurchasingListener(manager));
	}

	private void buy(String sku) {
		// The SKU is set before purchasing because a successful answer adds currentSku, not a SKU
		// taken from the response.
		manager.setCurrentSku(sku);
		PurchasingService.purchase(sku);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void unpaidPurchaseCancels() {
		buy("full_version");
		assertTrue(SampleIapManager.isCanceled);
		assertFalse(manager.isProductAvailable("full_version"));
	}

	@Test
	public void paidPurchaseIsOwnedAndConfirmed() {
		PurchasingService.paidSkus.add("full_version");
		buy("full_version");
		assertTrue(manager.isProductAvailable("full_version"));
		SampleIapManager.confirmPurchases();
		assertTrue(SampleIapManager.isConfirmed);
	}

	@Test
	public void restoreFindsOwnedProducts() {
		PurchasingService.getPurchaseUpdates(true);
		shadowOf(Looper.getMainLooper()).idle();
		// With no owned SKUs, the restore gives EMPTY and leaves isRestored false.
		assertEquals("EMPTY", SampleIapManager.inAppRestored);
		PurchasingService.ownedSkus.add("full_version");
		PurchasingService.getPurchaseUpdates(true);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(SampleIapManager.isRestored);
		assertTrue(manager.isProductAvailable("full_version"));
	}
}
