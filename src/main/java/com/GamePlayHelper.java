/*
 * Bridges native game events to Google Play Games sign-in, leaderboards, scores and achievements
 * through a GoogleGameHelper, and reports sign-in results back to native code through onGameCall.
 * The constructor sets up the helper with this object as its listener and asks only for the games
 * client. The owning activity must forward onStart, onStop and onActivityResult so the helper sees
 * those events. Requests arrive in onGameEvent. Results come back through onSignInSucceeded and
 * onSignInFailed, which post the native callback to the GL thread and any toast to the UI thread.
 */
package com;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.appstate.AppStateClient;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.plus.PlusClient;

import org.cocos2dx.lib.Cocos2dxActivity;

public class GamePlayHelper implements GoogleGameHelper.GameHelperListener {
	
	protected GoogleGameHelper mHelper;
  protected Cocos2dxActivity mainAct;
    
  // Which clients are we going to request?
  protected int mRequestedClients = GoogleGameHelper.CLIENT_GAMES;

  // Additional scopes we need; null by default.
  private String[] mAdditionalScopes;
  final int RC_RESOLVE = 5000;
  /**
   * Request code used when launching the leaderboard and achievement screens in onGameEvent.
   */
  final int RC_UNUSED = 5001;
	public GamePlayHelper(Cocos2dxActivity activity){
		mainAct = activity;
    mHelper = new GoogleGameHelper(mainAct);
    mHelper.enableDebugLog(true, "fruitcrush");
    mHelper.setup(this, mRequestedClients, mAdditionalScopes);
		
	}
	
  /**
   * key and val are read only by events 13 and 15: 13 submits val as a score to leaderboard key,
   * and 15 unlocks achievement key. When not signed in, both are dropped without notice.
   */
  public void onGameEvent(final int eid,final String key,final int val){
      Log.e("GamePlayHelper","onGameEvent"+" eid:" + eid + " key:"+key+" val:"+val);
          
      // event ids are sent from the native game code
      switch (eid) {
          case 10:
                  if(!isSignedIn()) {
                      signIn();
                  }
                  break;
          case 11:
                  if(isSignedIn()) {
                      signOut();
                  }
                  // Sends (0,1,0) to native code whether or not a sign-out actually happened; a
                  // failed sign-in sends the same call.
                  onGameCall(0,1,0);
                  break;
          case 12:
                  if(isSignedIn()) {
                      mainAct.startActivityForResult(getGamesClient().getAllLeaderboardsIntent(), RC_UNUSED);
                  } else {
                      // When not signed in, offers a dialog whose OK button starts sign-in instead
                      // of opening the screen.
                      showTipDialog();
                  }
                  break;
          case 14:
                  if(isSignedIn()) {
                      mainAct.startActivityForResult(getGamesClient().getAchievementsIntent(), RC_UNUSED);
                  } else {
                      showTipDialog();
                  }
                  break;
          case 13:
                  if(isSignedIn()) {
                      pushScore(key,val);
                  } 
                  break;
          case 15:
                  if(isSignedIn()) {
                      pushAchievement(key);
                  } 
                  break;
      }
  }

  protected void showTipDialog() {
      // Posted to the UI thread because it builds a dialog or a toast.
      mainAct.runOnUiThread(new Runnable() {
        @Override
        public void run() {
             // While a connection is already under way, a toast is shown instead of a second
             // sign-in prompt.
             if(!mHelper.isConnecting()){
                 makeSimpleDialog("Sign in with Google to view achievements and challenge with your friends!", new DialogInterface.OnClickListener() {

                      @Override
                      public void onClick(DialogInterface arg0, int arg1) {
                            signIn();
                      }
                    }).show();
                      
             } else {
                  Toast.makeText(mainAct, "please wait,sign in in the process!", Toast.LENGTH_SHORT).show();
             }
         }    
      });
  }
  
  protected void pushScore(String leaderboardId,int score) {
      getGamesClient().submitScore(leaderboardId, score);
  }
  
  protected void pushAchievement(String achievementId) {
      getGamesClient().unlockAchievement(achievementId);
  }
  
  /**
   * Cancel only dismisses the dialog; only OK runs the listener.
   */
  Dialog makeSimpleDialog(String text, DialogInterface.OnClickListener listener) {
    return (new AlertDialog.Builder(mainAct))
          .setMessage(text)
          .setNegativeButton(android.R.string.cancel, null)
          .setPositiveButton(android.R.string.ok, listener).create();
  }
  
	@Override
	public void onSignInFailed() {
      Log.e("GamePlayHelper", "sign in failed");
      // Only a failure that carries a sign-in error notifies native code and shows a toast;
      // otherwise the failure is just logged.
      if (mHelper.getSignInError() != null) {
          mainAct.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Log.e("GamePlayHelper", "sign in failed call c++");
                    // Same native call as an explicit sign-out in event 11.
                    GamePlayHelper.onGameCall(0,1,0);
                }    
          });
          mainAct.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    Toast.makeText(mainAct, "Sign in failed, try later!",
                                    Toast.LENGTH_SHORT).show();
                }
              
          });
      }	
	}

	@Override
	public void onSignInSucceeded() {
      Log.e("GamePlayHelper", "sign in success");
      mainAct.runOnGLThread(new Runnable() {
        @Override
        public void run() {
            // Differs from the failure and sign-out call only in its second value: 0 here, 1
            // there.
            GamePlayHelper.onGameCall(0,0,0);
        }    
      });
	}
  
    protected void onStart() {
        mHelper.onStart(mainAct);
    }

    protected void onStop() {
        mHelper.onStop();
    }

    protected void onActivityResult(int request, int response, Intent data) {
        mHelper.onActivityResult(request, response, data);
    }

    protected GamesClient getGamesClient() {
        return mHelper.getGamesClient();
    }

    protected AppStateClient getAppStateClient() {
        return mHelper.getAppStateClient();
    }

    protected PlusClient getPlusClient() {
        return mHelper.getPlusClient();
    }

    protected boolean isSignedIn() {
        return mHelper.isSignedIn();
    }

    protected void beginUserInitiatedSignIn() {
        mHelper.beginUserInitiatedSignIn();
    }

    /**
     * The guard makes a request while already signed in a no-op; event 10 checks the same state
     * before calling.
     */
    protected void signIn() {
         if(!isSignedIn()) {
              mHelper.beginUserInitiatedSignIn();
         }
    }

    protected void signOut() {
        mHelper.signOut();
    }

    /**
     * Implemented in native code; receives the event, a value and a screen id.
     */
    public static native void onGameCall(int event ,int val, int screenid);
}
