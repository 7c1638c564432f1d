/*
 * Does the activity's UI work for the codes its AdController methods post: 2 shows and 3 hides the
 * banner, 4 opens the login dialog, 5 shows the interstitial; any other code is ignored.
 */
package com.symeza.siguo;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class MessageHandler extends Handler{
	
	private final MainActivity activity;
	
	MessageHandler(MainActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 2:
			this.activity.bannerLayout.setVisibility(View.VISIBLE);
			break;
		case 3:
			// INVISIBLE keeps the banner's layout space.
			activity.bannerLayout.setVisibility(View.INVISIBLE);
			break;
		case 4:
			this.activity.loginDialog.show();
			break;
		case 5:
			activity.showFullScreenAd();
			break;
		default:
			break;
		}
	}

	
	

	
}
