/*
 * Routes numeric ad events from the native game to an AdPlugin built on the given activity, and
 * passes the activity's lifecycle calls and back press on to that same plugin.
 */
package com;

import android.app.Activity;
import android.util.Log;

import com.all4game.ad.AdPlugin;
import com.all4game.unrollball.R;

public class GameAdHelper  {

	public AdPlugin mAdPlugin; 
	
	public int pauseCount = 0;
	public int levelPassCount = 0;
	public int levelFailCount = 0;
	public Activity mainAct;
	public GameAdHelper(Activity activity){
		mAdPlugin = new AdPlugin(activity);
		mainAct = activity;
	}
	
	/**
	 * Each id maps to one plugin call: ids 2, 3 and 4 all show the same interstitial, and any id
	 * not listed does nothing beyond the two log lines.
	 */
	public void onAdEvent(int eid){
			Log.e("GameAdHelper", " onAdEvent:"+eid);
				// event ids are sent from the native game code
				switch (eid) {
					case 0:
						mAdPlugin.showSplashInterstitial();
						break;
					case 2:
						mAdPlugin.showInterstitial();
						break;
					case 3:
						mAdPlugin.showInterstitial();
						break;
					case 4:
						mAdPlugin.showInterstitial();
						break;
					case 5:
						mAdPlugin.switchQuitViewInUIThread();
						break;
					case 6:
						mAdPlugin.showMoreApps();
						break;	
					case 10:
						// The share text is the app name resource, read through the activity held
						// since construction.
						mAdPlugin.share(mainAct.getString(R.string.app_name));
						break;
					case 11:
						mAdPlugin.rate();
						break;
					case 12:
						mAdPlugin.viewAppInMarket("com.all4game.rollball");
						break;	
							
				}
				Log.e("GameAdHelper", eid+" over");
	}
	
	public void onStart(){
		mAdPlugin.onStart();
		
	}
	
	public void onResume(){
		mAdPlugin.onResume();
	}
	
	public void onPause(){
		mAdPlugin.onPause();
	}
	
	public void onStop(){
		mAdPlugin.onStop();
	}
	
	public void onDestroy(){
		mAdPlugin.onDestroy();
	}
	
	/**
	 * Returns the plugin's answer unchanged.
	 */
	public boolean onBackPressed(){
		return mAdPlugin.onBackPressed();
	}
}
