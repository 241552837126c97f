// Stand-in for Google Play services' games client: signs in with a "com.google" account.
package com.google.android.gms.games;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

public class GamesClient {

	public interface ConnectionListener {
		void onConnected();
		void onConnectionFailed(ConnectionResult result);
	}

	private final Activity activity;
	private final ConnectionListener listener;
	private boolean connected;

	public GamesClient(Activity activity, ConnectionListener listener, String[] scopes) {
		this.activity = activity;
		this.listener = listener;
	}

	public void connect() {
		new Handler(Looper.getMainLooper()).post(() -> {
			String[] types = {"com.google"};
			connected = AccountManager.get(activity).getAccountsByType(types[0]).length > 0;
			if (connected) {
				listener.onConnected();
			} else {
				Intent chooser = AccountManager.newChooseAccountIntent(null, null, types, null, null, null, null);
				listener.onConnectionFailed(new ConnectionResult(chooser));
			}
		});
	}

	public void disconnect() { connected = false; }
	public boolean isConnected() { return connected; }
	public Intent getAllLeaderboardsIntent() { return new Intent("games.SHOW_LEADERBOARDS"); }
	public Intent getAchievementsIntent() { return new Intent("games.SHOW_ACHIEVEMENTS"); }
	/**
	 * Score submissions and achievement unlocks are only logged here; the real games client sends
	 * them to Google Play Games.
	 */
	public void submitScore(String id, long score) { Log.i("GamesClient", "submitScore " + id + " " + score); }
	public void unlockAchievement(String id) { Log.i("GamesClient", "unlockAchievement " + id); }
}
