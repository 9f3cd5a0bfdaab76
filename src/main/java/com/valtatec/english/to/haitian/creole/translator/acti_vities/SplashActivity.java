/*
 * Shows a full-screen splash with a progress bar, then opens MainActivity after a fixed delay and
 * finishes itself. onCreate hides the system bars and schedules launchRunnable on a main-thread
 * Handler; when it fires, readIntentAndLaunch reads the launch extra and calls launchMainActivity.
 * Leaving early through Back or destruction removes the pending runnable, so MainActivity is not
 * started after the user has left.
 */
package com.valtatec.english.to.haitian.creole.translator.acti_vities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.valtatec.english.to.haitian.creole.translator.R;

@SuppressLint({"CustomSplashScreen"})
public class SplashActivity extends AppCompatActivity {
    // Holds the int extra "i", or 0 when it is absent.
    public int launchExtra = 0;
    public ProgressBar progressBar;
    // Bound to the main looper so the delayed launch runs on the UI thread.
    public Handler handler;
    public Runnable launchRunnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Ẩn UI hệ thống
        hideSystemBars();

        // Khởi tạo và hiển thị progressBar
        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.getProgress();


        // Khởi tạo handler và runnable
        handler = new Handler(Looper.getMainLooper());
        launchRunnable = () -> readIntentAndLaunch();

        // Đặt thời gian chờ là khoảng 4,5 giây
        long delayMillis = 4508;
        // The delay is in milliseconds; launchRunnable is kept in a field so onBackPressed and
        // onDestroy can cancel this exact post.
        handler.postDelayed(launchRunnable, delayMillis);
    }


    private void readIntentAndLaunch() {
        try {
            Intent intent = getIntent();
            // getIntExtra returns 0 when the extra is missing; both branches below start
            // MainActivity either way.
            this.launchExtra = intent.getIntExtra("i", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (this.launchExtra == 1) {
            launchMainActivity();
        } else {
            launchMainActivity();
        }
    }

    @Override
    public void onBackPressed() {
        if (handler != null) {
            // Cancels the pending launch before closing, otherwise MainActivity would still open
            // once the delay elapsed.
            handler.removeCallbacks(launchRunnable);
        }

        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            handler.removeCallbacks(launchRunnable);
        }

        super.onDestroy();
    }

    public void launchMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // setPackage limits the intent to this app; finish removes the splash so Back from
        // MainActivity does not return here.
        intent.setPackage(getPackageName());
        startActivity(intent);
        finish();
    }

    public final void hideSystemBars() {
        // API 30 and up use WindowInsetsController; older versions fall back to the system UI
        // visibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().setDecorFitsSystemWindows(false);
            if (getWindow().getInsetsController() != null) {
                getWindow().getInsetsController().hide(
                        WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars()
                );
                // Hidden bars can be revealed briefly by a swipe and then hide again on their own.
                getWindow().getInsetsController().setSystemBarsBehavior(
                        WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                );
            }
        } else {
            // IMMERSIVE_STICKY gives the same swipe-to-peek behavior on older versions, while the
            // layout flags let content draw under the hidden bars.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LOW_PROFILE
            );
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // System bars can reappear while focus is elsewhere, for example under a dialog, so they
        // are hidden again whenever focus returns.
        if (hasFocus) {
            hideSystemBars();
        }
    }
}
