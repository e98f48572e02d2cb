/*
 * Unit-checks the SDK's data classes on Robolectric without the SDK test base. It covers money
 * conversion between fen and yuan and the mapping of Alipay result strings to callback codes. It
 * also covers parsing of server length limits, default messages in results, and reading of data
 * JSON, including error and non-JSON bodies.
 */
package com.gardatro.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.gardatro.sdk.engine.GardaTroDataJson;
import com.gardatro.sdk.interfaces.IGardaTroCallBack;
import com.gardatro.sdk.model.GardaTroAlipayResult;
import com.gardatro.sdk.model.GardaTroMoney;
import com.gardatro.sdk.model.GardaTroResult;
import com.gardatro.sdk.model.GardaTroUserLimit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

@RunWith(RobolectricTestRunner.class)
public class ModelsTest {

	@Test
	public void moneyConvertsFenAndYuan() {
		// 12.34 yuan is 1234 fen. compareTo is used because BigDecimal equals also compares scale.
		GardaTroMoney money = GardaTroMoney.createFromRMBYuan(new BigDecimal("12.34"));
		assertEquals(0, new BigDecimal(1234).compareTo(money.valueOfRMBFen()));
		assertEquals("12.34", GardaTroMoney.createFromRMBFen(new BigDecimal(1234)).valueOfRMBYuanAsFloatString());
		// 200 fen over 300 fen gives 0.67, while money.divide by a bare BigDecimal 3 is expected
		// to throw ArithmeticException.
		assertEquals(new BigDecimal("0.67"), GardaTroMoney.createFromRMBFen(new BigDecimal(200))
				.divide(GardaTroMoney.createFromRMBFen(new BigDecimal(300))));
		try {
			money.divide(new BigDecimal(3));
			throw new AssertionError("no exception");
		} catch (ArithmeticException expected) {
		}
	}

	private Object[] alipay(String raw) {
		// parseResult reports through a callback, so the code and data are captured into an array
		// for the assertions.
		final Object[] got = new Object[2];
		new GardaTroAlipayResult(raw).parseResult(new IGardaTroCallBack() {
			public void callBack(int code, Object data) {
				got[0] = code;
				got[1] = data;
			}
		});
		return got;
	}

	@Test
	public void alipayResultMapsStatusToCode() {
		// Status 9000 gives code 4, and 6001 gives -4 with the cancel text. An unknown status gets
		// the unknown-error text. A null string still answers -4, with null data.
		assertEquals(4, alipay("resultStatus={9000};memo={};result={ok}")[0]);
		Object[] cancel = alipay("resultStatus={6001};memo={cancel};result={}");
		assertEquals(-4, cancel[0]);
		assertEquals("用户取消支付", cancel[1]);
		assertEquals("未知错误", alipay("resultStatus={1234};memo={}")[1]);
		Object[] broken = alipay(null);
		assertEquals(-4, broken[0]);
		assertNull(broken[1]);
	}

	@Test
	public void userLimitTakesValidLengthsOnly() {
		GardaTroUserLimit limit = new GardaTroUserLimit();
		// The length field is "min,max", and 4,16 is taken as given.
		limit.setNameLimit("{\"length\":\"4,16\",\"msg\":\"name 4-16\"}");
		assertEquals(4, limit.getUnameLenMin());
		assertEquals(16, limit.getUnameLenMax());
		assertEquals("name 4-16", limit.getUnameTip());

		// In 8,4 the maximum is below the minimum, so the minimum 8 is kept and the maximum falls
		// back to 20.
		limit.setPwdLimit("{\"length\":\"8,4\",\"msg\":\"pwd\"}");
		assertEquals(8, limit.getPwdLenMin());
		assertEquals(20, limit.getPwdLenMax());

		// An empty limit string changes nothing: the tip set by the previous call remains.
		limit.setPwdLimit("");
		assertEquals("pwd", limit.getPwdTip());
	}

	@Test
	public void resultJsonFormatFillsMissingMessage() throws Exception {
		// With no message, jsonFormat fills errmsg as error(code:N). Code 1000 counts as OK and 5
		// does not.
		JSONObject json = new JSONObject(GardaTroResult.jsonFormat(5, null, null));
		assertEquals(5, json.getInt("errno"));
		assertEquals("error(code:5)", json.getString("errmsg"));
		assertFalse(new GardaTroResult(5).isOK());
		assertTrue(new GardaTroResult(1000).isOK());
	}

	@Test
	public void dataJsonReadsDataErrorsAndNonJson() {
		GardaTroDataJson ok = new GardaTroDataJson().init(
				"{\"errno\":1000,\"data\":{\"uid\":7,\"username\":{\"length\":\"6,20\"},\"list\":[1,2]}}");
		assertTrue(ok.getResult().isOK());
		// Numbers are read back as strings, and a missing key returns the supplied default. A
		// nested object comes back as JSON text that GardaTroUserLimit can parse.
		assertEquals("7", ok.getString("uid"));
		assertEquals("x", ok.getString("missing", "x"));
		GardaTroUserLimit nested = new GardaTroUserLimit();
		nested.setNameLimit(ok.getString("username"));
		assertEquals(6, nested.getUnameLenMin());
		assertEquals(2, ok.getJsonArray("list").length());

		// An error body carries its errno and errmsg into the result, and getString on it answers
		// an empty string.
		GardaTroDataJson err = new GardaTroDataJson().init("{\"errno\":1001,\"errmsg\":\"bad\"}");
		assertEquals(1001, err.getResult().getCode());
		assertEquals("bad", err.getResult().getMsg());
		assertEquals("", err.getString("uid"));

		// A non-JSON body maps to -990001.
		assertEquals(-990001, new GardaTroDataJson().init("<html>").getResult().getCode());
	}
}
