/*
 * Runs the game inside the cocos2d-x activity after loading the native game library, and passes
 * lifecycle callbacks on to an ad helper and a Play helper. Both helpers are made in onCreate, so
 * every later callback can use them.
 */
package com;

import android.content.Intent;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class GameActivity extends Cocos2dxActivity {

	static {
		System.loadLibrary("game");
	}

	GameAdHelper mAdHelper;
	GamePlayHelper mPlayHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mAdHelper = new GameAdHelper(this);
		mPlayHelper = new GamePlayHelper(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		mAdHelper.onStart();
		mPlayHelper.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mAdHelper.onResume();
	}

	@Override
	protected void onPause() {
		mAdHelper.onPause();
		super.onPause();
	}

	@Override
	protected void onStop() {
		mAdHelper.onStop();
		mPlayHelper.onStop();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		mAdHelper.onDestroy();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int request, int response, Intent data) {
		super.onActivityResult(request, response, data);
		mPlayHelper.onActivityResult(request, response, data);
	}

	@Override
	public void onBackPressed() {
		// A true result means the ad helper consumed the key, so the activity stays open.
		if (!mAdHelper.onBackPressed()) {
			super.onBackPressed();
		}
	}
}
