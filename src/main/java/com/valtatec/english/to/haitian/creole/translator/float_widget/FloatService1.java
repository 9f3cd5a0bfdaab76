package com.valtatec.english.to.haitian.creole.translator.float_widget;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.valtatec.english.to.haitian.creole.translator.R;

import overlay.OverlayView;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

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
            // a view that was never added has nothing to remove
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
        // The system may recreate the service after killing it and deliver a null intent.
        return START_STICKY;
    }

    @Override
    public void onBubbleMove() {
    }

    @Override
    public void onBubbleRelease() {
    }

    @Override
    public void onBubbleClick() {
        // The overlay was added as GONE in createViews.
        this.overlayView.setVisibility(View.VISIBLE);
    }

    public final void createViews(Context context) {
        int windowType;
        // API 26 and above need TYPE_APPLICATION_OVERLAY. Older releases use TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            windowType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            windowType = WindowManager.LayoutParams.TYPE_PHONE;
        }
        if (this.bubbleView == null) {
            // This is a wrap-content window at x 0, y 20. FLAG_NOT_FOCUSABLE keeps it from taking
            // key focus.
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, 0, 20,
                    windowType, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            this.bubbleView = new BubbleView(this);
            this.bubbleView.setImageResource(R.mipmap.ic_launcher);
            this.bubbleView.setParams(layoutParams);
            this.bubbleView.addToWindow();
            this.bubbleView.setOnBubbleChange(this);
        }
        if (this.overlayView == null) {
            // FLAG_DIM_BEHIND lets dimAmount darken what is behind the overlay.
            WindowManager.LayoutParams overlayParams = new WindowManager.LayoutParams(WRAP_CONTENT, WRAP_CONTENT,
                    windowType, WindowManager.LayoutParams.FLAG_DIM_BEHIND, PixelFormat.TRANSLUCENT);
            overlayParams.dimAmount = 0.5f;
            this.overlayView = new OverlayView(this);
            // It is added as GONE, so only a bubble tap shows it.
            this.overlayView.setVisibility(View.GONE);
            overlayParams.gravity = Gravity.CENTER;
            // The bubble adds itself through its own WindowManager, so this one is fetched only
            // here.
            if (this.windowManager == null) {
                this.windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            }
            this.windowManager.addView(this.overlayView, overlayParams);
        }
    }
}
