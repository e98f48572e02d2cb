/*
 * Runs the example game's screen and does the host's side of the SDK. onCreate hands this Activity
 * to the SDK singleton, then builds a setting from GAME_ID and a sign key. The key comes from the
 * launching Intent's signKey extra and falls back to SIGN_KEY. It then calls init with a callback
 * that prints every code and calls login only when init reports CODE_INIT_SUCC. The other
 * lifecycle methods and onActivityResult forward to the same SDK object. Start, resume and restart
 * forward after super; pause, stop and destroy forward before it.
 */
package com.gardatro.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.gardatro.sdk.GardaTroGameSDK;
import com.gardatro.sdk.GardaTroGameSDKStatusCode;
import com.gardatro.sdk.interfaces.IGardaTroCallBack;
import com.gardatro.sdk.model.GardaTroGameSetting;

import java.lang.reflect.Field;

/** A game's Activity doing the host's part: forwards its lifecycle, inits the SDK, then logs in. */
public class GameActivity extends Activity {
	public static final String GAME_ID = "1001";
	public static final String SIGN_KEY = "example-sign-key";
	public static final String EXTRA_SIGN_KEY = "signKey";

	private final GardaTroGameSDK sdk = GardaTroGameSDK.getInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sdk.onCreate(this);
		GardaTroGameSetting setting = new GardaTroGameSetting();
		setting.setGameId(GAME_ID);
		String key = getIntent().getStringExtra(EXTRA_SIGN_KEY);
		setting.setSignKey(key != null ? key : SIGN_KEY);
		sdk.init(this, setting, new IGardaTroCallBack() {
			public void callBack(int code, Object data) {
				System.out.println("callBack " + code + " " + codeName(code) + " " + data);
				if (code == GardaTroGameSDKStatusCode.CODE_INIT_SUCC) {
					sdk.login(GameActivity.this);
				}
			}
		});
	}

	/** The GardaTroGameSDKStatusCode constant's name for a code. */
	static String codeName(int code) {
		// Scans the status class's public fields by reflection and returns the name of the first
		// whose int value equals code; with no match, code 42 gives CODE_42.
		for (Field f : GardaTroGameSDKStatusCode.class.getFields()) {
			try {
				if (f.getInt(null) == code) {
					return f.getName();
				}
			} catch (IllegalAccessException e) {
				// public static ints only
			}
		}
		return "CODE_" + code;
	}

	@Override
	protected void onStart() {
		super.onStart();
		sdk.onStart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		sdk.onResume(this);
	}

	@Override
	protected void onPause() {
		sdk.onPause(this);
		super.onPause();
	}

	@Override
	protected void onStop() {
		sdk.onStop(this);
		super.onStop();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		sdk.onRestart(this);
	}

	@Override
	protected void onDestroy() {
		sdk.onDestroy(this);
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		sdk.onActivityResult(this, requestCode, resultCode, data);
	}
}
