/*
 * Checks SDK initialization through the game callback. A complete setting reports the init-success
 * code and message, marks GardaTroConfig initialized and stores the game id. A setting missing
 * either the sign key or the game id reports the init-error code each time and leaves the SDK
 * uninitialized.
 */
package com.gardatro.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gardatro.sdk.model.GardaTroConfig;
import com.gardatro.sdk.model.GardaTroGameSetting;

import org.junit.Test;

public class InitTest extends SdkTestBase {

	@Test
	public void initReportsSuccessWithTheSettings() {
		initSdk();
		assertEquals(Integer.valueOf(GardaTroGameSDKStatusCode.CODE_INIT_SUCC), codes.get(0));
		assertEquals(string("ly_code_init_succ"), data.get(0));
		assertTrue(GardaTroConfig.isInit);
		assertEquals("1001", GardaTroConfig.gameId);
	}

	@Test
	public void initWithoutGameIdOrSignKeyReportsError() {
		GardaTroGameSetting noKey = new GardaTroGameSetting();
		noKey.setGameId("1001");
		sdk().init(game, noKey, gameCallBack);
		GardaTroGameSetting noId = new GardaTroGameSetting();
		noId.setSignKey(SIGN_KEY);
		sdk().init(game, noId, gameCallBack);

		// Each call must answer exactly once, and neither may report success.
		assertEquals(2, codes.size());
		assertEquals(Integer.valueOf(GardaTroGameSDKStatusCode.CODE_INIT_ERR), codes.get(0));
		assertEquals(Integer.valueOf(GardaTroGameSDKStatusCode.CODE_INIT_ERR), codes.get(1));
		assertEquals(string("ly_code_init_err"), data.get(1));
		assertFalse(GardaTroConfig.isInit);
	}
}
