/*
 * Gives each test a fresh setting to act in: a running GameServer keyed with SIGN_KEY, the SDK's
 * static config and activity callbacks reset, and a bare Activity playing the game, whose SDK
 * callbacks collect in codes and data. Helpers then act as a player would: open login, type into
 * and click views found by resource name, register and log in. Server replies are handled on
 * worker threads and reach the UI through the main looper, so every wait idles that looper in a
 * loop until a condition holds or ten seconds pass.
 */
package com.gardatro.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.gardatro.sdk.engine.GardaTroCore;
import com.gardatro.sdk.interfaces.IGardaTroCallBack;
import com.gardatro.sdk.model.GardaTroConfig;
import com.gardatro.sdk.model.GardaTroGameSetting;
import com.gardatro.sdk.model.GardaTroResult;
import com.gardatro.sdk.model.GardaTroUser;
import com.gardatro.sdk.utils.GardaTroResourceUtil;
import com.gardatro.sdk.utils.GardaTroSharedPUtils;
import com.gardatro.sdk.utils.GardaTroUtils;
import com.gardatro.sdk.view.activity.GardaTroMainActivity;
import com.gardatro.sdk.view.activity.GardaTroPayActivity;
import com.gardatro.stubs.GameServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** The game's side under Robolectric: the server stand-in, an SDK set up fresh, and a player's hands. */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {
	/**
	 * Given to both the server and the game setting, so the signatures the SDK makes match the
	 * ones the server checks.
	 */
	static final String SIGN_KEY = "test-sign-key";
	/**
	 * Seeded from nanoTime modulo 100000 so names differ between runs. GameServer.start keeps one
	 * server per class loader, so accounts from earlier tests stay registered and a reused name
	 * would be refused.
	 */
	static final AtomicInteger SEQ = new AtomicInteger((int) (System.nanoTime() % 100000));

	protected GameServer server;
	protected Activity game;
	/**
	 * codes and data are parallel lists: entry i of each comes from the same callback, so tests
	 * find a code's data with codes.indexOf.
	 */
	protected final List<Integer> codes = new ArrayList<Integer>();
	protected final List<Object> data = new ArrayList<Object>();
	protected final IGardaTroCallBack gameCallBack = new IGardaTroCallBack() {
		public void callBack(int code, Object d) {
			codes.add(code);
			data.add(d);
		}
	};

	@Before
	public void setUpSdk() {
		server = GameServer.start(SIGN_KEY);
		GardaTroConfig.isInit = false;
		GardaTroConfig.isLogin = false;
		GardaTroConfig.isShowFloat = false;
		GardaTroConfig.isSupportLogout = true;
		GardaTroConfig.user = new GardaTroUser();
		GardaTroMainActivity.callBack = null;
		GardaTroPayActivity.callBack = null;
		// setup() takes the activity through create, start and resume, so it can start SDK
		// activities.
		game = Robolectric.buildActivity(Activity.class).setup().get();
	}

	protected GardaTroGameSDK sdk() {
		return GardaTroGameSDK.getInstance();
	}

	protected void initSdk() {
		GardaTroGameSetting setting = new GardaTroGameSetting();
		setting.setGameId("1001");
		setting.setSignKey(SIGN_KEY);
		sdk().init(game, setting, gameCallBack);
	}

	/** Builds the activity that the game (or the SDK) last started. */
	@SuppressWarnings("unchecked")
	protected <T extends Activity> T startedBy(Activity from) {
		// Each started intent is handed out once, so the caller must have started an activity
		// since the last call; otherwise intent is null.
		Intent intent = shadowOf(from).getNextStartedActivity();
		try {
			// The class comes from the intent's component, so one helper builds any activity; the
			// cast is unchecked, so a wrong T fails only where the caller assigns it.
			Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(cls, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	protected GardaTroMainActivity openLogin() {
		sdk().login(game);
		return startedBy(game);
	}

	/** Registers an account through the SDK's core, then forgets it, as a returning player's device would. */
	protected void register(String name, String pwd, String mobile) {
		final AtomicBoolean done = new AtomicBoolean();
		// The password goes through GardaTroUtils.md5 before the call.
		GardaTroCore.instance().registWithPasswordEncrypted(name, mobile, GardaTroUtils.md5(pwd),
				new GardaTroDelegate.CommonResult() {
					public void onComplete(GardaTroResult result, Bundle bundle) {
						// Only an OK result sets done, so a refused registration (a taken name,
						// say) fails in waitFor after ten seconds instead of passing.
						done.set(result.isOK());
					}
				});
		waitFor("registration", done::get);
		// Only the in-memory user is replaced; the account stays registered on the server.
		GardaTroConfig.user = new GardaTroUser();
	}

	/** Account login, the first screen once a name is saved. */
	protected GardaTroMainActivity accountLoginFor(String name) {
		GardaTroSharedPUtils.putString(game, "uname", name);
		GardaTroMainActivity main = openLogin();
		// Waiting for the login button ensures the fragment is laid out before anyone types into
		// it.
		waitForView(main, "ly_account_login_login");
		return main;
	}

	/** Logs a registered player in through account login and waits for the game to hear it. */
	protected void logInAs(String name, String pwd) {
		GardaTroMainActivity main = accountLoginFor(name);
		type(main, "ly_login_pwd", pwd);
		click(main, "ly_account_login_login");
		// codes is not cleared here, so a login code from earlier in the test would satisfy this
		// wait at once.
		waitForCode(GardaTroGameSDKStatusCode.CODE_LOGIN_SUCC);
	}

	/** Holds the server's answers while the step runs, then lets them in; fails if a worker thread dies on one. */
	protected void answerLater(Runnable step) {
		// Copy-on-write because the handler runs on worker threads while the test thread reads the
		// list.
		final List<Throwable> crashes = new CopyOnWriteArrayList<Throwable>();
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		// The default handler receives exceptions from any thread that has no handler of its own,
		// such as the SDK's request threads.
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
		try {
			// GameServer answers POST requests inside synchronized(this), so while this monitor is
			// held, replies to requests made by step wait until step returns.
			synchronized (server) {
				step.run();
			}
			letRepliesIn();
		} finally {
			// Restored in finally, even if step throws.
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
		// Comparing with an empty list puts any caught exceptions in the failure message.
		assertEquals(new ArrayList<Throwable>(), crashes);
	}

	/** Idles the main looper for half a second, so replies that are on their way can come in. */
	protected void letRepliesIn() {
		// 25 rounds of 20 ms is about 500 ms, idling after each sleep.
		for (int i = 0; i < 25; i++) {
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			idle();
		}
	}

	protected void idle() {
		// Runs the main looper's tasks that are due; results posted from request threads run only
		// here.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Idles the main looper until the condition holds (the HTTP replies come on worker threads). */
	protected void waitFor(String what, BooleanSupplier condition) {
		// Ten-second deadline. The looper is idled before each check, so a condition that a queued
		// main-thread task makes true is seen on the first pass.
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			idle();
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		fail("timed out waiting for " + what);
	}

	protected void waitForToast(final String text) {
		// Only the latest toast counts; if it already shows text from an earlier step, this
		// returns at once.
		waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	protected void waitForCode(final int code) {
		// A code received earlier in the test satisfies this at once, which is why tests clear
		// codes after logging in.
		waitFor("callback " + code, () -> codes.contains(code));
	}

	protected <V extends View> V view(Activity activity, String idName) {
		// Idling first commits pending fragment changes; a view that is not present gives null.
		idle();
		@SuppressWarnings("unchecked")
		V v = (V) activity.findViewById(GardaTroResourceUtil.getId(activity, idName));
		return v;
	}

	protected <V extends View> V waitForView(final Activity activity, final String idName) {
		// The id is looked up by name, so the view must exist in the activity's current layout.
		waitFor("view " + idName, () -> activity.findViewById(GardaTroResourceUtil.getId(activity, idName)) != null);
		return view(activity, idName);
	}

	protected void type(Activity activity, String idName, String text) {
		EditText edit = waitForView(activity, idName);
		edit.setText(text);
	}

	protected void click(Activity activity, String idName) {
		View v = waitForView(activity, idName);
		v.performClick();
		// performClick runs the listener at once; the idle then runs whatever the listener posted.
		idle();
	}

	protected String string(String name) {
		// Resolves the SDK's string by name in the game's context, so tests compare with the exact
		// text the SDK shows.
		return game.getString(GardaTroResourceUtil.getString(game, name));
	}

	protected static String uniqueName(String prefix) {
		return prefix + SEQ.incrementAndGet();
	}
}
