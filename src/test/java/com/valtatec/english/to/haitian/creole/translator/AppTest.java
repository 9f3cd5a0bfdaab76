package com.valtatec.english.to.haitian.creole.translator;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.valtatec.english.to.haitian.creole.translator.acti_vities.MainActivity;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as a device does: install-time permissions granted, launched from its launcher
 * intent.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Application app;

    @Before
    public void grantInstallPermissions() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
    }

    /**
     * The launcher's intent starts the splash; after its delay, the screen it opens is started.
     */
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4508));
        return next(splash);
    }

    /**
     * Starts, as the system would, the activity that the given one asked for last.
     */
    public static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        return Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    public static MainActivity main() throws Exception {
        return (MainActivity) launch();
    }

    /**
     * Clicks a dialog button; dialogs hand the click on through the main looper.
     */
    public static void press(android.view.View button) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Presses Go while the JVM's proxy, through which every request goes, refuses each request
     * with 403, as a failed network does; returns once the loading dialog has closed.
     */
    public static void goWithFailingNetwork(Activity activity) throws Exception {
        String standIn = System.getProperty("https.proxyPort");
        try (ServerSocket proxy = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            Thread refuser = new Thread(() -> {
                while (true) {
                    try (Socket client = proxy.accept()) {
                        InputStream in = client.getInputStream();
                        for (int ends = 0, b; ends < 4 && (b = in.read()) >= 0; ) {
                            ends = b == (ends % 2 == 0 ? '\r' : '\n') ? ends + 1 : 0;
                        }
                        client.getOutputStream().write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n"
                                .getBytes(StandardCharsets.US_ASCII));
                    } catch (Exception e) {
                        return;
                    }
                }
            });
            refuser.setDaemon(true);
            refuser.start();
            System.setProperty("http.proxyPort", String.valueOf(proxy.getLocalPort()));
            System.setProperty("https.proxyPort", String.valueOf(proxy.getLocalPort()));
            activity.findViewById(R.id.btn_go).performClick();
            Dialog loading = ShadowDialog.getLatestDialog();
            idleUntil(() -> !loading.isShowing());
        } finally {
            System.setProperty("http.proxyPort", standIn);
            System.setProperty("https.proxyPort", standIn);
        }
    }

    /**
     * Runs the main looper until the condition holds, for work that ends on a background thread.
     */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
