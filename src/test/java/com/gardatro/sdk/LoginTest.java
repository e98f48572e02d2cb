/*
 * Drives the login screens of GardaTroMainActivity end to end against the test server. Results are
 * read from the game callback's recorded codes and data, from toasts and from shared preferences.
 * The tests cover init gating, server-driven length limits and their cache, account and guest
 * login, sign-up with the agreement check, forgot-password with the SMS code, and reuse of a saved
 * token. SdkTestBase helpers open screens, type, click and wait for codes, views and toasts. Every
 * test calls initSdk first except the one proving that login needs it.
 */
package com.gardatro.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.widget.CheckBox;
import android.widget.EditText;

import com.gardatro.sdk.model.GardaTroConfig;
import com.gardatro.sdk.model.GardaTroUser;
import com.gardatro.sdk.utils.GardaTroSharedPUtils;
import com.gardatro.sdk.view.activity.GardaTroMainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;


public class LoginTest extends SdkTestBase {

	@Test
	public void loginBeforeInitToasts() {
		// There is no initSdk here, so login must be refused with the not-initialized toast. idle
		// lets the toast that GardaTroToast posted to the main looper actually run.
		sdk().login(game);
		idle();
		assertEquals(string("ly_code_no_init"), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void limitsFromTheServerFillHintsAndCapsAndAreCached() {
		initSdk();
		GardaTroMainActivity main = openLogin();
		click(main, "ly_fast_join_login");
		EditText name = waitForView(main, "ly_login_phone");
		// Both hints are the tip texts from the server's limit answer.
		assertEquals("用户名长度为6-20位", name.getHint().toString());
		assertEquals("密码长度为6-20位", ((EditText) view(main, "ly_login_pwd")).getHint().toString());
		// 26 letters are typed but the field keeps 20, so the maximum length caps input rather
		// than only being shown.
		name.setText("abcdefghijklmnopqrstuvwxyz");
		assertEquals(20, name.getText().length());
		// The fetched tip is also saved under ly_user_limit, the cache that the next test falls
		// back on.
		assertEquals("用户名长度为6-20位", game.getSharedPreferences("ly_user_limit", Context.MODE_PRIVATE).getString("unameTip", ""));
		// the screens sit on the half-dark backdrop, in landscape by default
		assertEquals(0xcc000000, ((ColorDrawable) view(main, "ly_main_view").getBackground()).getColor());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.getRequestedOrientation());
	}

	@Test
	public void failedLimitFetchFallsBackToTheCache() {
		// Seeds the cache with a 4 to 8 name limit, then makes the next getUserLimit fail. Only
		// the cache can then supply the hint and the cap.
		game.getSharedPreferences("ly_user_limit", Context.MODE_PRIVATE).edit()
				.putString("unameTip", "cached name tip").putInt("unameLenMin", 4).putInt("unameLenMax", 8).commit();
		server.failNext("getUserLimit", "down");
		initSdk();
		GardaTroMainActivity main = openLogin();
		click(main, "ly_fast_join_login");
		EditText name = waitForView(main, "ly_login_phone");
		assertEquals("cached name tip", name.getHint().toString());
		// Ten letters are cut to the cached maximum of 8.
		name.setText("abcdefghij");
		assertEquals(8, name.getText().length());
	}

	@Test
	public void accountLoginReportsTheUserToTheGame() {
		String name = uniqueName("player");
		initSdk();
		// The account login screen opens with the registered name already filled in, as the next
		// assertion checks.
		register(name, "secret123", "");
		GardaTroMainActivity main = accountLoginFor(name);
		assertEquals(name, ((EditText) view(main, "ly_login_phone")).getText().toString());
		type(main, "ly_login_pwd", "secret123");
		click(main, "ly_account_login_login");
		waitForCode(GardaTroGameSDKStatusCode.CODE_LOGIN_SUCC);

		assertTrue(GardaTroConfig.isLogin);
		// data lines up with codes, so the payload at the login-success index is the logged-in
		// user.
		assertEquals(name, ((GardaTroUser) data.get(codes.indexOf(GardaTroGameSDKStatusCode.CODE_LOGIN_SUCC))).getUserName());
		// The token is persisted, which is what lets a later openLogin log in without the
		// password.
		assertEquals(GardaTroConfig.user.getToken(), GardaTroSharedPUtils.getString(game, "token", ""));
		waitFor("the login screen to close", main::isFinishing);
	}

	@Test
	public void accountLoginRefusesBadInput() {
		String name = uniqueName("player");
		initSdk();
		register(name, "secret123", "");
		GardaTroMainActivity main = accountLoginFor(name);
		// Three refusals in order. A wrong password gets the server's error text, then a
		// 5-character password and an empty name are refused with their length tips.
		type(main, "ly_login_pwd", "wrongpass");
		click(main, "ly_account_login_login");
		waitForToast("用户名或密码错误");

		type(main, "ly_login_pwd", "short");
		click(main, "ly_account_login_login");
		waitForToast("密码长度为6-20位");
		type(main, "ly_login_phone", "");
		click(main, "ly_account_login_login");
		waitForToast("用户名长度为6-20位");
		// None of the attempts may log in or report success to the game.
		assertFalse(GardaTroConfig.isLogin);
		assertFalse(codes.contains(GardaTroGameSDKStatusCode.CODE_LOGIN_SUCC));
	}

	@Test
	public void guestFromAccountLoginGetsAVisitorAccount() {
		initSdk();
		GardaTroMainActivity main = accountLoginFor("someone1");
		// The guest button yields a trial account whose generated name starts with ly.
		click(main, "ly_account_login_guest_login");
		waitForCode(GardaTroGameSDKStatusCode.CODE_LOGIN_SUCC);
		assertTrue(GardaTroConfig.user.getUserName().startsWith("ly"));
		assertTrue(GardaTroConfig.user.isTrial());
	}

	@Test
	public void guestFromFastJoinShowsWelcomeThatClosesItself() {
		initSdk();
		GardaTroMainActivity main = openLogin();
		click(main, "ly_fast_join_login");
		// Goes into fast join's login page and back, so the guest button is pressed on the
		// fast-join screen.
		click(main, "ly_login_back");
		click(main, "ly_fast_join_btn");
		waitForCode(GardaTroGameSDKStatusCode.CODE_LOGIN_SUCC);
		android.widget.TextView welcome = waitForView(main, "ly_welcome_welcome_text");
		assertTrue(welcome.getText().toString().startsWith(GardaTroConfig.user.getUserName()));
		assertFalse(main.isFinishing());
		// The welcome is still up right after login, and after three seconds of main-looper time
		// the activity is finishing.
		org.robolectric.shadows.ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
		assertTrue(main.isFinishing());
	}

	@Test
	public void signUpNeedsTheAgreementThenLogsIn() {
		initSdk();
		GardaTroMainActivity main = openLogin();
		click(main, "ly_fast_join_sign");
		// Visits the agreement page and returns before filling in the form.
		click(main, "ly_sign_agreement_text");
		waitForView(main, "ly_agreement_text");
		click(main, "ly_agreement_back");
		CheckBox agree = waitForView(main, "ly_sign_agreement_check_box");
		// With the box unchecked, sign-up is refused with the agreement toast. Checking it lets
		// the same form register and log in.
		agree.setChecked(false);
		String name = uniqueName("newbie");
		type(main, "ly_signin_phone", name);
		type(main, "ly_signin_pwd", "secret123");
		click(main, "ly_sign_sign");
		waitForToast(string("ly_sign_uncheck_agreement"));

		agree.setChecked(true);
		click(main, "ly_sign_sign");
		waitForCode(GardaTroGameSDKStatusCode.CODE_LOGIN_SUCC);
		// The new account also brings the ly_unbind_tip toast, and its name is saved under uname.
		waitForToast(string("ly_unbind_tip"));
		assertEquals(name, GardaTroSharedPUtils.getString(game, "uname", ""));
	}

	@Test
	public void forgotPasswordResetsWithTheSmsCode() {
		String name = uniqueName("forgot");
		initSdk();
		// Registered with a phone number, which the forgot-password flow below sends its code for.
		register(name, "oldpass1", "13800138000");
		// An expired login: the stale token stays held while account login opens.
		GardaTroSharedPUtils.putString(game, "token", "stale-token");
		GardaTroMainActivity main = accountLoginFor(name);
		waitForToast("登录已失效,请重新登录");
		click(main, "ly_account_login_forgetpwd");
		type(main, "ly_ver_phone", name);
		click(main, "ly_obtain_ver_code_btn");
		waitForToast(string("ly_forget_pwd_send_verification_code_suc"));
		// Types a code that is certain to differ from the real one: 111111 if the server's code is
		// 000000, otherwise 000000. This makes the wrong-code toast certain.
		type(main, "ly_ver_vercode", "000000".equals(server.smsCode(name)) ? "111111" : "000000");
		click(main, "ly_ver_next_step");
		waitForToast("验证码错误");

		// The real code passes and the new password is set. ForgetResetResultRunnable's two back
		// presses then land on account login, where the new password logs in.
		type(main, "ly_ver_vercode", server.smsCode(name));
		click(main, "ly_ver_next_step");
		type(main, "ly_inputpwd_pwd", "newpass1");
		click(main, "ly_inputpwd_finish");
		waitForToast(string("ly_reset_pwd_success"));
		type(main, "ly_login_pwd", "newpass1");
		click(main, "ly_account_login_login");
		waitForCode(GardaTroGameSDKStatusCode.CODE_LOGIN_SUCC);
	}

	@Test
	public void savedTokenLogsInAndStaleTokenFallsBackToAccountLogin() {
		String name = uniqueName("back");
		initSdk();
		register(name, "secret123", "");
		logInAs(name, "secret123");
		// Clearing codes makes the next waitForCode wait for a new success rather than match the
		// earlier one.
		codes.clear();

		// With a valid saved token, opening login logs in by itself.
		GardaTroMainActivity again = openLogin();
		waitForCode(GardaTroGameSDKStatusCode.CODE_LOGIN_SUCC);
		assertEquals(name, GardaTroConfig.user.getUserName());

		// A token the server does not know sends the flow to account login with the expired-login
		// toast.
		GardaTroSharedPUtils.putString(game, "token", "stale-token");
		GardaTroMainActivity stale = openLogin();
		waitForView(stale, "ly_account_login_login");
		waitForToast("登录已失效,请重新登录");
	}
}
