/*
 * A floating image view placed in its own window through WindowManager. The user drags it by
 * finger, it slides back toward the side of the screen it is on, and it dims after a pause.
 * setParams must come before addToWindow, attaching or any touch, because those read getParams()
 * without a null check. A touch-down records the start point, shrinks the view and cancels any
 * pending hide or slide. A move shifts the window by the finger's travel. A release reports a tap
 * if there was one, always reports the release, schedules the hide, starts the slide and restores
 * the view's size. PositionAnimator and AutoHideTask run on main-looper Handlers and change the
 * shared layoutParams and the view's alpha.
 */
package com.valtatec.english.to.haitian.creole.translator.float_widget;

import androidx.appcompat.widget.AppCompatImageView;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;

public class BubbleView extends AppCompatImageView {
    public BubbleListener listener;
    /**
     * Shared by touch handling, moveBy and PositionAnimator. It is null until setParams is called.
     */
    public WindowManager.LayoutParams layoutParams;
    public WindowManager windowManager;
    /**
     * Set from the default display's width when the view is attached, and 0 before that.
     */
    public int screenWidth;

    /**
     * Milliseconds at the last ACTION_DOWN, used to tell a tap from a drag.
     */
    public long touchDownTime;

    public float touchDownX;
    public float touchDownY;

    /**
     * The window position at touch-down. Each move adds the finger's travel to these values.
     */
    public float initialX;
    public float initialY;

    public PositionAnimator positionAnimator;
    public AutoHideTask autoHideTask;

    public interface BubbleListener {
        void onBubbleMove();
        void onBubbleRelease();
        void onBubbleClick();
    }

    public BubbleView(Context context) {
        super(context);
        init(context);
    }


    private void getSize() {
        Display defaultDisplay = this.windowManager.getDefaultDisplay();
        Point point = new Point();

        defaultDisplay.getSize(point);
        this.screenWidth = point.x;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getSize();
        // Attaching reads the width first, because snapToEdge computes its target from
        // screenWidth.
        snapToEdge();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownTime = System.currentTimeMillis();
                touchDownX = event.getRawX();
                touchDownY = event.getRawY();

                initialX = getParams().x;
                initialY = getParams().y;

                //shrink bubble while pressed
                pressDown();

                //cancel pending auto-hide and edge snapping
                AutoHideTask.cancelHideFor(autoHideTask);
                PositionAnimator.cancelMove(positionAnimator);

                // Consuming the down event is what brings the move and up events here.
                return true;

            case MotionEvent.ACTION_MOVE:
                if (listener != null) listener.onBubbleMove();
                // With initialX 100, a touch-down at rawX 300 and a move to rawX 350, the window x
                // becomes 150.
                getParams().x = (int) (initialX + event.getRawX() - touchDownX);
                getParams().y = (int) (initialY + event.getRawY() - touchDownY);
                updateLayout();
                return false;


            case MotionEvent.ACTION_UP:
                // A tap needs under 150 ms and under 5 px of travel on both axes. A release at
                // (303, 398) after 120 ms, from a touch-down at (300, 400), counts as a click.
                if (System.currentTimeMillis() - touchDownTime < 150 &&
                        isTap(touchDownX, touchDownY, event.getRawX(), event.getRawY())) {
                    if (listener != null) {
                        listener.onBubbleClick();
                    }
                }
                if (listener != null) listener.onBubbleRelease();

                AutoHideTask.scheduleHideFor(autoHideTask);
                //slide back to the screen edge
                snapToEdge();

                pressUp();

                return false;

        }
        // Other actions, such as cancel, fall through here, so no hide is scheduled and no slide
        // starts.
        return super.onTouchEvent(event);
    }


    public final boolean isTap(float downX, float downY, float upX, float upY) {
        return Math.abs(downX - upX) < 5 && Math.abs(downY - upY) < 5;
    }


    public final void snapToEdge() {
        // half the screen width (integer division), on the side the bubble is on
        float edge = (getParams().x >= 0 ? screenWidth : -screenWidth) / 2;
        PositionAnimator.moveTo(positionAnimator, edge, getParams().y);
    }

    public final void init(Context context) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Each helper is created once per view and keeps its own main-looper Handler.
        positionAnimator = new PositionAnimator();
        autoHideTask = new AutoHideTask();
    }

    public final void pressDown() {
        animate().scaleX(0.8f).scaleY(0.8f).alpha(0.8f).setDuration(100).start();
    }

    public final void pressUp() {
        animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(100).start();
    }

    public final void updateLayout() {
        windowManager.updateViewLayout(this, layoutParams);
    }

    public final void moveBy(float dx, float dy) {
        // The compound assignment truncates the float sum to an int, so x 10 plus 2.7 becomes 12.
        layoutParams.x += dx;
        layoutParams.y += dy;
        windowManager.updateViewLayout(this, layoutParams);
    }

    public WindowManager.LayoutParams getParams() {
        return layoutParams;
    }

    public void setOnBubbleChange(BubbleListener l) {
        listener = l;
    }

    public void setParams(WindowManager.LayoutParams float_layout_param) {
        layoutParams = float_layout_param;
    }

    public void addToWindow() {
        windowManager.addView(this, layoutParams);
    }

    public class PositionAnimator implements Runnable {
        public float targetX;
        public float targetY;
        public long startTime;
        public Handler handler = new Handler(Looper.getMainLooper());
        /**
         * Length of a slide in milliseconds.
         */
        private static final long ANIM_DURATION = 1000;

        public static void moveTo(PositionAnimator positionAnimator, float x, float y) {
            positionAnimator.startMove(x, y);
        }

        public static void cancelMove(PositionAnimator positionAnimator) {
            positionAnimator.stopMove();
        }

        /**
         * Each call restarts the clock and sets a new target.
         */
        public final void startMove(float x, float y) {
            startTime = System.currentTimeMillis();
            targetX = x;
            targetY = y;
            handler.post(this);
        }

        public final void stopMove() {
            handler.removeCallbacks(this);
        }

        @Override
        public void run() {
            // progress is the elapsed time divided by 1000, capped at 1. Each frame moves that
            // fraction of the remaining gap, so at 250 ms with 400 px left the window moves 100
            // px. Once progress is 1, the final step closes the whole gap.
            float progress = Math.min(1, (float) (System.currentTimeMillis() - startTime) / ANIM_DURATION);
            float dx = (targetX - getParams().x) * progress;
            float dy = (targetY - getParams().y) * progress;
            moveBubbleBy(BubbleView.this, dx, dy);
            // The animator reposts itself every frame until progress reaches 1.
            if (progress < 1) {
                handler.post(this);
            }
        }
    }

    public class AutoHideTask implements Runnable {
        public Handler handler = new Handler(Looper.getMainLooper());
        private static final long delay = 3000;

        public static void scheduleHideFor(AutoHideTask autoHideTask) {
            autoHideTask.scheduleHide();
        }

        public static void cancelHideFor(AutoHideTask autoHideTask) {
            autoHideTask.cancelHide();
        }

        /**
         * The hide runs 3000 ms later unless the next touch-down cancels it first.
         */
        public final void scheduleHide() {
            handler.postDelayed(this, delay);
        }

        public final void cancelHide() {
            handler.removeCallbacks(this);
        }

        @Override
        public void run() {
            dimBubble(BubbleView.this);
            // Removes any other pending post of this same task.
            handler.removeCallbacks(this);
        }
    }

    public static void moveBubbleBy(BubbleView bubbleView, float dx, float dy) {
        bubbleView.moveBy(dx, dy);
    }

    public final void dim() {
        // The next release restores full alpha through pressUp.
        this.setAlpha(0.5f);
    }


    public static void dimBubble(BubbleView bubbleView) {
        bubbleView.dim();
    }

}
