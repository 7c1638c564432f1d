/*
 * Dialog button listener that only dismisses the dialog it was clicked in, leaving the activity
 * running.
 */
package com.symeza.siguo;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener{
	
	private final MainActivity activity;

	CancelClickListener(MainActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
