/*
 * Login button listener: closes the login dialog, then starts AUTH_TYPE.QQ authentication, passing
 * the callback that MainActivity.showLogin most recently stored.
 */
package com.symeza.siguo;

import android.view.View;

import com.symeza.auth.constant.Constant.AUTH_TYPE;

class QqLoginClickListener implements View.OnClickListener{
	
	private final MainActivity activity;

	QqLoginClickListener(MainActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.loginDialog.dismiss();
		this.activity.auth.auth(AUTH_TYPE.QQ, this.activity.authCallback);
		
	}

}
