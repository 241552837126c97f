package com;

import android.app.Activity;
import android.util.Log;

import com.all4game.ad.AdPlugin;
import com.all4game.unrollball.R;

public class GameAdHelper  {

	public AdPlugin sAdPlugin; 
	
	public int pauseCount = 0;
	public int levelPassCount = 0;
	public int levelFailCount = 0;
	public Activity mainAct;
	public GameAdHelper(Activity activity){
		sAdPlugin = new AdPlugin(activity);
		mainAct = activity;
	}
	
	public void onAdEvent(int eid){
			Log.e("GameAdHelper", " onAdEvent:"+eid);
				// event ids are sent from the native game code
				switch (eid) {
					case 0:
						sAdPlugin.showSplashInterstitial();
						break;
					case 2:
						sAdPlugin.showInterstitial();
						break;
					case 3:
						sAdPlugin.showInterstitial();
						break;
					case 4:
						sAdPlugin.showInterstitial();
						break;
					case 5:
						sAdPlugin.switchQuitViewInUIThread();
						break;
					case 6:
						sAdPlugin.showMoreApps();
						break;	
					case 10:
						// The shared text is the app name taken from the activity passed to the
						// constructor.
						sAdPlugin.share(mainAct.getString(R.string.app_name));
						break;
					case 11:
						sAdPlugin.rate();
						break;
					case 12:
						sAdPlugin.viewAppInMarket("com.all4game.rollball");
						break;	
							
				}
				Log.e("GameAdHelper", eid+" over");
	}
	
	public void onStart(){
		sAdPlugin.onStart();
		
	}
	
	public void onResume(){
		sAdPlugin.onResume();
	}
	
	public void onPause(){
		sAdPlugin.onPause();
	}
	
	public void onStop(){
		sAdPlugin.onStop();
	}
	
	public void onDestroy(){
		sAdPlugin.onDestroy();
	}
	
	/**
	 * Passes on the plugin's result unchanged.
	 */
	public boolean onBackPressed(){
		return sAdPlugin.onBackPressed();
	}
}
