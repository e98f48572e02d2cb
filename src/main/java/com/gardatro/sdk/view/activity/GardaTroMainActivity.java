/*
 * Hosts the SDK's account screens as fragments that are swapped into ly_main_view. onCreate picks
 * the first screen from the ACTION intent extra or, by default, from whether a login token is
 * stored. Each goTo method sets the window background, replaces the fragment and records it in
 * fragmentStack, which onBackPressed uses in place of the FragmentManager back stack. Some goTo
 * methods first store values in public fields. updateUser saves the token and, on success, reports
 * CODE_LOGIN_SUCC to the static callBack.
 */
package com.gardatro.sdk.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.gardatro.sdk.GardaTroGameSDKStatusCode;
import com.gardatro.sdk.engine.GardaTroCore;
import com.gardatro.sdk.interfaces.IGardaTroCallBack;
import com.gardatro.sdk.model.GardaTroConfig;
import com.gardatro.sdk.model.GardaTroResult;
import com.gardatro.sdk.utils.GardaTroResourceUtil;
import com.gardatro.sdk.utils.GardaTroSharedPUtils;
import com.gardatro.sdk.utils.GardaTroUtils;
import com.gardatro.sdk.view.GardaTroBaseActivity;
import com.gardatro.sdk.view.fragment.GardaTroAgreementFragment;
import com.gardatro.sdk.view.fragment.user.GardaTroAccountLoginFragment;
import com.gardatro.sdk.view.fragment.user.GardaTroBindFragment;
import com.gardatro.sdk.view.fragment.user.GardaTroFastJoinFragment;
import com.gardatro.sdk.view.fragment.user.GardaTroForgetPwdFragment;
import com.gardatro.sdk.view.fragment.user.GardaTroGuestBindFragment;
import com.gardatro.sdk.view.fragment.user.GardaTroGuestPwdFragment;
import com.gardatro.sdk.view.fragment.user.GardaTroGuidebindFragment;
import com.gardatro.sdk.view.fragment.user.GardaTroInputPwdFragment;
import com.gardatro.sdk.view.fragment.user.GardaTroLoginFragment;
import com.gardatro.sdk.view.fragment.user.GardaTroResetPwdFragment;
import com.gardatro.sdk.view.fragment.user.GardaTroSignInFragment;
import com.gardatro.sdk.view.fragment.user.GardaTroUserCenterFragment;
import com.gardatro.sdk.view.fragment.user.GardaTroWelcomeFragment;
import com.gardatro.sdk.weight.GardaTroProgressDialog;

import java.util.ArrayList;

public class GardaTroMainActivity extends GardaTroBaseActivity {
    /**
     * Key for the intent extra. A missing extra reads as 0, which runs the token check in
     * onCreate.
     */
    public static final String ACTION = "action";
    public static final int FLAG_FLOATCLICK = 1;
    public static final int FLAG_UNBIND_ACCOUNT = 2;

    public boolean isAutoLogin = false;
    /**
     * Screens in the order they were shown, with the one on screen last. Replacements are never
     * added to the FragmentManager back stack, so only this list drives back navigation.
     */
    private ArrayList<Fragment> fragmentStack = new ArrayList<Fragment>();
    View mainView;
    /**
     * Static, so every instance shares it. updateUser reports successful logins to it and skips
     * the call when it is null.
     */
    public static IGardaTroCallBack callBack;
    public static String mLastLoginAccount = "";
    /**
     * Set by goToWelcomeFragment just before the welcome fragment is created.
     */
    public GardaTroWelcomeFragment.GOTO_GAME_TYPE mType;
    /**
     * mLastVerPhone and mLastVerCode are set by goToInputPwdFragment and goToGuestPwdFragment
     * before their fragment is created.
     */
    public String mLastVerPhone;
    public String mLastVerCode;
    public String mLastAccount;
    public String mLastPwd;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The layout must contain ly_main_view, the container that every fragment replacement here
        // targets.
        setContentView(GardaTroResourceUtil.getLayout(this, "ly_activity_main_layout"));
        // Keeps the keyboard hidden when the activity opens, and resizes the window when the
        // keyboard does appear.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.mainView = findViewById(GardaTroResourceUtil.getId(this, "ly_main_view"));
        int action = getIntent().getIntExtra(ACTION, 0);
        if (action == FLAG_FLOATCLICK) {
            goToUserCenterFragment();
        } else if (action == FLAG_UNBIND_ACCOUNT) {
            // Needs GardaTroConfig.user to be set. Trial users get the guest bind screen and
            // everyone else the normal bind screen.
            if (GardaTroConfig.user.isTrial()) {
                goToGuestBindFragment();
            } else {
                goToBindFragment();
            }
        }
        else {
            // A non-empty token, as written by updateUser, sends the user straight to the
            // logging-in screen.
            String storeToken = GardaTroSharedPUtils.getString(this, "token", "");
            if (!GardaTroUtils.isNullOrEmpty(storeToken)) {
                goToLoginingFragment();
            }
            else {
                // With no token, a progress dialog that cannot be cancelled covers the screen
                // while userLimit runs. UserLimitCallback receives both this activity and the
                // dialog.
                GardaTroProgressDialog dialog = GardaTroProgressDialog.createDialog(this);
                dialog.setCancelable(false);
                dialog.show();

                GardaTroCore.instance().userLimit(new UserLimitCallback(this, dialog));
            }
        }
    }

    public void finish() {
        super.finish();
        // Login callbacks call finish() on the HTTP thread, so the stack is cleared on the UI
        // thread, where every other use of it runs.
        runOnUiThread(new Runnable() {
            public void run() {
                GardaTroMainActivity.this.fragmentStack.clear();
            }
        });
        overridePendingTransition(-1, -1);
    }

    /**
     * With an empty stack, back does nothing. With one entry, the default behaviour finishes the
     * activity. With more, the previous fragment instance is shown again and the top is removed,
     * so [account login, forget password] becomes [account login].
     */
    public void onBackPressed() {
        if (this.fragmentStack.size() > 0) {
            Fragment fragment = this.fragmentStack.get(this.fragmentStack.size() - 1);
            // Back is swallowed on the logging-in and welcome screens, and on account login when it
            // is shown without its back arrow, so the user cannot leave them this way.
            if (fragment instanceof GardaTroLoginFragment || fragment instanceof GardaTroWelcomeFragment || (fragment instanceof GardaTroAccountLoginFragment && !GardaTroAccountLoginFragment.isShowBack))
                return;
            // Closes any open keyboard before the screen changes.
            if (getCurrentFocus() != null) {
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            if (1 == this.fragmentStack.size()) {
                super.onBackPressed();
            } else {
                Fragment previousFragment = this.fragmentStack.get(this.fragmentStack.size() - 2);
                // Only a return to the user center resets the background to transparent; going
                // back to any other screen keeps the current background.
                if (previousFragment instanceof GardaTroUserCenterFragment) {
                    setWindowBackground(GardaTroResourceUtil.getColor(this, "ly_color_transparent"));
                }
                // The stored instance is shown again rather than a new one, so its member fields
                // carry over.
                getSupportFragmentManager().beginTransaction().replace(GardaTroResourceUtil.getId(this, "ly_main_view"), previousFragment).commitAllowingStateLoss();
                this.fragmentStack.remove(this.fragmentStack.size() - 1);
            }
        }
    }

    /**
     * resid is a color resource id from getColor. Posting to the UI thread lets callers on other
     * threads use it.
     */
    private void setWindowBackground(final int resid) {
        runOnUiThread(new Runnable()
        {
            public void run() {
                GardaTroMainActivity.this.mainView.setBackgroundResource(resid);
            }
        });
    }

    /**
     * Resets the stack to this one screen, so back from here finishes the activity.
     */
    public void goToUserCenterFragment() {
        setWindowBackground(GardaTroResourceUtil.getColor(this, "ly_color_transparent"));
        GardaTroUserCenterFragment uFragment = new GardaTroUserCenterFragment();
        getSupportFragmentManager().beginTransaction().replace(GardaTroResourceUtil.getId(this, "ly_main_view"), uFragment).commitAllowingStateLoss();

        this.fragmentStack.clear();
        this.fragmentStack.add(uFragment);
    }

    /**
     * Pushes onto the stack without clearing it. onBackPressed ignores back while this screen is
     * on top.
     */
    public void goToLoginingFragment() {
        setWindowBackground(GardaTroResourceUtil.getColor(this, "ly_color_cc000000"));
        GardaTroLoginFragment lFragment = new GardaTroLoginFragment();
        getSupportFragmentManager().beginTransaction().replace(GardaTroResourceUtil.getId(this, "ly_main_view"), lFragment).commitAllowingStateLoss();

        this.fragmentStack.add(lFragment);
    }

    /**
     * Like most goTo methods here, it uses the ly_color_cc000000 background and stacks the new
     * screen on top of the current one.
     */
    public void goToFastJoinFragment() {
        setWindowBackground(GardaTroResourceUtil.getColor(this, "ly_color_cc000000"));
        GardaTroFastJoinFragment fastFragment = new GardaTroFastJoinFragment();
        getSupportFragmentManager().beginTransaction().replace(GardaTroResourceUtil.getId(this, "ly_main_view"), fastFragment).commitAllowingStateLoss();

        this.fragmentStack.add(fastFragment);
    }

    /**
     * The type is stored before the fragment is created. The stack is then reset to the welcome
     * screen alone, where back is ignored.
     */
    public void goToWelcomeFragment(GardaTroWelcomeFragment.GOTO_GAME_TYPE type) {
        setWindowBackground(GardaTroResourceUtil.getColor(this, "ly_color_transparent"));
        this.mType = type;
        GardaTroWelcomeFragment wFragment = new GardaTroWelcomeFragment();
        getSupportFragmentManager().beginTransaction().replace(GardaTroResourceUtil.getId(this, "ly_main_view"), wFragment).commitAllowingStateLoss();

        this.fragmentStack.clear();
        this.fragmentStack.add(wFragment);
    }

    /**
     * When isLogined is true, the back arrow is hidden and the stack is cleared, so this becomes
     * the only screen and back is ignored. When it is false, the arrow shows and the screen stacks
     * on top. The flag is static, so onBackPressed sees the value from the latest call.
     */
    public void goToAccountLoginFragment(boolean isLogined) {
        if (isLogined) {
            GardaTroAccountLoginFragment.isShowBack = false;
            this.fragmentStack.clear();
        } else {
            GardaTroAccountLoginFragment.isShowBack = true;
        }
        setWindowBackground(GardaTroResourceUtil.getColor(this, "ly_color_cc000000"));
        GardaTroAccountLoginFragment alFragment = new GardaTroAccountLoginFragment();
        getSupportFragmentManager().beginTransaction().replace(GardaTroResourceUtil.getId(this, "ly_main_view"), alFragment).commitAllowingStateLoss();

        this.fragmentStack.add(alFragment);
    }

    public void goToSignInFragment() {
        setWindowBackground(GardaTroResourceUtil.getColor(this, "ly_color_cc000000"));
        GardaTroSignInFragment sFragment = new GardaTroSignInFragment();
        getSupportFragmentManager().beginTransaction().replace(GardaTroResourceUtil.getId(this, "ly_main_view"), sFragment).commitAllowingStateLoss();

        this.fragmentStack.add(sFragment);
    }

    public void goToAgreementFragment() {
        setWindowBackground(GardaTroResourceUtil.getColor(this, "ly_color_cc000000"));
        GardaTroAgreementFragment aFragment = new GardaTroAgreementFragment();
        getSupportFragmentManager().beginTransaction().replace(GardaTroResourceUtil.getId(this, "ly_main_view"), aFragment).commitAllowingStateLoss();

        this.fragmentStack.add(aFragment);
    }

    public void goToForgetPwdFragment() {
        setWindowBackground(GardaTroResourceUtil.getColor(this, "ly_color_cc000000"));
        GardaTroForgetPwdFragment pFragment = new GardaTroForgetPwdFragment();
        getSupportFragmentManager().beginTransaction().replace(GardaTroResourceUtil.getId(this, "ly_main_view"), pFragment).commitAllowingStateLoss();

        this.fragmentStack.add(pFragment);
    }

    /**
     * Phone and code are saved on the activity before the fragment is created.
     */
    public void goToInputPwdFragment(String phone, String code) {
        this.mLastVerPhone = phone;
        this.mLastVerCode = code;
        setWindowBackground(GardaTroResourceUtil.getColor(this, "ly_color_cc000000"));
        GardaTroInputPwdFragment iFragment = new GardaTroInputPwdFragment();
        getSupportFragmentManager().beginTransaction().replace(GardaTroResourceUtil.getId(this, "ly_main_view"), iFragment).commitAllowingStateLoss();

        this.fragmentStack.add(iFragment);
    }

    public void goToGuestBindFragment() {
        setWindowBackground(GardaTroResourceUtil.getColor(this, "ly_color_cc000000"));
        GardaTroGuestBindFragment bFragment = new GardaTroGuestBindFragment();
        getSupportFragmentManager().beginTransaction().replace(GardaTroResourceUtil.getId(this, "ly_main_view"), bFragment).commitAllowingStateLoss();

        this.fragmentStack.add(bFragment);
    }

    public void goToGuestPwdFragment(String phone, String code) {
        this.mLastVerPhone = phone;
        this.mLastVerCode = code;
        setWindowBackground(GardaTroResourceUtil.getColor(this, "ly_color_cc000000"));
        GardaTroGuestPwdFragment iFragment = new GardaTroGuestPwdFragment();
        getSupportFragmentManager().beginTransaction().replace(GardaTroResourceUtil.getId(this, "ly_main_view"), iFragment).commitAllowingStateLoss();

        this.fragmentStack.add(iFragment);
    }

    /**
     * onCreate also reaches this through FLAG_UNBIND_ACCOUNT for users who are not trial users.
     */
    public void goToBindFragment() {
        setWindowBackground(GardaTroResourceUtil.getColor(this, "ly_color_cc000000"));
        GardaTroBindFragment bFragment = new GardaTroBindFragment();
        getSupportFragmentManager().beginTransaction().replace(GardaTroResourceUtil.getId(this, "ly_main_view"), bFragment).commitAllowingStateLoss();

        this.fragmentStack.add(bFragment);
    }

    public void goToResetPwdFragment() {
        setWindowBackground(GardaTroResourceUtil.getColor(this, "ly_color_cc000000"));
        GardaTroResetPwdFragment rFragment = new GardaTroResetPwdFragment();
        getSupportFragmentManager().beginTransaction().replace(GardaTroResourceUtil.getId(this, "ly_main_view"), rFragment).commitAllowingStateLoss();

        this.fragmentStack.add(rFragment);
    }

    public void goToGuideBindFragment() {
        setWindowBackground(GardaTroResourceUtil.getColor(this, "ly_color_cc000000"));
        GardaTroGuidebindFragment gFragment = new GardaTroGuidebindFragment();
        getSupportFragmentManager().beginTransaction().replace(GardaTroResourceUtil.getId(this, "ly_main_view"), gFragment).commitAllowingStateLoss();

        this.fragmentStack.add(gFragment);
    }

    /**
     * Requires GardaTroConfig.user to be set. The token is saved whatever the result, and a
     * non-empty token makes the next plain onCreate go to the logging-in screen.
     */
    public void updateUser(GardaTroResult result, Bundle bundle) {
        GardaTroSharedPUtils.putString(this, "token", GardaTroConfig.user.getToken());
        // On success the game is told of the login, and the user center is refreshed when it is
        // on top.
        if (result.isOK())
            runOnUiThread(new Runnable()
            {
                public void run() {
                    if (callBack != null) {
                        callBack.callBack(GardaTroGameSDKStatusCode.CODE_LOGIN_SUCC, GardaTroConfig.user);
                    }
                    // The size is checked before the top is read, so an empty stack, such as one
                    // cleared by finish(), is skipped.
                    int size = GardaTroMainActivity.this.fragmentStack.size();
                    if (size > 0 && GardaTroMainActivity.this.fragmentStack.get(size - 1) instanceof GardaTroUserCenterFragment) {
                        ((GardaTroUserCenterFragment)GardaTroMainActivity.this.fragmentStack.get(size - 1)).updateUserInfo();
                    }
                }
            });
    }
}
