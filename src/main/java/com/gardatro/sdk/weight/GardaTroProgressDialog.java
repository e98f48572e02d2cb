/*
 * A Dialog used as a busy indicator. createDialog builds one with a style and layout looked up by
 * name through GardaTroResourceUtil, and callers show and dismiss it around a request.
 */
package com.gardatro.sdk.weight;

import android.app.Dialog;
import android.content.Context;

import com.gardatro.sdk.utils.GardaTroResourceUtil;

public class GardaTroProgressDialog extends Dialog
{
    public GardaTroProgressDialog(Context context, int themeResId)
    {
        super(context,themeResId);
    }
    public GardaTroProgressDialog(Context context)
    {
        super(context);
    }
 
    public static GardaTroProgressDialog createDialog(Context context){
        GardaTroProgressDialog lyProgressDialog = new GardaTroProgressDialog(context, GardaTroResourceUtil.getStyle(context, "ly_progress_dialog"));
        lyProgressDialog.setContentView(GardaTroResourceUtil.getLayout(context, "ly_proress_dialog_layout"));
        return lyProgressDialog;
    }
}
