package com.SolraRix.PoliceKidsToyCar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import java.util.List;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PoliceKidsToyCarTest {
	private ActivityController<PoliceKidsToyCar> controller;
	private PoliceKidsToyCar activity;

	@Before
	public void launch() {
		PoliceKidsToyCar.isCanceled = PoliceKidsToyCar.isConfirmed = PoliceKidsToyCar.isRestored = false;
		PoliceKidsToyCar.inAppData = PoliceKidsToyCar.inAppRestored = PoliceKidsToyCar.inAppConfirmedIds = "";
		PoliceKidsToyCar.purchasedProducts.clear();
		// Each launch builds a fresh PlayStore, so purchases recorded by one test don't carry into
		// the next.
		controller = Start.launch();
		activity = controller.get();
	}

	private static boolean logged(String text) {
		// Matches substrings of the hit map's toString, which lists keys alphabetically, e.g.
		// "cd=Garage, t=screenview, tid=…".
		return ShadowLog.getLogsForTag("Analytics").stream().anyMatch(log -> log.msg.contains(text));
	}

	private String call(String action, String productID) throws Exception {
		String answer = PoliceKidsToyCar.getInAppDataStatic(action, productID);
		// Runs the work the call posted to the main thread before the answer is checked.
		shadowOf(Looper.getMainLooper()).idle();
		return answer;
	}

	@Test
	public void launchShowsGameFullScreenAndSendsAppView() {
		View view = activity.findViewById(R.id.game_gl_surfaceview);
		assertTrue(view instanceof Cocos2dxGLSurfaceView);
		// Masks out the other flags so that only the two full-screen bits are compared.
		assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION,
				view.getSystemUiVisibility() & (View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION));
		assertTrue(logged("cd=/, t=appview"));
	}

	@Test
	public void analyticsSendScreenAndEventHits() {
		activity.analyticsScreenName("Garage");
		activity.analyticsEventName("Siren");
		assertTrue(logged("cd=Garage, t=screenview"));
		assertTrue(logged("ea=Siren, ec=Main"));
	}

	@Test
	public void isConnectedFollowsTheNetwork() {
		assertTrue(PoliceKidsToyCar.isConnected());
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		assertFalse(PoliceKidsToyCar.isConnected());
	}

	@Test
	public void getAnswersPricesAndOtherActionsError() throws Exception {
		// The store also prices no_time_limits, yet only full_version is expected back.
		assertEquals("full_version@$2.99;", call("GET", ""));
		assertEquals("ERROR", call("SELL", "full_version"));
	}

	@Test
	public void buyThenConfirmListsBoughtProducts() throws Exception {
		assertEquals("PURCHASE HANDLED", call("BUY", "full_version"));
		// 1001 is the request code used for the purchase screen, and the same code is fed to
		// onActivityResult below.
		assertEquals(1001, shadowOf(activity).getLastIntentSenderRequest().requestCode);
		for (String sku : List.of("full_version", "no_time_limits")) {
			// The purchase screen completes nothing by itself, so the test records each purchase
			// and hands its data back as the screen's result. no_time_limits is delivered this way
			// without ever going through BUY.
			activity.onActivityResult(1001, Activity.RESULT_OK, new Intent().putExtra("INAPP_PURCHASE_DATA", Start.store.recordPurchase(sku)));
		}
		assertTrue(logged("ea=InApp: Purchase confirmed (Content limit unlocked)"));
		// CONFIRM answers with a JSON array, here one entry for each result delivered.
		assertEquals(2, new JSONArray(call("CONFIRM", "")).length());
	}

	@Test
	public void buyOwnedProductIsAcquired() throws Exception {
		Start.store.recordPurchase("full_version");
		call("BUY", "full_version");
		// The store answers 7 for an owned SKU, so no purchase screen starts, and CONFIRM reports
		// ACQUIRED instead of a list.
		assertNull(shadowOf(activity).getLastIntentSenderRequest());
		assertEquals("ACQUIRED", call("CONFIRM", ""));
	}

	@Test
	public void cancelledPurchaseCancelsNextRestore() throws Exception {
		call("BUY", "full_version");
		// A cancelled result makes the next RESTORE answer CANCELED in place of the owned list.
		activity.onActivityResult(1001, Activity.RESULT_CANCELED, new Intent());
		assertEquals("CANCELED", call("RESTORE", ""));
	}

	@Test
	public void restoreListsOwnedPurchases() throws Exception {
		// With nothing owned, RESTORE gives EMPTY. Once a purchase is recorded, it gives a JSON
		// array of purchase data.
		assertEquals("EMPTY", call("RESTORE", ""));
		Start.store.recordPurchase("full_version");
		assertEquals("full_version", new JSONArray(call("RESTORE", "")).getJSONObject(0).getString("productId"));
	}

	@Test
	public void destroyUnbindsBillingService() {
		// Runs the lifecycle all the way to destroy, where the billing connection is expected to
		// be released.
		controller.pause().stop().destroy();
		assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().size());
	}
}
