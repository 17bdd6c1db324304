package com.SolraRix.PoliceKidsToyCar;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import com.android.vending.billing.PlayStore;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

// Starts the game as its host does: the Play Store stand-in bound, the activity launched.
// Run it with: mvn -q test -Dtest=Start
@RunWith(RobolectricTestRunner.class)
public class Start {
	static PlayStore store;

	static ActivityController<PoliceKidsToyCar> launch() {
		// Maps SKU to price. Tests reach this instance through the static store field to record
		// purchases.
		store = new PlayStore(RuntimeEnvironment.getApplication(), Map.of("full_version", "$2.99", "no_time_limits", "$0.99"));
		Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
		// Must be registered before the activity is built, so that any bind with this intent
		// during the activity's lifecycle reaches this store.
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
				bind, new ComponentName("com.android.vending", "PlayStore"), store);
		ActivityController<PoliceKidsToyCar> controller = Robolectric.buildActivity(PoliceKidsToyCar.class).create().start().resume();
		// Runs the work posted during create, start and resume before the controller is returned.
		shadowOf(Looper.getMainLooper()).idle();
		return controller;
	}

	@Test
	public void start() throws Exception {
		// Sends log lines, analytics hits included, to standard output.
		ShadowLog.stream = System.out;
		launch();
		System.out.println("GET: " + PoliceKidsToyCar.getInAppDataStatic("GET", ""));
		System.out.println("isConnected: " + PoliceKidsToyCar.isConnected());
	}
}
