package com.gardatro.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.gardatro.sdk.utils.GardaTroResourceUtil;
import com.gardatro.sdk.view.activity.GardaTroMainActivity;
import com.gardatro.stubs.GameServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Runs the example game under Robolectric against the server stand-in, prints the game's
 * callbacks and writes a PNG of the SDK's first screen to the path in -Dgardatro.shot.
 * Not a test: mvn -B -ntp test -Dtest=RunExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunExample {

	@Test
	public void run() throws Exception {
		// Before the SDK's classes load: GardaTroConstant reads the server's address once.
		GameServer server = GameServer.start(GameActivity.SIGN_KEY);
		System.out.println("server stand-in at " + server.baseUrl());

		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
		GardaTroMainActivity sdk = Robolectric.buildActivity(GardaTroMainActivity.class,
				shadowOf(game).getNextStartedActivity()).setup().get();

		// The limits come over HTTP on a worker thread; the first screen follows on the main looper.
		int firstScreen = GardaTroResourceUtil.getId(sdk, "ly_fast_join_btn");
		long end = System.currentTimeMillis() + 10000;
		while (sdk.findViewById(firstScreen) == null) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("the SDK's first screen did not show");
			}
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("first screen: fast join");

		File shot = new File(System.getProperty("gardatro.shot", "target/screen.png"));
		shot.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(shot)) {
			draw(sdk).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: " + shot.getAbsolutePath());
	}

	private static Bitmap draw(Activity activity) {
		View decor = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		return bitmap;
	}
}
