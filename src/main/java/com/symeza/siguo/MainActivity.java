/*
 * Hosts the game view with a banner ad laid over its bottom edge, builds the login dialog once,
 * and implements AdController so the game can toggle the banner, show interstitials and ask for
 * login. Each AdController request posts a message code to a MessageHandler, which does the UI
 * work on the thread that ran onCreate. showLogin stores the callback first so the login button
 * listeners can hand it to Auth. onDestroy tears down the ad layout and the SmartFoxClient
 * connection before the activity ends.
 */
package com.symeza.siguo;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.adsmogo.adview.AdsMogoLayout;
import com.adsmogo.interstitial.AdsMogoInterstitial;
import com.adsmogo.util.L;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.symeza.auth.Auth;
import com.symeza.auth.bean.AuthConfiguration;
import com.symeza.auth.constant.Constant;
import com.symeza.auth.core.ICallback;
import com.symeza.net.client.SmartFoxClient;
import com.symeza.siguo.app.AdController;
import com.symeza.siguo.app.GameApp;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.NotificationType;
import com.umeng.fb.UMFeedbackService;
import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AndroidApplication implements AdController {
	
	/**
	 * Set by showLogin and read by the login button listeners when the user picks a login type.
	 */
	ICallback authCallback;
	AdsMogoLayout bannerLayout;
	AdsMogoInterstitial interstitialAd;
	/**
	 * Assigned only at the end of onCreate, so the AdController methods that post to it need
	 * onCreate to have finished.
	 */
	private Handler handler;
	AlertDialog loginDialog;
	Auth auth;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.useGL20 = true;

		// Both login types the dialog offers are registered: QQ with app credentials and a scope,
		// LOCAL with none.
		List<AuthConfiguration> configs = new ArrayList<AuthConfiguration>();
		AuthConfiguration qqConfig = new AuthConfiguration(Constant.AUTH_TYPE.QQ, "YOUR_QQ_APP_ID",
				"YOUR_QQ_APP_KEY", "get_user_info");
		configs.add(qqConfig);
		AuthConfiguration localConfig = new AuthConfiguration(Constant.AUTH_TYPE.LOCAL, null, null, null);
		configs.add(localConfig);
		
		auth = new Auth(configs, this);
		
		// initializeForView returns the game view instead of setting it as content, so it can be
		// stacked with the banner below.
		View gameView = this.initializeForView(new GameApp(this, auth), cfg);

		MobclickAgent.updateOnlineConfig(this);
		UmengUpdateAgent.update(this);
		UMFeedbackService.enableNewReplyNotification(this,
				NotificationType.AlertDialog);
		MobclickAgent.onError(this);

		// Window features must be requested before setContentView, which is why this comes ahead
		// of the layout code.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		 interstitialAd = new AdsMogoInterstitial(this,"YOUR_ADSMOGO_APP_ID",true);

		RelativeLayout mLayout = new RelativeLayout(this);
		bannerLayout = new AdsMogoLayout(this, "YOUR_ADSMOGO_APP_ID");
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		rlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// The game view is added first so the banner, added after it, draws over it at the bottom
		// centre.
		mLayout.addView(gameView);
		mLayout.addView(bannerLayout, rlp);
		this.setContentView(mLayout);
		
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		dialogBuilder.setTitle(R.string.app_name);
		View rootView = LayoutInflater.from(this).inflate(R.layout.login, null);
		Button qqLoginButton=(Button)rootView.findViewById(R.id.login_qq);
		Button localLoginButton=(Button)rootView.findViewById(R.id.login_guest);
		qqLoginButton.setOnClickListener(new QqLoginClickListener(this));
		localLoginButton.setOnClickListener(new LocalLoginClickListener(this));
		dialogBuilder.setView(rootView);
		dialogBuilder.setNegativeButton(R.string.login_cancel, new DismissClickListener(this));
		loginDialog = dialogBuilder.create();
		
		handler=new MessageHandler(this);

	}
	
	@Override
	protected void onDestroy() {
		AdsMogoLayout.clear();
		
		if(bannerLayout!=null)
			bannerLayout.clearThread();
		// Turns off the handshake, drops every SmartFox event listener, then disconnects, all
		// before super.onDestroy.
		SmartFoxClient.getInstance().doHandShake(false, 0l);
		SmartFoxClient.getInstance().getSmartFox().removeAllEventListeners();
		SmartFoxClient.getInstance().getSmartFox().disconnect();
		super.onDestroy();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Only the first back-press event opens the exit prompt; returning true consumes it so the
		// default back handling never runs, and repeat events fall through to super.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			new AlertDialog.Builder(this)
					.setIcon(android.R.drawable.btn_star).setTitle("温馨提示")
					.setMessage("您是否要退出游戏？")
					.setPositiveButton("退出", new ExitConfirmClickListener(this))
					.setNegativeButton("取消", new CancelClickListener(this)).create().show();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	protected void onPause() {

		MobclickAgent.onPause(this);
		super.onPause();
	}

	protected void onResume() {

		MobclickAgent.onResume(this);
		super.onResume();
	}

	@Override
	public final void hideBanner() {
		handler.sendEmptyMessage(3);
	}

	@Override
	public final void showBanner() {
		handler.sendEmptyMessage(2);
	}

	public final void showFullScreenAd() {
		L.i("-----------------showFullScreenAD.");
		// Shows the interstitial only once it reports having started; otherwise it just logs.
		if (interstitialAd.getInterstitialAdStart()) {
			interstitialAd.showInterstitialAD();
		} else {
			L.i("adsMogoFull has not inited.");
		}
	}

	@Override
	public final void requestFullScreenAd() {
		// Code 5 makes MessageHandler call showFullScreenAd on the handler's thread.
		handler.sendEmptyMessage(5);
	}
	
	@Override
	public final void showLogin(ICallback callback){
		// Stored before code 4 is posted, so the callback is in place by the time a login button
		// can be clicked.
		this.authCallback=callback;
		handler.sendEmptyMessage(4);		
	}
	
}
