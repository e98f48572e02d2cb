/*
 * A draggable image view placed as its own window through the WindowManager. Touches move it by
 * writing new x and y into the shared window LayoutParams. A press released almost where it
 * started is reported to the stored click listener. onTouchEvent consumes every event, which is
 * why the view keeps its own listener instead of relying on the standard click handling.
 */
package com.gardatro.sdk.weight;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.gardatro.sdk.GardaTroGameSDK;

public class FloatView extends ImageView {
    private View.OnClickListener clickListener;
    private float downRawX;
    private float downRawY;
    private WindowManager.LayoutParams layoutParams;
    private float rawX;
    private float rawY;
    private float touchOffsetX;
    private float touchOffsetY;
    private WindowManager windowManager;

    public FloatView(final Context context) {
        super(context);
        this.windowManager = (WindowManager) getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        // This is the same LayoutParams object as GardaTroGameSDK.windowParams, so dragging changes
        // that shared object.
        this.layoutParams = GardaTroGameSDK.windowParams;
    }

    public boolean onTouchEvent(final MotionEvent motionEvent) {
        final Rect rect= new Rect();
        this.getWindowVisibleDisplayFrame(rect);
        final int statusBarHeight = rect.top;
        System.out.println("statusBarHeight:" + statusBarHeight);
        this.rawX = motionEvent.getRawX();
        // rawY is shifted up by the top of the visible display frame, so positions are measured
        // below the status bar.
        this.rawY = motionEvent.getRawY() - statusBarHeight;
        switch (motionEvent.getAction()) {
            // Remember where inside the view the finger landed.
            case MotionEvent.ACTION_DOWN: {
                this.touchOffsetX = motionEvent.getX();
                this.touchOffsetY = motionEvent.getY();
                this.downRawX = this.rawX;
                this.downRawY = this.rawY;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                this.updatePosition();
                break;
            }
            // The final position is applied before the click test.
            case MotionEvent.ACTION_UP: {
                this.updatePosition();
                this.touchOffsetY = 0.0f;
                this.touchOffsetX = 0.0f;
                // A release close to the press point counts as a click.
                if (Math.abs(this.rawX - this.downRawX) < 10.0f && Math.abs(this.rawY - this.downRawY) < 10.0f && this.clickListener != null) {
                    this.clickListener.onClick(this);
                }
                break;
            }
            default:
                break;
        }
        // Returning true keeps move and up events coming after the down.
        return true;
    }

    @Override
    public void setOnClickListener(final View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private void updatePosition() {
        // Subtracting the grab offset keeps the finger on the same spot of the view: grabbed 20 px
        // from its left at raw x 300, the window x becomes 280.
        this.layoutParams.x = (int)(this.rawX - this.touchOffsetX);
        this.layoutParams.y = (int)(this.rawY - this.touchOffsetY);
        this.windowManager.updateViewLayout(this, this.layoutParams);
    }
}
