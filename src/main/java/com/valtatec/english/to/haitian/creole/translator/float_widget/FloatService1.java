package com.valtatec.english.to.haitian.creole.translator.float_widget;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.WindowManager;

import com.valtatec.english.to.haitian.creole.translator.R;

import overlay.OverlayView;

/**
 * Keeps a draggable bubble and a centered overlay on screen as system overlay windows. Tapping the
 * bubble makes the overlay visible.
 */
public class FloatService1 extends Service implements BubbleView.BubbleListener {
    public OverlayView overlayView;

    public WindowManager windowManager;
    public BubbleView bubbleView;

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate and the "start" action both go through createViews. The null checks keep a
        // second start from adding another bubble window.
        if (this.bubbleView == null) {
            createViews(this);
        }
    }

    @Override
    public void onDestroy() {
        try {
            this.windowManager.removeView(this.bubbleView);
            this.windowManager.removeView(this.overlayView);
        } catch (Exception e) {
            new StringBuilder().append(e.getMessage()).append("");
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A null intent leaves action null, so nothing is done. The views already exist from
        // onCreate.
        String action = null;

        if (intent != null) {
            action = intent.getAction();
        }

        if (!TextUtils.isEmpty(action)) {
            if (action.equals("start")) {
                if (this.bubbleView == null) {
                    createViews(this);
                }
            } else if (action.equals("stop")) {

                stopSelf();

            }
        }
        // 1 is START_STICKY: the system may recreate the service after killing it and deliver a
        // null intent.
        return 1;
    }

    @Override
    public void onBubbleMove() {
    }

    @Override
    public void onBubbleRelease() {
    }

    @Override
    public void onBubbleClick() {
        // 0 is View.VISIBLE. The overlay was added as GONE in createViews.
        this.overlayView.setVisibility(0);
    }

    public final void createViews(Context context) {
        int windowType;
        // API 26 and above need TYPE_APPLICATION_OVERLAY (2038). Older releases use TYPE_PHONE
        // (2002).
        if (Build.VERSION.SDK_INT >= 26) {
            windowType = 2038;
        } else {
            windowType = 2002;
        }
        if (this.bubbleView == null) {
            // This is a wrap-content window at x 0, y 20. FLAG_NOT_FOCUSABLE (8) keeps it from
            // taking key focus, and -3 makes it translucent.
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(-2, -2, 0, 20, windowType, 8, -3);
            BubbleView newBubble = new BubbleView(this);
            this.bubbleView = newBubble;
            newBubble.setImageResource(R.mipmap.ic_launcher);
            this.bubbleView.setParams(layoutParams);
            this.bubbleView.addToWindow();
            this.bubbleView.setOnBubbleChange(this);
        }
        if (this.overlayView == null) {
            // FLAG_DIM_BEHIND (2) lets dimAmount darken what is behind the overlay.
            WindowManager.LayoutParams overlayParams = new WindowManager.LayoutParams(-2, -2, windowType, 2, -3);
            overlayParams.dimAmount = 0.5f;
            OverlayView overlay = new OverlayView(this);
            this.overlayView = overlay;
            // It is added as GONE (8), so only a bubble tap shows it.
            overlay.setVisibility(8);
            overlayParams.gravity = 17;
            // The bubble adds itself through its own WindowManager, so this one is fetched only
            // here.
            if (this.windowManager == null) {
                this.windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            }
            this.windowManager.addView(this.overlayView, overlayParams);
        }
    }
}
