/*
 * Dialog button listener that dismisses the dialog and then finishes the activity, so confirming
 * the exit prompt ends it.
 */
package com.symeza.siguo;

import android.content.DialogInterface;

class ExitConfirmClickListener implements DialogInterface.OnClickListener {
	
	private final MainActivity activity;

	 ExitConfirmClickListener(MainActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}
}
