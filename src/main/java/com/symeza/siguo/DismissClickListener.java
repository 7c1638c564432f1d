/*
 * Negative-button listener for the login dialog: it dismisses the activity's loginDialog field
 * rather than the dialog passed in, and does nothing while that field is null.
 */
package com.symeza.siguo;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener{
	
	private final MainActivity activity;
	
	DismissClickListener(MainActivity activity) {
		this.activity=activity;
	}


	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(this.activity.loginDialog!=null)
			this.activity.loginDialog.dismiss();
		
	}

}
