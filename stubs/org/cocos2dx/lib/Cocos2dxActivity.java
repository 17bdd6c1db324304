// Stand-in for the cocos2d-x engine's activity (the engine is not here): keeps the running
// activity and hands the game scripts' messages on to it.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public abstract class Cocos2dxActivity extends Activity {
	private static Cocos2dxActivity sContext = null;

	// 18: buy on Google Play, 19: buy on Amazon
	public static Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 18) {sContext.buyInApp((String) msg.obj);}
			else if (msg.what == 19) {sContext.buyInAppAmazon((String) msg.obj);}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only records the activity, whereas the cocos2d-x activity's onCreate also creates its
		// handler, builds the GL view and starts Cocos2dxHelper.
		sContext = this;
	}

	public static Context getContext() {
		return sContext;
	}

	public abstract void buyInApp(String sku);
	public abstract void buyInAppAmazon(String id);
	public abstract void setShowAd(boolean show);
	public abstract void setShowAd2(boolean show);
	public abstract void setShowRewardAd(boolean show);
	public abstract void submitAchievementToGooglePlay(String achString);
	public abstract void showAchievementsNotifiactionGooglePlay();
	public abstract void showAchievementsGooglePlay();
	public abstract void showHighscoresGooglePlay();
	public abstract void submitScoreToGooglePlay(String score, String moreinfo);
	public abstract void startFacebookSession();
	public abstract void publishFacebookScore(String score, String moreinfo);
	public abstract void publishTwitterScore(String score, String moreinfo);
	public abstract void analyticsScreenName(String name);
	public abstract void analyticsEventName(String name);
}
