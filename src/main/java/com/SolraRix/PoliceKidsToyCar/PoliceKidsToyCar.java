/*
 * Hosts a Cocos2d-x game activity. It loads the native library, shows the GL surface full screen,
 * and connects in-app billing to either the Google Play billing service or the Amazon purchasing
 * SDK, chosen by the constant IS_AMAZON. Game code polls getInAppDataStatic with an action string
 * and gets back strings and flags that retrieveInApp, buyInApp, onActivityResult, getPurchases and
 * confirmPurchases keep in shared static fields. A purchase finishes asynchronously: the result
 * reaches onActivityResult, which records the SKU in purchasedProducts, and a later CONFIRM turns
 * that map into a JSON array string. Analytics hits go through one Tracker, which onCreate must
 * create before any analytics call.
 */
package com.SolraRix.PoliceKidsToyCar;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.RequestId;
import com.amazon.device.iap.model.UserDataResponse;
import com.amazon.sample.iap.entitlement.SampleIapManager;
import com.amazon.sample.iap.entitlement.SamplePurchasingListener;
import com.android.vending.billing.IInAppBillingService;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHandler;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxRenderer;
import org.json.JSONException;
import org.json.JSONObject;

public class PoliceKidsToyCar extends Cocos2dxActivity{
	// MAIN VARIABLES
	private Cocos2dxGLSurfaceView mGLSurfaceView;
	/**
	 * Static handle to the running activity; onCreate sets it before any other setup.
	 */
	public static Cocos2dxActivity me = null;
	private Cocos2dxHandler mHandler;
	
	// GOOGLE ANALYTICS
	private GoogleAnalytics analytics;
	/**
	 * Created in onCreate and used by every analytics method, so those methods fail with a null
	 * tracker if called before onCreate.
	 */
	private Tracker t;
    private static final String ANALYTICS_PROPERTY_ID = "UA-00000000-0";
	
	// IN-APP
    static IInAppBillingService mService;									// Billing Service
    /**
     * Being static, the vector keeps its entries across activity instances, and each onCreate
     * appends both SKUs again.
     */
    static Vector<String> skusAvailable = new Vector<String>();				// In-app IDs
    static String packageName = "com.SolraRix.PoliceKidsToyCar";		// Package name

    /**
     * onActivityResult puts a true entry here for each SKU whose purchase result parsed;
     * confirmPurchases reports only entries whose value is true.
     */
    static Map<String, Boolean> purchasedProducts = new HashMap<String, Boolean>();
    /**
     * Holds one "sku@price;" entry per product: "full_version" priced "$1.99" becomes
     * "full_version@$1.99;".
     */
    static String inAppData = "";											// Product IDs and prices
    /**
     * Holds "" before a restore, "EMPTY" when nothing is owned, or a JSON array of the raw
     * purchase-data strings.
     */
    static String inAppRestored = "";							 			// Restored purchase data
    /**
     * Holds "", "ACQUIRED" after a buy attempt for an owned item, or a JSON array of
     * {"productId":...} objects built by confirmPurchases.
     */
    static String inAppConfirmedIds = "";									// Confirmed purchase IDs

    /**
     * Only onServiceConnected sets this flag; the static method isConnected() is separate and
     * checks the network instead.
     */
    static Boolean isConnected = false;										// Billing service connection
    /**
     * Any failed billing step sets this flag; RESTORE and CONFIRM return "CANCELED" once and clear
     * it, and BUY clears it when it posts.
     */
    static Boolean isCanceled = false;										// Purchase or restore cancelled
    /**
     * confirmPurchases sets this flag once it finds a true entry; after that, BUY no longer posts
     * purchase messages.
     */
    static Boolean isConfirmed = false;										// Purchase confirmed
    /**
     * Only getPurchases sets this flag, after at least one purchase comes back; RESTORE and
     * CONFIRM then return cached strings without querying again.
     */
    static Boolean isRestored = false;										// Purchases restored

    // IN-APP (Amazon Use)
    private static final String AMAZON_TAG = "IN_APP_AMAZON";
    // Only change on publish!
    private static final Boolean IS_AMAZON = false;

    // Currently logged in user
    private static SampleIapManager sampleIapManager;
    /**
     * onUserDataResponse fills these on a successful reply and keeps earlier values on any other
     * status.
     */
    private String currentUserId = null;
    private String currentMarketplace = null;
    /**
     * The one SKU whose details are fetched on connect, so inAppData lists only this product.
     */
    private static final String IN_APP_ID = "full_version";
    
    static
	{
	    // The static block runs at class load, so the native library is present before onCreate or
	    // any native call.
	    System.loadLibrary("cocos2djs");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);

		me = this;
		mHandler = new Cocos2dxHandler(this);
		Cocos2dxHelper.init(this, this);
		setContentView(R.layout.main);
		
		mGLSurfaceView = findViewById(R.id.game_gl_surfaceview);
		// Must follow the findViewById call, because hideSystemUI changes flags on mGLSurfaceView.
		hideSystemUI();
		// Asks for 5/6/5 red-green-blue bits, no alpha, a 16-bit depth buffer and an 8-bit stencil
		// buffer.
		mGLSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		mGLSurfaceView.setEGLContextClientVersion(2);
		mGLSurfaceView.setCocos2dxRenderer(new Cocos2dxRenderer()); /* This is must to be done for cocos2dx */
		// Keeps the GL context across onPause so textures don't have to be reloaded on resume.
		mGLSurfaceView.setPreserveEGLContextOnPause(true);

		// Add products for Amazon
		skusAvailable.add("full_version");
		skusAvailable.add("no_time_limits");
		// Only one store path runs: Amazon registers its listener, while Play binds the billing
		// service, whose connection callback then loads product details.
		if(IS_AMAZON) {setupIAPOnCreate();}
		else {
			Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
	        // Setting the package limits the bind intent to the Play Store app.
	        serviceIntent.setPackage("com.android.vending");
	        bindService (serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);
		}
		
		// GOOGLE ANALYTICS
		analytics = GoogleAnalytics.getInstance(this);
		t = analytics.newTracker(ANALYTICS_PROPERTY_ID);
		// Set screen name
		t.setScreenName("/");
		// Send a screen view
		t.send(new HitBuilders.AppViewBuilder().build());
	}
	
	/**
	 * The manager gets the shared SKU list, and the listener wraps the manager so store
	 * notifications update the manager's static state.
	 */
	private void setupIAPOnCreate() {
		// Instantiate the manager
        sampleIapManager = new SampleIapManager(this, skusAvailable);

        // Instantiate the observer, which will listen for notifications from the app store.
        SamplePurchasingListener purchasingListener = new SamplePurchasingListener(sampleIapManager);

        // Register the observer.
        Log.d(AMAZON_TAG, "onCreate: registering PurchasingListener");
        PurchasingService.registerListener(this.getApplicationContext(), purchasingListener);

        Log.d(AMAZON_TAG, "IS_SANDBOX_MODE:"+String.valueOf(PurchasingService.IS_SANDBOX_MODE));
	}
	
	public void onUserDataResponse(final UserDataResponse response) {
        final UserDataResponse.RequestStatus status = response.getRequestStatus();

        switch (status) {
            case SUCCESSFUL:
                currentUserId = response.getUserData().getUserId();
                currentMarketplace = response.getUserData().getMarketplace();
                break;

            default:
                break;
        }
    }
	
	@Override
	public void buyInAppAmazon(String id){
		// This only queues the request; the outcome arrives later through the registered
		// purchasing listener.
		final RequestId requestId = PurchasingService.purchase(id);
		Log.d(AMAZON_TAG, "buying full version: requestId (" + requestId + ")" );
	}
	
	// IN-APP : Reading In-apps
    public static void retrieveInApp(String productID) throws RemoteException, JSONException, IntentSender.SendIntentException {
        // Queries details for one SKU with billing API version 3, and lets Remote and JSON
        // exceptions reach the caller.
        ArrayList<String> skuList = new ArrayList<String> ();
        skuList.add(productID);
        Bundle querySkus = new Bundle();
        querySkus.putStringArrayList("ITEM_ID_LIST", skuList);

        Bundle skuDetails = mService.getSkuDetails(3, packageName, "inapp", querySkus);
        int response = skuDetails.getInt("RESPONSE_CODE");
        Log.e("RESPONSE CODE", Integer.toString(response));
        // Only response code 0 rebuilds inAppData; any other code keeps the previous string.
        if (response == 0) {
            ArrayList<String> responseList = skuDetails.getStringArrayList("DETAILS_LIST");
            inAppData = ""; // Resetting

            for (String thisResponse : responseList) {
                Log.e("IN_APP",thisResponse);
                JSONObject object = new JSONObject(thisResponse);

                String sku = object.getString("productId");
                String price = object.getString("price");
                Log.e("IN_APP", sku + " : " + price);
                inAppData = inAppData + sku + "@" + price + ";";
            }
        }
    }
    
    // IN-APP : Purchases handling
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // If we ended up here from the in-app call then:
        if (requestCode == 1001) {
            // result order:
            int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
            // These extras come from the purchase flow that buyInApp starts with request code
            // 1001.
            String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
            String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
            // If the response was OK then,
            if (resultCode == RESULT_OK) {
                try {
                    // The productId chooses the analytics event; a SKU other than the two known
                    // ones is still recorded in purchasedProducts.
                    JSONObject jo = new JSONObject(purchaseData);
                    String sku = jo.getString("productId");
                    Log.e("IN_APP", "You have bought the " + sku + ". Excellent choice, adventurer!");
                    if(sku.equals("no_time_limits")){analyticsEventName("InApp: Purchase confirmed (Time limit unlocked)");}
                    else if(sku.equals("full_version")){analyticsEventName("InApp: Purchase confirmed (Content limit unlocked)");}
                    // IMPORTANT
                    purchasedProducts.put(sku, true);
                } catch (JSONException e) {
                    Log.e("IN_APP", "Failed to parse purchase data.");
                    // A result that won't parse counts as a cancellation, so the next RESTORE or
                    // CONFIRM poll reports "CANCELED".
                    isCanceled = true;
                    e.printStackTrace();
                }
            } else {
            	Log.e("IN_APP", "Purchase failed.");
            	// Any result code other than RESULT_OK, such as the user backing out, marks the
            	// purchase as cancelled.
            	isCanceled = true;
            }
        }
    }
    
    /**
     * The action and the platform choose the branch, and any other action returns "ERROR". GET and
     * BUY return at once, while RESTORE and CONFIRM run a query and then return its cached result.
     */
    public static String getInAppDataStatic(String action, String productID) throws RemoteException, IntentSender.SendIntentException, JSONException{
    	if (action.equals("GET")){
    		if(IS_AMAZON && !productID.equals("")){sampleIapManager.setCurrentSku(productID);}
    		return inAppData;
    	}
    	else if (action.equals("BUY") && !IS_AMAZON){
    		// While a purchase is confirmed or restored, BUY posts nothing but still returns
    		// "PURCHASE HANDLED".
    		if(!isConfirmed && !isRestored){
    			Message msg = new Message();
        		msg.what = 18;
        		msg.obj = productID;
        		// The message carries the product ID, with what set to 18 for Play and 19 for
        		// Amazon; this method starts no purchase itself.
        		handler.sendMessage(msg);
    		}
    		isCanceled = false;
    		return "PURCHASE HANDLED";
    	}
    	else if (action.equals("BUY") && IS_AMAZON){
    		if(!isConfirmed && !isRestored){
    			sampleIapManager.setCurrentSku(productID);
    			Message msg = new Message();
        		msg.what = 19;
        		msg.obj = productID;
        		handler.sendMessage(msg);
    		}
    		isCanceled = false;
    		SampleIapManager.isCanceled = false;
    		return "PURCHASE HANDLED";
    	}
    	else if (action.equals("RESTORE") && !IS_AMAZON){
    		// With an empty productID, getPurchases clears inAppRestored before it queries.
    		if(!isRestored){getPurchases(productID);}
    		if(isCanceled){isCanceled = false; return "CANCELED";}
    		else{return inAppRestored;}
    	}
    	else if (action.equals("RESTORE") && IS_AMAZON){
    		if(!SampleIapManager.isRestored){
    			if(productID.equals("")){SampleIapManager.inAppRestored = "";}
    			// Passing true asks the Amazon SDK for the full purchase history, not only updates
    			// since the last call.
    			PurchasingService.getPurchaseUpdates(true);
    		}
    		if(SampleIapManager.isCanceled){SampleIapManager.isCanceled = false; return "CANCELED";}
    		else{
    			if(SampleIapManager.inAppRestored.equals("EMPTY")){return "EMPTY";}
    			else{
    				// Returns "true" or "false" as text, depending on whether the manager lists
    				// productID as owned.
    				Boolean isOwned = sampleIapManager.isProductAvailable(productID);
    				return isOwned.toString();
    			}
    		}
    	}
    	else if (action.equals("CONFIRM") && !IS_AMAZON){
    		// A confirmPurchases call with an empty map leaves inAppConfirmedIds as it was, so an
    		// earlier "ACQUIRED" can still be returned.
    		if(!isRestored){confirmPurchases();}
    		if(isCanceled){isCanceled = false; return "CANCELED";}
    		else{return inAppConfirmedIds;}
    	}
    	else if (action.equals("CONFIRM") && IS_AMAZON){
    		if(!SampleIapManager.isRestored){SampleIapManager.confirmPurchases();}
    		if(SampleIapManager.isCanceled){SampleIapManager.isCanceled = false; return "CANCELED";}
    		else{return SampleIapManager.isConfirmed.toString();}
    	}
    	else{
    		return "ERROR";
    	}
    }
    
    @Override
    public void buyInApp(String sku) {
        Log.e("IN_APP", "Trying to buy: " + sku);
        int response = 0;
        try {
            // Uses billing API version 3 for a non-consumable "inapp" item and passes the fixed
            // string as the developer payload.
            Bundle buyIntentBundle = mService.getBuyIntent(3, packageName, sku, "inapp", "bGoa+V7g/yqDXvKRqq+JTFn4uQZbPiQJo4pf9RzJ");
            response = buyIntentBundle.getInt("RESPONSE_CODE");
            if (response == 0) {
                Log.e("IN_APP", "Purchase processed (response code: " + Integer.toString(response) + ")");
                PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
                try {
                    // Request code 1001 sends the result to onActivityResult, which only handles
                    // that code.
                    startIntentSenderForResult(pendingIntent.getIntentSender(), 1001, new Intent(), 0, 0, 0);
                } catch (IntentSender.SendIntentException e) {
                	Log.e("IN_APP", "Failed processing purchase result! (response code: " + Integer.toString(response) + ")");
                	isCanceled = true;
                    e.printStackTrace();
                }
            } else {
                // ACQUIRED = ALREADY PAID + NOT CONSUMED
            	if (response == 7){
            		Log.e("IN_APP", "Already acquired! (response code: " + Integer.toString(response) + ")");
            		// Response 7 means the item is already owned, so the SKU is marked "ACQUIRED"
            		// rather than cancelled.
            		inAppConfirmedIds = "ACQUIRED";
            	}
            	else{
            		Log.e("IN_APP", "Failed purchasing! (response code: " + Integer.toString(response) + ")");
            		isCanceled = true;
            	}
            }
        } catch (RemoteException e2) {
        	Log.e("IN_APP", "Failed processing purchase request!");
        	isCanceled = true;
            e2.printStackTrace();
        }
    }
    
    public static void getPurchases(String productID) throws RemoteException{
    	if(productID.equals("")){inAppRestored = "";}
    	// A null continuation token starts the query at the first page of owned items.
    	Bundle ownedItems = mService.getPurchases(3, packageName, "inapp",  null);
    	int responseCode = ownedItems.getInt("RESPONSE_CODE");
    	Log.e("IN_APP", "Restoring purchases (response code: " + Integer.toString(responseCode) + ")");
    	if (responseCode == 0) {
    		ArrayList<String> ownedSkus = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
    		ArrayList<String> purchaseDataList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
    		ArrayList<String> signatureList = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
    		String continuationToken = ownedItems.getString("INAPP_CONTINUATION_TOKEN");
    		// Two owned items d0 and d1 give "[" + d0 + "," + d1 + "]"; the comma is left out
    		// after the last index.
    		if(purchaseDataList.size() > 0){
    			inAppRestored = "[";
    			for (int i = 0; i < purchaseDataList.size(); ++i) {
    				String purchaseData = purchaseDataList.get(i);
    				String signature = signatureList.get(i);
    				String sku = ownedSkus.get(i);
    				Log.e("IN_APP", "Restored:\n" + purchaseData + "\n" + sku);
    				inAppRestored = inAppRestored + purchaseData;
    				if(i < purchaseDataList.size()-1){inAppRestored = inAppRestored + ",";}
    			}
    			inAppRestored = inAppRestored + "]";
    			isRestored = true;
    		}
    		else{
    			// An empty list leaves isRestored false, so the next RESTORE queries again.
    			inAppRestored = "EMPTY";
    		}
    	}
    	else{
    		Log.e("IN_APP", "Restoring purchases FAILED (response code: " + Integer.toString(responseCode) + ")");
    		isCanceled = true;
    	}
    }
    
    /**
     * With {full_version=true, no_time_limits=false} this builds [{"productId":"full_version"}]. A
     * map holding only false values gives "[]" and leaves isConfirmed unchanged.
     */
    public static void confirmPurchases(){
    	if(purchasedProducts.size() > 0){
    		inAppConfirmedIds = "[";
    		for (String productID : purchasedProducts.keySet()) {
    		    Boolean value = purchasedProducts.get(productID);
    		    if(value){
    		    	isConfirmed = true;
    		    	Log.e("IN_APP", "Confirmed ID: " + productID);
    		    	// A comma is added only once the string holds more than the opening bracket,
    		    	// so the first object has no leading comma.
    		    	if(!inAppConfirmedIds.equals("[")){inAppConfirmedIds = inAppConfirmedIds + ",";}
    		    	inAppConfirmedIds = inAppConfirmedIds + "{\"productId\":" + "\""+productID + "\"" + "}";
    		    }
    		}
    		inAppConfirmedIds = inAppConfirmedIds + "]";
    	}
    }
    
    // IN-APP: Billing service connection
    ServiceConnection mServiceConn = new ServiceConnection() {
	   @Override
	   public void onServiceDisconnected(ComponentName name) {
	       Log.e("mService", "Disconnected...");
	       // Clearing mService makes onDestroy skip unbinding and makes later billing calls on it
	       // fail.
	       mService = null;
	   }

	   @Override
	   public void onServiceConnected(ComponentName name, IBinder service) {
	       Log.e("mService", "Connected...");
	       isConnected = true;
	       if(!IS_AMAZON){
	    	   // Wraps the binder in the billing AIDL interface; product details are fetched only
	    	   // once this succeeds.
	    	   mService = IInAppBillingService.Stub.asInterface(service);
	    	   try {
		           if(mService != null){
		        	   retrieveInApp(IN_APP_ID);
		           }
		           else{
		        	   Log.e("mService", "Null reference.");
		           }
		       } catch (RemoteException e) {
		           e.printStackTrace();
		       } catch (JSONException e) {
		           e.printStackTrace();
		       } catch (IntentSender.SendIntentException e) {
		           e.printStackTrace();
		       }
	       }
	   }
	};
    
	public static NetworkInfo getNetworkInfo(Context context){
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    /**
     * Returns false when no network is active, because getActiveNetworkInfo then returns null.
     */
    public static boolean isConnected(){
        NetworkInfo info = getNetworkInfo(Cocos2dxActivity.getContext());
        return (info != null && info.isConnected());
    }
    
    // THIS IS SO PHONE WILL USE SYSTEM UI (UI COMES BACK IF USER SWIPES)
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            hideSystemUI();
        }
    }

    /**
     * On API 19 and above this sets immersive sticky mode: swiping shows the bars only for a
     * while, and onWindowFocusChanged applies the flags again.
     */
    private void hideSystemUI() {
        // This snippet hides the system bars.
    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Supported on KitKat and above.
	    	mGLSurfaceView.setSystemUiVisibility(
		        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
		        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
		        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
		        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // Hide navigation bar
		        | View.SYSTEM_UI_FLAG_FULLSCREEN // Hide status bar
		        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    	}
    }
    
    /**
     * The ad, achievement, score and social hooks do nothing in this activity.
     */
    @Override
    public void setShowAd(boolean show){}
    
    @Override
    public void setShowAd2(boolean show){}
    
    @Override
    public void setShowRewardAd(boolean show){}
    
    @Override
    public void submitAchievementToGooglePlay(String achString){}

    @Override
    public void showAchievementsNotifiactionGooglePlay(){}
    
    @Override
    public void showAchievementsGooglePlay(){}
    
	@Override
	public void showHighscoresGooglePlay(){}
	
	@Override
	public void submitScoreToGooglePlay(String score, String moreinfo){}

	@Override
	public void startFacebookSession(){}

	@Override
	public void publishFacebookScore(String score, String moreinfo){}

	@Override
	public void publishTwitterScore(String score, String moreinfo){}
    
    @Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
    public void onResume(){
    	super.onResume();
    	// For Amazon, each resume refreshes user data and asks only for purchase updates since the
    	// last request.
    	if(IS_AMAZON){
    		PurchasingService.getUserData();
            PurchasingService.getPurchaseUpdates(false);
    	}
    }
	
	@Override
    public void onStart(){
    	super.onStart();
    }
    
    @Override
    public void onStop(){
    	super.onStop();
    }
    
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unbinds only while the service is still held, which is never true on the Amazon path or
		// after a disconnect.
		if (mService != null) {
	        unbindService(mServiceConn);
		}
	}
	
	@Override
	public void onBackPressed(){
		super.onBackPressed();
	}
	
	@Override
    public void analyticsScreenName(String name) {
        // Each call changes the tracker's screen name before sending, so later hits carry that
        // screen.
        t.setScreenName(name);
        t.send(new HitBuilders.ScreenViewBuilder().build());
    }
	
	/**
	 * Every event uses the category "Main", and the given name becomes the action.
	 */
	@Override
	public void analyticsEventName(String name) {
		// Parameters: category, action
        t.send(new HitBuilders.EventBuilder().setCategory("Main").setAction(name).build());
	}
}
