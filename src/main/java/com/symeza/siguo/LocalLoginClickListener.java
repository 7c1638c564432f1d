/*
 * Login button listener: closes the login dialog, then starts AUTH_TYPE.LOCAL authentication,
 * passing the callback that MainActivity.showLogin most recently stored.
 */
package com.symeza.siguo;

import android.view.View;

import com.symeza.auth.constant.Constant.AUTH_TYPE;

class LocalLoginClickListener implements View.OnClickListener{
	
	private final MainActivity activity;

	LocalLoginClickListener(MainActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.loginDialog.dismiss();
		this.activity.auth.auth(AUTH_TYPE.LOCAL, this.activity.authCallback);
		
	}

}
