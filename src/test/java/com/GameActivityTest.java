/*
 * Robolectric tests that drive the activity through its helpers and check the outcome in log
 * output, started intents, dialogs and toasts. JUnit builds a fresh activity from the field
 * initializer for each test, and log(tag) collects the messages written under one tag. The sign-in
 * tests rely on GamesClient connecting only when a "com.google" account exists, with its result
 * posted to the main looper.
 */
package com;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.all4game.unrollball.R;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();

	static List<String> log(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	void addAccount() {
		shadowOf(AccountManager.get(game)).addAccount(new Account("a@b.c", "com.google"));
	}

	@Test
	public void adEventsReachThePlugin() {
		ShadowLog.clear();
		for (int eid : new int[] {0, 3, 10, 12, 7}) {
			game.mAdHelper.onAdEvent(eid);
		}
		assertEquals(List.of("showSplashInterstitial", "showInterstitial",
				"share " + game.getString(R.string.app_name), "viewAppInMarket com.all4game.rollball"), log("AdPlugin"));
	}

	@Test
	public void backKeyHidesTheQuitViewBeforeItClosesTheGame() {
		// The first back press is consumed by the shown quit view; only the second one finishes
		// the activity.
		game.mAdHelper.onAdEvent(5);
		game.onBackPressed();
		assertFalse(game.isFinishing());
		game.onBackPressed();
		assertTrue(game.isFinishing());
	}

	@Test
	public void signedInPlayerPostsScoresAndSignsOut() {
		addAccount();
		// Rebuilt after the account is added, so that this activity's silent sign-in finds it.
		game = Robolectric.buildActivity(GameActivity.class).setup().get();
		game.mPlayHelper.onGameEvent(13, "best", 120);
		game.mPlayHelper.onGameEvent(15, "first", 0);
		game.mPlayHelper.onGameEvent(12, null, 0);
		assertEquals("games.SHOW_LEADERBOARDS", shadowOf(game).getNextStartedActivity().getAction());
		game.mPlayHelper.onGameEvent(11, null, 0);
		assertEquals(List.of("submitScore best 120", "unlockAchievement first"), log("GamesClient"));
		assertEquals(List.of("onGameCall 0 0 0", "onGameCall 0 1 0"), log("game"));
	}

	@Test
	public void playerWithoutAccountSignsInThroughTheChooser() {
		game.mPlayHelper.onGameEvent(14, null, 0);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the posted connect attempt; with no account it fails with a chooser resolution,
		// which is started for a result.
		ShadowLooper.idleMainLooper();
		Intent chooser = shadowOf(game).getNextStartedActivity();
		game.mPlayHelper.onGameEvent(12, null, 0);
		assertEquals("please wait,sign in in the process!", ShadowToast.getTextOfLatestToast());
		shadowOf(game).receiveResult(chooser, Activity.RESULT_CANCELED, null);
		assertEquals("Sign in failed, try later!", ShadowToast.getTextOfLatestToast());

		game.mPlayHelper.onGameEvent(10, null, 0);
		// The account is added before the chooser returns RESULT_OK, so the reconnect that follows
		// finds it once the looper is idled.
		addAccount();
		shadowOf(game).receiveResult(shadowOf(game).getNextStartedActivity(), Activity.RESULT_OK, null);
		ShadowLooper.idleMainLooper();
		assertEquals(List.of("onGameCall 0 1 0", "onGameCall 0 0 0"), log("game"));
	}
}
