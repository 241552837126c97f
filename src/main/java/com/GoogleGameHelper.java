/*
 * Manages Play games sign-in. onStart connects silently, and the games client's callbacks then
 * report success, report failure, or launch the failure's resolution under request RC_RESOLVE. The
 * activity result for that request either reconnects or gives up. setup must run first, because
 * connect uses the client that setup creates. mConnecting is set by connect and resolve, and it is
 * cleared when a connection callback or a resolution result arrives.
 */
package com;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.appstate.AppStateClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.plus.PlusClient;

public class GoogleGameHelper implements GamesClient.ConnectionListener {

	public interface GameHelperListener {
		void onSignInFailed();
		void onSignInSucceeded();
	}

	public static final int CLIENT_GAMES = 1;
	static final int RC_RESOLVE = 5000;

	Activity mActivity;
	GameHelperListener mListener;
	GamesClient mGamesClient;
	String mDebugTag;
	boolean mConnecting;
	boolean mUserInitiatedSignIn;
	ConnectionResult mConnectionResult;
	ConnectionResult mSignInError;

	public GoogleGameHelper(Activity activity) {
		mActivity = activity;
	}

	public void enableDebugLog(boolean enabled, String tag) {
		mDebugTag = enabled ? tag : null;
	}

	void debugLog(String message) {
		if (mDebugTag != null) {
			Log.d(mDebugTag, message);
		}
	}

	public void setup(GameHelperListener listener, int clients, String[] additionalScopes) {
		mListener = listener;
		// Only the CLIENT_GAMES bit is read; without it mGamesClient stays null.
		if ((clients & CLIENT_GAMES) != 0) {
			mGamesClient = new GamesClient(mActivity, this, additionalScopes);
		}
	}

	public void onStart(Activity activity) {
		mActivity = activity;
		connect();
	}

	void connect() {
		debugLog("connecting");
		mConnecting = true;
		mGamesClient.connect();
	}

	void resolve() {
		debugLog("resolving");
		mConnecting = true;
		mConnectionResult.startResolutionForResult(mActivity, RC_RESOLVE);
	}

	void giveUp() {
		debugLog("sign in failed");
		mUserInitiatedSignIn = false;
		// Kept for getSignInError until a later onConnected clears it.
		mSignInError = mConnectionResult;
		mListener.onSignInFailed();
	}

	public void onActivityResult(int request, int response, Intent data) {
		if (request == RC_RESOLVE) {
			// Cleared first; on RESULT_OK, connect sets it again.
			mConnecting = false;
			if (response == Activity.RESULT_OK) {
				connect();
			} else {
				giveUp();
			}
		}
	}

	public void beginUserInitiatedSignIn() {
		if (isSignedIn()) {
			return;
		}
		mUserInitiatedSignIn = true;
		// A failure kept from an earlier silent attempt is resolved at once instead of
		// reconnecting. For example, after a silent failure that carries a chooser intent, the
		// chooser opens directly.
		if (mConnectionResult != null && mConnectionResult.hasResolution()) {
			resolve();
		} else {
			connect();
		}
	}

	public void onStop() { mGamesClient.disconnect(); }
	public void signOut() { mGamesClient.disconnect(); }
	public boolean isConnecting() { return mConnecting; }
	public boolean isSignedIn() { return mGamesClient.isConnected(); }
	public ConnectionResult getSignInError() { return mSignInError; }
	public GamesClient getGamesClient() { return mGamesClient; }
	public AppStateClient getAppStateClient() { return null; }
	public PlusClient getPlusClient() { return null; }

	@Override
	public void onConnected() {
		debugLog("signed in");
		mConnecting = mUserInitiatedSignIn = false;
		mConnectionResult = mSignInError = null;
		mListener.onSignInSucceeded();
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
		mConnecting = false;
		mConnectionResult = result;
		// A silent attempt opens no UI and only notifies the listener. It leaves mConnectionResult
		// for beginUserInitiatedSignIn to resolve.
		if (!mUserInitiatedSignIn) {
			debugLog("silent sign in failed");
			mListener.onSignInFailed();
		} else if (result.hasResolution()) {
			resolve();
		} else {
			giveUp();
		}
	}
}
