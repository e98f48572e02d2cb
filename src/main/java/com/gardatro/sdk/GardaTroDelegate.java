/*
 * Two callback bases. CommonResult lets a caller report a result without extras; its final
 * one-argument form passes an empty Bundle. HttpRequestDelegate wraps each raw response in a
 * GardaTroResponseJson before handing it to onComplete.
 */
package com.gardatro.sdk;

import android.os.Bundle;

import com.gardatro.sdk.engine.GardaTroResponse;
import com.gardatro.sdk.engine.GardaTroResponseJson;
import com.gardatro.sdk.model.GardaTroResult;

public class GardaTroDelegate {
    public static abstract class CommonResult {
        public final void onComplete(GardaTroResult result) {
            onComplete(result, new Bundle());
        }

        public abstract void onComplete(GardaTroResult result, Bundle bundle);
    }

    public static abstract class HttpRequestDelegate {
        public void response(GardaTroResponse gardaTroResponse) {
            onComplete(new GardaTroResponseJson(gardaTroResponse));
        }

        public abstract void onComplete(GardaTroResponseJson gardaTroResponseJson);
    }
}
