/*
 * Hosts payment screens in ly_main_view and turns their outcome into a single report to the static
 * callBack. onCreate clears mLastLyOrderId, then opens the switch fragment when the payChannel
 * extra is "tencent" and otherwise the loading fragment. A result arrives through payCallBack or
 * through onActivityResult, which maps respCode to a status and a message. After a successful
 * payment by a logged-in user whose flag is not 1, both open GardaTroMainActivity's bind flow,
 * then notify callBack and finish. Back on the first screen reports a cancellation.
 */
package com.gardatro.sdk.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.gardatro.sdk.GardaTroGameSDKStatusCode;
import com.gardatro.sdk.interfaces.IGardaTroCallBack;
import com.gardatro.sdk.model.GardaTroConfig;
import com.gardatro.sdk.model.GardaTroPayInfo;
import com.gardatro.sdk.utils.GardaTroLog;
import com.gardatro.sdk.utils.GardaTroResourceUtil;
import com.gardatro.sdk.view.GardaTroBaseActivity;
import com.gardatro.sdk.view.fragment.pay.GardaTroPayFragment;
import com.gardatro.sdk.view.fragment.pay.GardaTroPayLoadFragment;
import com.gardatro.sdk.view.fragment.pay.GardaTroPaySwitchFragment;
import com.gardatro.sdk.view.fragment.user.GardaTroBindFragment;
import com.gardatro.sdk.view.fragment.user.GardaTroGuestBindFragment;

import java.util.ArrayList;

/**
 * 支付页面
 */
public class GardaTroPayActivity extends GardaTroBaseActivity {

  public static GardaTroPayInfo payInfo;

  // 支付回调
  public static IGardaTroCallBack callBack;

  // 上次支付的订单标识
  public static String mLastLyOrderId = "";

  private ArrayList<Fragment> fragmentStack = new ArrayList<Fragment>();

  View mainView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(GardaTroResourceUtil.getLayout(this, "ly_activity_pay_layout"));
    
    // 重置支付id
    mLastLyOrderId = "";
    mainView = findViewById(GardaTroResourceUtil.getId(this, "ly_main_view"));
    // 判断进入腾讯支付还是默认支付
    String payChannel = getIntent().getStringExtra("payChannel");
    // The match is exact and case-sensitive. Any other value, or no extra at all, takes the
    // default path.
    if(!TextUtils.isEmpty(payChannel) && "tencent".equals(payChannel)){
    	gotoTencentPayFragment();
    	return;
    }
    // 先取余额，再进入支付页面
    gotoPayLoadFragment();
    
  }

  private void setWindowBackground(final int resid) {
    runOnUiThread(new Runnable() {
      public void run() {
    	mainView.setBackgroundResource(resid);
      }
    });
  }

  // 进入支付的加载页面
  public void gotoPayLoadFragment() {
    setWindowBackground(GardaTroResourceUtil.getColor(this, "ly_color_cc000000"));
    // The loading screen is not pushed onto fragmentStack, so back while it shows counts as
    // first-page back and cancels the payment.
    GardaTroPayLoadFragment pFragment = new GardaTroPayLoadFragment();
    getSupportFragmentManager().beginTransaction().replace(GardaTroResourceUtil.getId(this, "ly_main_view"), pFragment).commitAllowingStateLoss();
  }
  
  // 进入支付页面
  public void gotoPayFragment() {
    // android.R.color.transparent is a platform color resource, and setBackgroundResource accepts
    // it just like the ids from getColor.
    setWindowBackground(android.R.color.transparent);
    GardaTroPayFragment pFragment = new GardaTroPayFragment();
    // The pay fragment receives the launching intent's extras as its arguments.
    pFragment.setArguments(this.getIntent().getExtras());
    getSupportFragmentManager().beginTransaction().replace(GardaTroResourceUtil.getId(this, "ly_main_view"), pFragment).commitAllowingStateLoss();
    // Reached from the loading screen, this is the first stack entry, so back here also cancels.
    fragmentStack.add(pFragment);
  }
  
  // 进入腾讯支付页面
  public void gotoTencentPayFragment() {
	  setWindowBackground(android.R.color.transparent);
	  GardaTroPaySwitchFragment stFragment = new GardaTroPaySwitchFragment();
	  stFragment.setArguments(this.getIntent().getExtras());
	  getSupportFragmentManager().beginTransaction().replace(GardaTroResourceUtil.getId(this, "ly_main_view"), stFragment).commitAllowingStateLoss();
	  fragmentStack.add(stFragment);
  }

  // 进入游客绑定页面
  public void goToGuestBindFragment() {
    setWindowBackground(GardaTroResourceUtil.getColor(this, "ly_color_cc000000"));
    GardaTroGuestBindFragment bFragment = new GardaTroGuestBindFragment();
    getSupportFragmentManager().beginTransaction().replace(GardaTroResourceUtil.getId(this, "ly_main_view"), bFragment).commitAllowingStateLoss();

    fragmentStack.add(bFragment);
  }
  
  // 进入绑定页面
  public void goToBindFragment() {
    setWindowBackground(GardaTroResourceUtil.getColor(this, "ly_color_cc000000"));
    GardaTroBindFragment bFragment = new GardaTroBindFragment();
    getSupportFragmentManager().beginTransaction().replace(GardaTroResourceUtil.getId(this, "ly_main_view"), bFragment).commitAllowingStateLoss();

    fragmentStack.add(bFragment);
  }

  @Override
  public void finish() {
    super.finish();
    fragmentStack.clear();
    overridePendingTransition(-1, -1);
  }

  @Override
  public void onBackPressed() {
    if (getCurrentFocus() != null) {
      InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    // Back on the first or only page reports CODE_PAY_ERR with "取消支付" and closes. Deeper pages
    // pop one level.
    if (fragmentStack.size() <= 1) {
      if (callBack != null) {
        callBack.callBack(GardaTroGameSDKStatusCode.CODE_PAY_ERR, "取消支付");
      }

      finish();
    }
    else {
      Fragment previousFragment = fragmentStack.get(fragmentStack.size() - 2);
      getSupportFragmentManager().beginTransaction().replace(GardaTroResourceUtil.getId(this, "ly_main_view"), previousFragment).commitAllowingStateLoss();
      fragmentStack.remove(fragmentStack.size() - 1);
    }
  }

  /**
   * 支付回调
   * 
   * @param result
   * @param message
   */
  public void payCallBack(final int result, final Object message) {
    // Posted to the UI thread, so any thread may call it. The steps run in order: bind redirect,
    // then callBack, then finish.
    runOnUiThread(new Runnable() {
      public void run() {
	    // Only the sign of result is logged here; the bind redirect below needs exactly
	    // CODE_PAY_SUCC.
	    if (result > 0) {
	      GardaTroLog.i("支付成功" + result);
        }
	    else {
	      GardaTroLog.i("支付失败" + result);
	    }
      
        // 如果支付成功，并且已经登录了非正式账号就进入绑定页面
	    if (GardaTroConfig.isLogin && result == GardaTroGameSDKStatusCode.CODE_PAY_SUCC && GardaTroConfig.user.getFlag() != 1) {
	      Intent intent = new Intent(GardaTroPayActivity.this, GardaTroMainActivity.class);
	      intent.putExtra(GardaTroMainActivity.ACTION, GardaTroMainActivity.FLAG_UNBIND_ACCOUNT);
	      startActivity(intent);
        }

	    if (callBack != null) {
	      callBack.callBack(result, message);
        }

	    finish();
      }
    });
  }
  
  /**
   * Expects data with extras. A missing or empty respCode reports nothing and leaves the activity
   * open.
   */
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // 支付页面返回处理，应答码使用respCode
    int result = GardaTroGameSDKStatusCode.CODE_PAY_ERR;
    String resultMessage = "";
    String respCode = data.getExtras().getString("respCode");
    String errorCode = data.getExtras().getString("errorCode");
    String respMsg = data.getExtras().getString("respMsg");
    if (!TextUtils.isEmpty(respCode)) {
    	// Only "00" sets CODE_PAY_SUCC. "01", "02", "03" and any other code keep CODE_PAY_ERR and
    	// differ only in message; unknown codes send an empty message.
    	if (respCode.equalsIgnoreCase("00")) {
      	  // 表示支付成功
    		resultMessage = "支付成功！";
            result = GardaTroGameSDKStatusCode.CODE_PAY_SUCC;
    		GardaTroLog.i("支付成功");
    	}
    	else if (respCode.equalsIgnoreCase("01")) {

        	// 支付失败
    		resultMessage = "支付失败！";
    		GardaTroLog.e("错误码: " + errorCode);
    		// 错误描述
    		GardaTroLog.e("原因: " + respMsg);
    	}
    	else if (respCode.equalsIgnoreCase("02")) {

        	// 用户取消了支付
    		resultMessage = "用户取消了支付";
    	}
    	else if (respCode.equalsIgnoreCase("03")) {

        	// 返回未知状态
    		resultMessage = "返回未知状态！";
    		GardaTroLog.e("错误码: " + errorCode);
    		// 错误描述
    		GardaTroLog.e("原因: " + respMsg);
    	}
      
      // 支付成功且已登录的非正式账号直接进入绑定页面
      if (GardaTroConfig.isLogin && result == GardaTroGameSDKStatusCode.CODE_PAY_SUCC
        && 1 != GardaTroConfig.user.getFlag()) {
    	// Same bind redirect as in payCallBack.
    	Intent intent = new Intent(GardaTroPayActivity.this, GardaTroMainActivity.class);
    	intent.putExtra(GardaTroMainActivity.ACTION, GardaTroMainActivity.FLAG_UNBIND_ACCOUNT);
    	startActivity(intent);
      }

      if (callBack != null){
        callBack.callBack(result, resultMessage);
      }
      
      this.finish();
    }
    
  }

}
