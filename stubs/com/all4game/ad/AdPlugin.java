// Stand-in for the maker's ad plugin: no ad network is reached; each call is logged under "AdPlugin".
package com.all4game.ad;

import android.app.Activity;
import android.util.Log;

public class AdPlugin {

	private final Activity activity;
	private boolean quitViewShown;

	public AdPlugin(Activity activity) {
		this.activity = activity;
	}

	private void log(String text) { Log.i("AdPlugin", text); }
	public void showSplashInterstitial() { log("showSplashInterstitial"); }
	public void showInterstitial() { log("showInterstitial"); }
	public void showMoreApps() { log("showMoreApps"); }
	public void share(String text) { log("share " + text); }
	public void rate() { log("rate"); }
	public void viewAppInMarket(String packageName) { log("viewAppInMarket " + packageName); }
	public void onStart() { log("onStart"); }
	public void onResume() { log("onResume"); }
	public void onPause() { log("onPause"); }
	public void onStop() { log("onStop"); }
	public void onDestroy() { log("onDestroy"); }

	public void switchQuitViewInUIThread() {
		activity.runOnUiThread(() -> log("quitView " + (quitViewShown = !quitViewShown)));
	}

	public boolean onBackPressed() {
		if (quitViewShown) {
			switchQuitViewInUIThread();
			return true;
		}
		return false;
	}
}
