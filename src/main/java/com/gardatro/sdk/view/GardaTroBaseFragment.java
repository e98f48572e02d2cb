package com.gardatro.sdk.view;

import android.support.v4.app.Fragment;

/**
 * Fragment的基类
 */
public class GardaTroBaseFragment extends Fragment {
}
