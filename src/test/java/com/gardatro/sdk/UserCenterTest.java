/*
 * Tests the SDK's float button and user center as a player meets them, against the GameServer.
 * Each test inits the SDK and logs in, as a registered account or a guest, through the real
 * screens, then opens GardaTroMainActivity with FLAG_FLOATCLICK and drives binding, password
 * change and logout by view ids. Results are read from toasts, from the fragment in ly_main_view,
 * from GardaTroConfig and from the codes the game callback got; logIn clears those, so later waits
 * see only the step under test. SMS codes are read back from the server with smsCode.
 */
package com.gardatro.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.gardatro.sdk.model.GardaTroConfig;
import com.gardatro.sdk.service.GardaTroFloatService;
import com.gardatro.sdk.utils.GardaTroResourceUtil;
import com.gardatro.sdk.utils.GardaTroSharedPUtils;
import com.gardatro.sdk.view.activity.GardaTroMainActivity;
import com.gardatro.sdk.view.fragment.user.GardaTroAccountLoginFragment;
import com.gardatro.sdk.view.fragment.user.GardaTroBindFragment;
import com.gardatro.sdk.view.fragment.user.GardaTroGuestBindFragment;
import com.gardatro.sdk.view.fragment.user.GardaTroResetPwdFragment;
import com.gardatro.sdk.view.fragment.user.GardaTroUserCenterFragment;
import com.gardatro.sdk.weight.FloatView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.concurrent.TimeUnit;

public class UserCenterTest extends SdkTestBase {
	/**
	 * The password of every account these tests register; guest binds set "newpass1" instead.
	 */
	static final String PWD = "secret123";

	/** Logs a registered user (or a guest, for a null name) in through the SDK's screens. */
	private void logIn(String name) {
		initSdk();
		if (name == null) {
			// The saved name "someone1" only makes account login the first screen so its guest
			// button can be tapped; no such account is needed.
			click(accountLoginFor("someone1"), "ly_account_login_guest_login");
			waitForCode(GardaTroGameSDKStatusCode.CODE_LOGIN_SUCC);
		} else {
			logInAs(name, PWD);
		}
		// Both lists are cleared together so they stay aligned, and the login code can't satisfy a
		// later waitForCode.
		codes.clear();
		data.clear();
	}

	private String registered() {
		String name = uniqueName("longplayer");
		// The SDK is initialised before register uses its core; logIn initialises it again before
		// opening login.
		initSdk();
		register(name, PWD, "");
		logIn(name);
		return name;
	}

	/** The user center as the float button's tap opens it. */
	private GardaTroMainActivity openUserCenter() {
		// Built directly with the same extra that the float button's tap puts in its intent, so
		// tests reach the user center without the float service.
		Intent intent = new Intent(game, GardaTroMainActivity.class).putExtra(GardaTroMainActivity.ACTION,
				GardaTroMainActivity.FLAG_FLOATCLICK);
		GardaTroMainActivity main = Robolectric.buildActivity(GardaTroMainActivity.class, intent).setup().get();
		// The username field appears only once the user center is on screen.
		waitForView(main, "ly_user_center_username");
		return main;
	}

	/** Guest bind from the user center, up to a new password typed but not yet sent. */
	private void guestBindTyped(GardaTroMainActivity main, String phone, String name) {
		// For a guest this entry opens guest bind rather than the registered user's bind screen.
		click(main, "ly_user_center_bind_or_change");
		type(main, "ly_ver_phone", phone);
		click(main, "ly_obtain_ver_code_btn");
		// The send must be answered before smsCode is read, because the server stores the code
		// only when it handles that request.
		waitForToast(string("ly_forget_pwd_send_verification_code_suc"));
		type(main, "ly_ver_vercode", server.smsCode(phone));
		// Verifying the code gives the user a vToken, which the final request uses.
		click(main, "ly_ver_next_step");
		// On this screen the ly_login_phone field takes the new account's name.
		type(main, "ly_login_phone", name);
		type(main, "ly_inputpwd_pwd", "newpass1");
	}

	private Fragment screen(GardaTroMainActivity main) {
		idle();
		// The fragment in the ly_main_view container is the visible screen; idling first commits
		// pending transactions.
		return main.getSupportFragmentManager().findFragmentById(GardaTroResourceUtil.getId(main, "ly_main_view"));
	}

	/** Visibility of the guest icon, bind, change-password and logout entries: 0 visible, 4 invisible, 8 gone. */
	private String entries(GardaTroMainActivity main) {
		// For example "4 0 0 0" means guest icon invisible and bind, change-password and logout
		// visible.
		StringBuilder shown = new StringBuilder();
		for (String id : new String[] {"guest_icon", "bind_or_change", "change_pwd", "logout"}) {
			shown.append(view(main, "ly_user_center_" + id).getVisibility()).append(id.equals("logout") ? "" : " ");
		}
		return shown.toString();
	}

	private void touch(View v, int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		// Down time and event time are the same, and metaState is 0.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
	}

	private ShadowApplication app() {
		// The shadow records started and stopped services and activities in queues; each getNext
		// call takes one out, and gives null when none is left.
		return shadowOf((Application) RuntimeEnvironment.getApplication());
	}

	@Test
	public void floatButtonFollowsTheGameAndOpensTheUserCenter() {
		initSdk();
		// Before login, showFloat only shows the no-login toast and starts no service.
		sdk().showFloat(game);
		idle();
		assertEquals(string("ly_code_no_login"), ShadowToast.getTextOfLatestToast());
		assertNull(app().getNextStartedService());

		logIn(null);
		sdk().showFloat(game);
		Intent start = app().getNextStartedService();
		assertEquals(GardaTroFloatService.class.getName(), start.getComponent().getClassName());
		// The service is not run on its own; create() runs its onCreate, which adds the FloatView
		// to the window manager.
		ServiceController<GardaTroFloatService> service = Robolectric.buildService(GardaTroFloatService.class, start).create();
		WindowManager wm = (WindowManager) game.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		ShadowWindowManagerImpl windows = Shadow.extract(wm);
		// The view added last is taken as the float button.
		FloatView button = (FloatView) windows.getViews().get(windows.getViews().size() - 1);
		assertNotNull(button.getDrawable());
		// The button uses the SDK's static windowParams, so moving it changes that shared object.
		assertSame(GardaTroGameSDK.windowParams, button.getLayoutParams());

		// A drag from x 10 to x 110 must leave windowParams.x at 100 and must not open anything.
		touch(button, MotionEvent.ACTION_DOWN, 10, 10);
		touch(button, MotionEvent.ACTION_MOVE, 110, 10);
		touch(button, MotionEvent.ACTION_UP, 110, 10);
		assertEquals(100, GardaTroGameSDK.windowParams.x);
		assertNull(app().getNextStartedActivity());

		// A move of 2 by 1 pixels counts as a tap and starts the main activity with
		// FLAG_FLOATCLICK.
		touch(button, MotionEvent.ACTION_DOWN, 20, 20);
		touch(button, MotionEvent.ACTION_UP, 22, 21);
		Intent tap = app().getNextStartedActivity();
		assertEquals(GardaTroMainActivity.FLAG_FLOATCLICK, tap.getIntExtra(GardaTroMainActivity.ACTION, 0));
		GardaTroMainActivity center = Robolectric.buildActivity(GardaTroMainActivity.class, tap).setup().get();
		assertTrue(screen(center) instanceof GardaTroUserCenterFragment);

		// onStop stops the service and onRestart starts it again; once hideFloat clears
		// isShowFloat, onRestart starts nothing.
		sdk().onStop(game);
		assertEquals(GardaTroFloatService.class.getName(), app().getNextStoppedService().getComponent().getClassName());
		sdk().onRestart(game);
		assertNotNull(app().getNextStartedService());
		sdk().hideFloat(game);
		assertNotNull(app().getNextStoppedService());
		assertFalse(GardaTroConfig.isShowFloat);
		sdk().onRestart(game);
		assertNull(app().getNextStartedService());
		sdk().showFloat(game);
		// onDestroy stops the service and also clears isShowFloat.
		sdk().onDestroy(game);
		assertNotNull(app().getNextStoppedService());
		assertFalse(GardaTroConfig.isShowFloat);
		// Destroying the service removes the button from the window manager.
		service.destroy();
		assertFalse(windows.getViews().contains(button));
	}

	@Test
	public void userCenterShowsTheUserAndItsEntriesAndCloses() {
		String name = registered();
		GardaTroMainActivity main = openUserCenter();
		TextView shown = view(main, "ly_user_center_username");
		// A long name is shortened to its first five and last five characters: "longplayer42318"
		// would show as "longp...42318".
		assertEquals(name.substring(0, 5) + "..." + name.substring(name.length() - 5), shown.getText().toString());
		// A registered user without a phone: guest icon invisible, the other three entries
		// visible.
		assertEquals("4 0 0 0", entries(main));
		// The id's spelling "colse" is used as it stands in the layout.
		click(main, "ly_user_center_colse");
		assertTrue(main.isFinishing());
	}

	@Test
	public void bindPhoneSetsTheMobile() {
		registered();
		GardaTroMainActivity main = openUserCenter();
		click(main, "ly_user_center_bind_or_change");
		// Ten digits are refused with a toast before any request goes out.
		type(main, "ly_ver_phone", "1391234567");
		click(main, "ly_obtain_ver_code_btn");
		waitForToast(string("ly_sign_invaild_phone"));

		String phone = "13912345678";
		type(main, "ly_ver_phone", phone);
		click(main, "ly_obtain_ver_code_btn");
		waitForToast(string("ly_forget_pwd_send_verification_code_suc"));
		Button obtain = view(main, "ly_obtain_ver_code_btn");
		// After a send the button counts down from 60 and stays disabled.
		assertEquals("60", obtain.getText().toString());
		assertFalse(obtain.isEnabled());
		type(main, "ly_ver_vercode", server.smsCode(phone));
		click(main, "ly_ver_next_step");
		waitForToast(string("ly_user_center_bind_phone_success"));
		assertEquals(phone, GardaTroConfig.user.getMobile());
		assertTrue(screen(main) instanceof GardaTroUserCenterFragment);
		// With a phone bound, the bind entry is gone.
		assertEquals(View.GONE, view(main, "ly_user_center_bind_or_change").getVisibility());
	}

	@Test
	public void guestBindMakesAnAccountThatLogsIn() {
		logIn(null);
		GardaTroMainActivity main = openUserCenter();
		String phone = "15012345678";
		String name = uniqueName("bound");
		guestBindTyped(main, phone, name);
		// The vToken from code verification is stored before the finish button is pressed.
		assertTrue(GardaTroConfig.user.getvToken().length() > 0);
		click(main, "ly_inputpwd_finish");
		waitForToast(string("ly_user_center_bind_phone_success"));
		// Binding a guest ends with a logout reported to the game and account login showing the
		// new name.
		waitForCode(GardaTroGameSDKStatusCode.CODE_LOGOUT_SUCC);
		assertFalse(GardaTroConfig.isLogin);

		assertTrue(screen(main) instanceof GardaTroAccountLoginFragment);
		assertEquals(name, ((EditText) view(main, "ly_login_phone")).getText().toString());
		type(main, "ly_login_pwd", "newpass1");
		click(main, "ly_account_login_login");
		waitForCode(GardaTroGameSDKStatusCode.CODE_LOGIN_SUCC);
		// The new name and password log in, and the server reports the bound phone.
		assertEquals(name, GardaTroConfig.user.getUserName());
		assertEquals(phone, GardaTroConfig.user.getMobile());
	}

	@Test
	public void guestBindLeftBeforeItsAnswerComesStaysQuiet() {
		logIn(null);
		final GardaTroMainActivity main = openUserCenter();
		guestBindTyped(main, "15012345679", uniqueName("bound"));
		// The finish request's reply is held until back has been pressed, so it arrives after the
		// player has left that screen.
		answerLater(() -> {
			click(main, "ly_inputpwd_finish");
			main.onBackPressed();
		});
		assertTrue(screen(main) instanceof GardaTroGuestBindFragment);
		// The late reply neither reports a logout nor crashes a worker thread (answerLater checks
		// the second).
		assertFalse(codes.contains(GardaTroGameSDKStatusCode.CODE_LOGOUT_SUCC));
	}

	@Test
	public void changePasswordLogsOutAndOnlyTheNewOneWorks() {
		String name = registered();
		GardaTroMainActivity main = openUserCenter();
		click(main, "ly_user_center_change_pwd");
		type(main, "ly_resetpwd_old", PWD);
		type(main, "ly_resetpwd_new", "newpass1");
		// A repeat that differs from the new password is refused on the screen with a toast.
		type(main, "ly_resetpwd_repeat_new", "newpass2");
		click(main, "ly_resetpwd_finish");
		waitForToast(string("ly_reset_pwd_different_pwd"));

		type(main, "ly_resetpwd_repeat_new", "newpass1");
		click(main, "ly_resetpwd_finish");
		waitForToast(string("ly_reset_pwd_success"));
		// A successful change logs the player out and returns to account login with the name
		// filled in.
		waitForCode(GardaTroGameSDKStatusCode.CODE_LOGOUT_SUCC);
		assertTrue(screen(main) instanceof GardaTroAccountLoginFragment);
		assertEquals(name, ((EditText) view(main, "ly_login_phone")).getText().toString());
		type(main, "ly_login_pwd", PWD);
		click(main, "ly_account_login_login");
		// The old password is now refused by the server, whose error message is toasted.
		waitForToast("用户名或密码错误");
		type(main, "ly_login_pwd", "newpass1");
		click(main, "ly_account_login_login");
		waitForCode(GardaTroGameSDKStatusCode.CODE_LOGIN_SUCC);
	}

	@Test
	public void guestTappingChangePasswordIsGuidedToGuestBind() {
		logIn(null);
		GardaTroMainActivity main = openUserCenter();
		// A guest's change-password entry shows a guide whose button leads to guest bind.
		view(main, "ly_user_center_change_pwd").performClick();
		click(main, "ly_guide_bind_btn");
		assertTrue(screen(main) instanceof GardaTroGuestBindFragment);
	}

	@Test
	public void userCenterLogoutReportsAndLetsAnotherAccountIn() {
		String other = uniqueName("other");
		initSdk();
		// A second account is registered first, so logout can be followed by a login as someone
		// else.
		register(other, PWD, "");
		registered();
		GardaTroMainActivity main = openUserCenter();
		click(main, "ly_user_center_logout");
		waitForCode(GardaTroGameSDKStatusCode.CODE_LOGOUT_SUCC);
		assertFalse(GardaTroConfig.isLogin);
		// Logout also clears the token saved in shared preferences.
		assertEquals("", GardaTroSharedPUtils.getString(game, "token", ""));
		assertTrue(screen(main) instanceof GardaTroAccountLoginFragment);
		type(main, "ly_login_phone", other);
		type(main, "ly_login_pwd", PWD);
		click(main, "ly_account_login_login");
		waitForCode(GardaTroGameSDKStatusCode.CODE_LOGIN_SUCC);
		assertEquals(other, GardaTroConfig.user.getUserName());
	}

	@Test
	public void logoutReportsSuccessOrTheServersError() {
		initSdk();
		sdk().logout(game);
		// Before login, logout only toasts and reports nothing.
		idle();
		assertEquals(string("ly_code_no_login"), ShadowToast.getTextOfLatestToast());

		registered();
		sdk().logout(game);
		// A progress dialog shows while the logout request runs and closes when it is answered.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		waitForCode(GardaTroGameSDKStatusCode.CODE_LOGOUT_SUCC);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(GardaTroConfig.isLogin);
		assertEquals("", GardaTroSharedPUtils.getString(game, "token", ""));

		registered();
		// The next logout is answered with errno 1001 and this message; the SDK passes the message
		// as the callback data and stays logged in.
		server.failNext("logout", "服务繁忙");
		sdk().logout(game);
		waitForCode(GardaTroGameSDKStatusCode.CODE_LOGOUT_ERR);
		assertEquals("服务繁忙", data.get(codes.indexOf(GardaTroGameSDKStatusCode.CODE_LOGOUT_ERR)));
		assertTrue(GardaTroConfig.isLogin);
	}

	@Test
	public void entriesFollowTheAccount() {
		// No init or login: the user's fields are set directly and updateUserInfo redraws the
		// entries from them.
		GardaTroConfig.user.setUserName("ly12345678");
		GardaTroConfig.isSupportLogout = false;
		GardaTroMainActivity main = openUserCenter();
		// A name like "ly12345678" gets the guest layout: icon and bind visible; change-password
		// gone, and logout gone because isSupportLogout is false.
		assertEquals("0 0 8 8", entries(main));
		GardaTroUserCenterFragment center = (GardaTroUserCenterFragment) screen(main);
		GardaTroConfig.user.setFlag(1);
		center.updateUserInfo();
		// flag 1 hides the bind entry.
		assertEquals("0 8 8 8", entries(main));
		GardaTroConfig.user.setFlag(0);
		GardaTroConfig.user.setMobile("13800138000");
		GardaTroConfig.user.setUserName("abcdefghijk");
		center.updateUserInfo();
		// A non-guest name with a mobile: icon invisible, bind gone, change-password visible; the
		// 11-character name is shown whole.
		assertEquals("4 8 0 8", entries(main));
		assertEquals("abcdefghijk", ((TextView) view(main, "ly_user_center_username")).getText().toString());
	}

	/** Both bind screens (a registered user's and a guest's) keep their own phone rule and countdown. */
	@Test
	public void bindScreensCheckThePhoneAndEndTheCountdown() {
		initSdk();
		GardaTroConfig.user.setUid("1");
		Class<?>[] screens = {GardaTroBindFragment.class, GardaTroGuestBindFragment.class};
		// The name alone picks the screen: "abcdefgh" opens the registered user's bind screen,
		// "ly00000001" the guest's.
		String[] users = {"abcdefgh", "ly00000001"};
		for (int i = 0; i < 2; i++) {
			GardaTroConfig.user.setUserName(users[i]);
			GardaTroMainActivity main = openUserCenter();
			click(main, "ly_user_center_bind_or_change");
			assertEquals(screens[i], screen(main).getClass());
			String good = "13012345678 14512345678 14712345678 15912345678 17012345678 18912345678";
			// Eleven-digit numbers starting 120, 146, 154, 174 or 184 toast the invalid-phone text
			// as soon as they are typed; those starting 130, 145, 147, 159, 170 or 189 toast
			// nothing.
			for (String phone : ("12012345678 14612345678 15412345678 17412345678 18412345678 " + good).split(" ")) {
				// Reset so a null latest toast means the number typed just now raised none.
				ShadowToast.reset();
				type(main, "ly_ver_phone", phone);
				idle();
				// The phone is the assertion message, so a failure names the number.
				assertEquals(phone, good.contains(phone) ? null : string("ly_sign_invaild_phone"), ShadowToast.getTextOfLatestToast());
			}
			click(main, "ly_obtain_ver_code_btn");
			waitForToast(string("ly_forget_pwd_send_verification_code_suc"));
			// Moving the main looper on 61 seconds runs out the 60-second countdown.
			ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
			Button obtain = view(main, "ly_obtain_ver_code_btn");
			assertEquals(string("ly_forget_pwd_re_send"), obtain.getText().toString());
			assertTrue(obtain.isEnabled());
		}
	}

	@Test
	public void serverRefusalsToastAndKeepTheScreen() {
		registered();
		GardaTroMainActivity main = openUserCenter();
		click(main, "ly_user_center_bind_or_change");
		String phone = "13712345678";
		type(main, "ly_ver_phone", phone);
		// The next sendBindSms is answered with errno 1001 and this message.
		server.failNext("sendBindSms", "发送太频繁");
		click(main, "ly_obtain_ver_code_btn");
		waitForToast("发送太频繁");
		Button obtain = view(main, "ly_obtain_ver_code_btn");
		// A refused send starts no countdown: the button offers resend and stays enabled.
		assertEquals(string("ly_forget_pwd_re_send"), obtain.getText().toString());
		assertTrue(obtain.isEnabled());
		click(main, "ly_obtain_ver_code_btn");
		waitForToast(string("ly_forget_pwd_send_verification_code_suc"));
		// Picks a code that surely differs from the one the server sent.
		type(main, "ly_ver_vercode", "000000".equals(server.smsCode(phone)) ? "111111" : "000000");
		click(main, "ly_ver_next_step");
		waitForToast("验证码错误");
		assertTrue(screen(main) instanceof GardaTroBindFragment);
		// A wrong code keeps the bind screen and binds no mobile.
		assertFalse(GardaTroConfig.user.hasBindMobile());

		click(main, "ly_ver_back");
		click(main, "ly_user_center_change_pwd");
		type(main, "ly_resetpwd_old", "wrongold1");
		type(main, "ly_resetpwd_new", "newpass1");
		type(main, "ly_resetpwd_repeat_new", "newpass1");
		click(main, "ly_resetpwd_finish");
		// A wrong old password is refused by the server, and the screen stays.
		waitForToast("原密码错误");
		assertTrue(screen(main) instanceof GardaTroResetPwdFragment);
		// None of these refusals reached the game's callback.
		assertTrue(codes.isEmpty());
	}
}
