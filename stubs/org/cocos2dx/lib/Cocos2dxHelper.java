// Stand-in for the cocos2d-x engine's helper, which starts the engine's native side (not here).
package org.cocos2dx.lib;

import android.content.Context;

public class Cocos2dxHelper {
	public static void init(Context context, Cocos2dxActivity activity) {}
}
