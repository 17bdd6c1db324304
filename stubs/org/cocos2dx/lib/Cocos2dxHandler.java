// Stand-in for the cocos2d-x engine's handler of its dialogs, which the game does not use here.
package org.cocos2dx.lib;

public class Cocos2dxHandler {
	public Cocos2dxHandler(Cocos2dxActivity activity) {}
}
