/*
 * Runs the payment flow end to end. A login comes first, as a guest or as a registered player with
 * a phone. Then GardaTroPayActivity gets its channel list from the test server, channels are
 * tapped, and the Alipay and NowPay plug-ins run with paid flags that tests set and unpaid resets.
 * Started activities are drained so each check sees only its own starts. The switch screen is
 * built directly with payChannel=tencent and a rebate.
 */
package com.gardatro.sdk;

import static com.gardatro.sdk.GardaTroGameSDKStatusCode.CODE_LOGIN_SUCC;
import static com.gardatro.sdk.GardaTroGameSDKStatusCode.CODE_PAY_ERR;
import static com.gardatro.sdk.GardaTroGameSDKStatusCode.CODE_PAY_SUCC;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.gardatro.sdk.adapter.GardaTroPayListAdapter;
import com.gardatro.sdk.model.GardaTroPayInfo;
import com.gardatro.sdk.utils.GardaTroResourceUtil;
import com.gardatro.sdk.view.activity.GardaTroMainActivity;
import com.gardatro.sdk.view.activity.GardaTroPayActivity;
import com.nowpay.plugin.NowPayActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class PayTest extends SdkTestBase {
	/**
	 * ZFB and NOWPAY index grid positions, so they hold only while the server keeps that channel
	 * order.
	 */
	private static final int ZFB = 0, NOWPAY = 1; // the server's channel order

	@After
	public void unpaid() {
		// Resets both static paid flags so a paid flag set by one test cannot leak into the next.
		PayTask.setPaid(false);
		NowPayActivity.setPaid(false);
	}

	/** Logs in through the SDK's screens: a guest (flag 0), or a registered player with a bound mobile (flag 1). */
	private void login(boolean boundMobile) {
		initSdk();
		if (boundMobile) {
			String name = uniqueName("payer");
			register(name, "secret123", "13800138000");
			logInAs(name, "secret123");
		} else {
			// A guest is made with the fast-join button on the first login screen.
			click(openLogin(), "ly_fast_join_btn");
			waitForCode(CODE_LOGIN_SUCC);
		}
		// Drops the activities started during login so later checks see only the payment's starts.
		forgetStarted();
	}

	/** Robolectric keeps two app-wide lists of started activities (plain and for result): empties both. */
	private void forgetStarted() {
		// Each pass removes one entry. Because of ||, the for-result list is read only once the
		// plain list is empty, and the loop ends when both return null.
		while (shadowOf(game).getNextStartedActivity() != null || shadowOf(game).getNextStartedActivityForResult() != null) {
			// drained
		}
	}

	private static GardaTroPayInfo info(int cents) {
		// The amount is in cents: 600 shows as 6.0 and 1000 as 10.0 on the screens below.
		return new GardaTroPayInfo(cents, "https://game.example/notify", "g1", "60 gems", 1, 0);
	}

	/** The game pays; the balance screen fetches the balance and opens the pay screen with its channels. */
	private GardaTroPayActivity pay(GardaTroPayInfo info) {
		sdk().pay(game, info);
		final GardaTroPayActivity pay = startedBy(game);
		// The pay start is dropped once built, so it does not show up in later started-activity
		// checks.
		forgetStarted();
		// The grid gets its adapter only once the channel list has arrived, so this waits for the
		// server round trip.
		waitFor("channels", () -> {
			GridView grid = pay.findViewById(GardaTroResourceUtil.getId(pay, "ly_pay_cp_list"));
			return grid != null && grid.getAdapter() != null;
		});
		return pay;
	}

	private void tap(GardaTroPayActivity pay, int position) {
		GridView grid = view(pay, "ly_pay_cp_list");
		// performItemClick with a freshly made row view acts as a user tap on that channel.
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
	}

	private Object payResult(int code) {
		waitForCode(code);
		// data is indexed like codes, so this is the payload sent with that code.
		return data.get(codes.indexOf(code));
	}

	/** Lets a payment that should not have started catch up, then checks that the game heard once. */
	private void assertOnePayResult() {
		letRepliesIn();
		// Counts the callbacks after the last login success; exactly one pay result may follow it.
		assertEquals(1, codes.size() - codes.lastIndexOf(CODE_LOGIN_SUCC) - 1);
	}

	/** The switch screen, as started with payChannel=tencent; its callback is the game's. */
	private GardaTroPayActivity switchScreen(GardaTroPayInfo info, int rebate) {
		// Built directly rather than through sdk().pay, so the game callback is set on the static
		// field by hand.
		Intent intent = new Intent(game, GardaTroPayActivity.class)
				.putExtra("info", info).putExtra("payChannel", "tencent").putExtra("rebate", rebate);
		GardaTroPayActivity.callBack = gameCallBack;
		GardaTroPayActivity pay = Robolectric.buildActivity(GardaTroPayActivity.class, intent).setup().get();
		idle();
		return pay;
	}

	/** Waits for the NowPay plug-in to be started, runs it, and hands its answer back to the pay screen. */
	private Intent runNowPay(GardaTroPayActivity pay) {
		final ShadowActivity shadow = shadowOf(pay);
		final List<ShadowActivity.IntentForResult> started = new ArrayList<>();
		waitFor("NowPay plug-in", () -> {
			// Polls the for-result list until the plug-in start appears and keeps it. add returns
			// true, which ends the wait.
			ShadowActivity.IntentForResult next = shadow.getNextStartedActivityForResult();
			return next != null && started.add(next);
		});
		Intent intent = started.get(0).intent;
		// Without this, the plain list would still hold the start, and the later
		// getNextStartedActivity null checks would fail.
		shadow.getNextStartedActivity(); // the same start, in the other list
		assertEquals(NowPayActivity.class.getName(), intent.getComponent().getClassName());
		// The plug-in finishes during its own setup, so its result code and intent are ready.
		// receiveResult hands them to the pay screen's onActivityResult.
		NowPayActivity plugin = Robolectric.buildActivity(NowPayActivity.class, intent).setup().get();
		assertTrue(plugin.isFinishing());
		shadow.receiveResult(intent, shadowOf(plugin).getResultCode(), shadowOf(plugin).getResultIntent());
		return intent;
	}

	@Test
	public void payIsRefusedBeforeLoginAndWithoutCallbackUrl() {
		initSdk();
		// Before login, pay is refused with a toast only. After login, an empty callback URL is
		// refused with the param-error toast. Neither case starts a screen or reports a pay error.
		sdk().pay(game, info(600));
		waitForToast(string("ly_code_no_login"));
		login(false);
		GardaTroPayInfo noUrl = info(600);
		noUrl.setCallbackUrl("");
		sdk().pay(game, noUrl);
		waitForToast(string("ly_code_param_err"));
		assertNull(shadowOf(game).getNextStartedActivity());
		assertFalse(codes.contains(CODE_PAY_ERR));
	}

	@Test
	public void payScreenShowsAmountAndServerChannelsAndCloseCancels() {
		login(false);
		GardaTroPayActivity pay = pay(info(600));
		// 600 cents shows as 6.0, and the grid holds the two channels the server sent.
		assertEquals("6.0", ((TextView) view(pay, "ly_pay_sum_money")).getText().toString());
		GridView grid = view(pay, "ly_pay_cp_list");
		assertEquals(2, grid.getAdapter().getCount());
		TextView second = grid.getAdapter().getView(NOWPAY, null, grid).findViewById(GardaTroResourceUtil.getId(pay, "ly_pay_type"));
		assertEquals("现在支付", second.getText().toString());
		// An adapter built from a one-name array shows just that name, which checks the adapter
		// apart from the server list.
		GardaTroPayListAdapter named = new GardaTroPayListAdapter(pay, new String[] {"支付宝"});
		TextView only = named.getView(0, null, grid).findViewById(GardaTroResourceUtil.getId(pay, "ly_pay_type"));
		assertEquals(1, named.getCount());
		assertEquals("支付宝", only.getText().toString());

		// Closing reports a pay error with the cancel text and finishes the screen.
		click(pay, "ly_pay_close");
		assertEquals("取消支付", payResult(CODE_PAY_ERR));
		assertTrue(pay.isFinishing());
	}

	@Test
	public void serverFailuresBeforeThePayScreenReportPayError() {
		login(false);
		// A failed payInit shows a toast, reports a pay error with its message and closes the
		// screen.
		server.failNext("payInit", "down");
		sdk().pay(game, info(600));
		GardaTroPayActivity pay = startedBy(game);
		waitForToast("支付列表获取失败,请稍后重试");
		assertEquals("支付列表获取失败", payResult(CODE_PAY_ERR));
		assertTrue(pay.isFinishing());

		// codes and data are cleared together so their indexes keep lining up.
		codes.clear();
		data.clear();
		// A failed getAccount closes the screen with null data, and the channel grid is never
		// made.
		server.failNext("getAccount", "down");
		sdk().pay(game, info(600));
		pay = startedBy(game);
		assertNull(payResult(CODE_PAY_ERR));
		assertTrue(pay.isFinishing());
		assertNull(pay.findViewById(GardaTroResourceUtil.getId(pay, "ly_pay_cp_list")));
	}

	@Test
	public void cancellingTheBalanceLoadClosesBeforeTheAnswerComes() {
		login(false);
		// The loading dialog is cancelled inside answerLater, so the screen must be finishing
		// before the answer comes. destroy then ends the activity's lifecycle.
		answerLater(() -> {
			sdk().pay(game, info(600));
			ActivityController<GardaTroPayActivity> screen = Robolectric.buildActivity(GardaTroPayActivity.class,
					shadowOf(game).getNextStartedActivity()).setup();
			ShadowDialog.getLatestDialog().cancel();
			idle();
			assertTrue(screen.get().isFinishing());
			screen.destroy();
		});
	}

	@Test
	public void alipayUnpaidReportsCancel() {
		login(false);
		GardaTroPayActivity pay = pay(info(600));
		// Unpaid by default, Alipay reports the cancel text. An order id starting with GT was
		// still made, and no bind screen follows.
		tap(pay, ZFB);
		assertEquals("用户取消支付", payResult(CODE_PAY_ERR));
		assertTrue(GardaTroPayActivity.mLastLyOrderId.startsWith("GT"));
		assertTrue(pay.isFinishing());
		assertNull(shadowOf(pay).getNextStartedActivity());
	}

	@Test
	public void alipayPaidReportsSuccessAndSendsAnUnboundPlayerToBind() {
		PayTask.setPaid(true);
		login(false);
		GardaTroPayActivity pay = pay(info(600));
		tap(pay, ZFB);
		assertEquals("支付成功", payResult(CODE_PAY_SUCC));
		// A guest who paid is sent to GardaTroMainActivity with FLAG_UNBIND_ACCOUNT, and the pay
		// screen closes.
		Intent bind = shadowOf(pay).getNextStartedActivity();
		assertEquals(GardaTroMainActivity.class.getName(), bind.getComponent().getClassName());
		assertEquals(GardaTroMainActivity.FLAG_UNBIND_ACCOUNT, bind.getIntExtra(GardaTroMainActivity.ACTION, 0));
		assertTrue(pay.isFinishing());
	}

	@Test
	public void orderErrorsReportTheServerMessage() {
		login(false);
		// For each channel in turn, the failed createOrder message is what the game gets, and no
		// plug-in is started.
		for (int channel : new int[] { ZFB, NOWPAY }) {
			codes.clear();
			data.clear();
			server.failNext("createOrder", "下单失败" + channel);
			GardaTroPayActivity pay = pay(info(600));
			tap(pay, channel);
			assertEquals("下单失败" + channel, payResult(CODE_PAY_ERR));
			assertNull(shadowOf(pay).getNextStartedActivity());
		}
	}

	@Test
	public void aSecondTapWhilePayingIsIgnored() throws Exception {
		login(false);
		GardaTroPayActivity pay = pay(info(600));
		GridView grid = view(pay, "ly_pay_cp_list");
		View item = grid.getAdapter().getView(ZFB, null, grid);
		// back to back, before the first order's reply can come in
		grid.performItemClick(item, ZFB, ZFB);
		grid.performItemClick(item, ZFB, ZFB);
		// Waits for the first result. assertOnePayResult then lets any second order catch up and
		// checks that only one result reached the game.
		payResult(CODE_PAY_ERR);
		assertOnePayResult();
	}

	@Test
	public void switchScreenListsFixedChannelsAndPaysTheRebatedAmountThroughNowPay() throws Exception {
		login(false);
		GardaTroPayInfo gems = info(1000);
		// A rebate of 85 labels every row 85折, while the total still shows the full 10.0.
		GardaTroPayActivity pay = switchScreen(gems, 85);
		assertEquals("¥ 10.0", ((TextView) view(pay, "ly_pay_sum_money")).getText().toString());
		GridView grid = view(pay, "ly_pay_cp_list");
		String[] names = new String[grid.getAdapter().getCount()];
		for (int i = 0; i < names.length; i++) {
			View item = grid.getAdapter().getView(i, null, grid);
			names[i] = ((TextView) item.findViewById(GardaTroResourceUtil.getId(pay, "ly_pay_type"))).getText().toString();
			assertEquals("85折", ((TextView) item.findViewById(GardaTroResourceUtil.getId(pay, "ly_pay_discount"))).getText().toString());
		}
		// The switch screen lists four fixed channels in this order, not the server's list.
		assertEquals("微信支付,QQ钱包,支付宝,网银支付", String.join(",", names));

		// Two taps still lead to one NowPay run. 1000 cents at 85 percent becomes amount=850 in
		// the plug-in's pay data.
		tap(pay, 0);
		tap(pay, 0);
		Intent plugin = runNowPay(pay);
		assertTrue(plugin.getStringExtra(NowPayActivity.PAY_DATA).contains("amount=850&channel=nowPay"));
		// The unpaid plug-in's answer becomes a single pay error with its cancel text, and no bind
		// screen starts.
		assertEquals("用户取消了支付", payResult(CODE_PAY_ERR));
		assertTrue(pay.isFinishing());
		assertOnePayResult();
		assertNull(shadowOf(pay).getNextStartedActivity());
		// The game's pay info keeps its price: opened again, the screen shows and rebates it whole.
		assertEquals("¥ 10.0", ((TextView) view(switchScreen(gems, 85), "ly_pay_sum_money")).getText().toString());
	}

	@Test
	public void nowPayPaidReportsSuccessWithoutBindForABoundPlayer() {
		NowPayActivity.setPaid(true);
		login(true);
		// A rebate of -1 leaves the amount whole, so 1000 reaches NowPay as amount=1000.
		GardaTroPayActivity pay = switchScreen(info(1000), -1);
		// Position 3, the last fixed channel, also pays through the NowPay plug-in.
		tap(pay, 3);
		assertTrue(runNowPay(pay).getStringExtra(NowPayActivity.PAY_DATA).contains("amount=1000&"));
		assertEquals("支付成功！", payResult(CODE_PAY_SUCC));
		assertTrue(pay.isFinishing());
		// A player with a bound mobile gets the success code without any bind screen being
		// started.
		assertNull(shadowOf(pay).getNextStartedActivity());
	}
}
