// Stand-in for the cocos2d-x engine's activity: no renderer, and so no GL thread, runs here.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

	public void runOnGLThread(Runnable task) {
		task.run();
	}
}
