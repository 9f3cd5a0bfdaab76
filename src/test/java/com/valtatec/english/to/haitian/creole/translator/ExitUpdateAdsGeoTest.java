/*
 * Exercises the main screen's exit dialog, recreation, flexible update flow, banner fallback and
 * Go counter, plus the application's handling of location answers and paid state. Exits are turned
 * into exceptions, so a quit path can be checked without ending the test JVM. The update test
 * swaps in the library's fake update manager. The geo tests call the application's static callback
 * directly and read its static fields.
 */
package com.valtatec.english.to.haitian.creole.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.nitesh.ipinfo.lib.GeoInfo;
import com.valtatec.english.to.haitian.creole.translator.acti_vities.MainActivity;

import java.security.Permission;
import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import state.AppState;

public class ExitUpdateAdsGeoTest extends AppTest {

    /**
     * Pressing back through the dispatcher opens the exit dialog. The latest dialog is asserted
     * visible before it is returned, so each caller starts from a shown dialog.
     */
    private static Dialog exitDialog(MainActivity main) {
        main.getOnBackPressedDispatcher().onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void backOpensTheExitDialogWhoseButtonsCloseMinimizeAndQuit() throws Exception {
        MainActivity main = main();
        Dialog dialog = exitDialog(main);
        // Close only hides the dialog and leaves the activity running.
        dialog.findViewById(R.id.close_btn).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        exitDialog(main).findViewById(R.id.minimize_btn).performClick();
        // Minimize starts an intent with the home category and does not finish the activity.
        assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertFalse(main.isFinishing());

        SecurityManager previous = blockExit();
        try {
            View quit = exitDialog(main).findViewById(R.id.quit_btn);
            // Quit ends in System.exit(0), which blockExit turns into a SecurityException whose
            // message carries the status.
            assertEquals("exit 0", assertThrows(SecurityException.class, quit::performClick).getMessage());
        } finally {
            // The previous manager is restored in finally, so later tests do not run under the
            // blocking one.
            System.setSecurityManager(previous);
        }
    }

    @Test
    public void rotatingRecreatesTheMainScreenWithoutQuitting() throws Exception {
        MainActivity main = main();
        SecurityManager previous = blockExit();
        try {
            // Exit stays blocked while the screen is recreated, so any System.exit on that path
            // would throw and fail the test.
            main.recreate();
            shadowOf(main.getMainLooper()).idle();
        } finally {
            System.setSecurityManager(previous);
        }
        assertTrue(main.isDestroyed());
    }

    /**
     * Turns System.exit into a SecurityException "exit N"; returns the manager to put back.
     */
    private static SecurityManager blockExit() {
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Letting every other permission check pass keeps test code running while only exit is
            // refused.
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        return previous;
    }

    @Test
    public void downloadedFlexibleUpdateOffersInstall() throws Exception {
        MainActivity main = main();
        FakeAppUpdateManager fake = new FakeAppUpdateManager(main);
        // The fake replaces the screen's manager and is given the screen's install listener,
        // because the downloaded state reaches the screen only through that listener.
        main.appUpdateManager = fake;
        fake.registerListener(main.installStateListener);
        fake.setUpdateAvailable(2);

        main.checkAppUpdate();
        shadowOf(main.getMainLooper()).idle();
        assertTrue(fake.isConfirmationDialogVisible());
        // The fake needs the user's accept, a download start and a completion, in that order,
        // before it reports the download as finished.
        fake.userAcceptsUpdate();
        fake.downloadStarts();
        fake.downloadCompletes();
        shadowOf(main.getMainLooper()).idle();

        View content = main.findViewById(android.R.id.content);
        TextView message = content.getRootView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("An update has been downloaded.", message.getText().toString());
        // The snackbar action is expected to start the install, which the fake records as its
        // install splash.
        content.getRootView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertTrue(fake.isInstallSplashScreenVisible());
    }

    @Test
    public void failedBannerLoadsHideTheAdContainerOnEveryScreen() throws Exception {
        MainActivity main = main();
        // Idling lets the banner load callbacks run before visibility is read; each screen opened
        // below is idled the same way.
        shadowOf(main.getMainLooper()).idle();
        assertEquals(View.GONE, main.findViewById(R.id.ad_view_container).getVisibility());
        for (int button : new int[]{R.id.btn_history, R.id.btn_favor, R.id.btn_info}) {
            main.findViewById(button).performClick();
            Activity screen = next(main);
            shadowOf(screen.getMainLooper()).idle();
            assertEquals(View.GONE, screen.findViewById(R.id.ad_view_container).getVisibility());
        }
        Dialog exit = exitDialog(main);
        shadowOf(main.getMainLooper()).idle();
        assertEquals(View.GONE, exit.findViewById(R.id.adContainerView).getVisibility());
    }

    @Test
    public void everyThirdGoPressTakesTheAdStep() throws Exception {
        MainActivity main = main();
        // Starting at 1, two presses bring the count to 3, and the third press brings it back to
        // 1.
        MainActivity.clickCount = 1;
        View go = main.findViewById(R.id.btn_go);
        go.performClick();
        go.performClick();
        assertEquals(3, MainActivity.clickCount);
        go.performClick();
        assertEquals(1, MainActivity.clickCount);
    }

    @Test
    public void geoAnswerSetsRestrictionAndRegion() {
        MyApplication.onGeoInfoReceived(new GeoInfo("United States", "Ohio"), "127.0.0.1");
        assertTrue(MyApplication.isRestricted);
        assertEquals("Ohio - United States", MyApplication.regionInfo);

        // This country shares letters with the first one yet clears the restriction; the region
        // always reads "region - country".
        MyApplication.onGeoInfoReceived(new GeoInfo("Statesman Land", "North"), "127.0.0.1");
        assertFalse(MyApplication.isRestricted);
        assertEquals("North - Statesman Land", MyApplication.regionInfo);

        // A missing country or a missing answer leaves both fields as the previous answer set
        // them.
        MyApplication.onGeoInfoReceived(new GeoInfo(null, "Ohio"), "127.0.0.1");
        MyApplication.onGeoInfoReceived(null, "127.0.0.1");
        assertFalse(MyApplication.isRestricted);
        assertEquals("North - Statesman Land", MyApplication.regionInfo);
    }

    @Test
    public void applicationAsksTheGeoStandInAndBuildsAppOpenAdsOnlyWhenUnpaid() {
        shadowOf(app.getMainLooper()).idle();
        // The region must begin with the city part of the default time zone id; for example,
        // "America/New_York" gives "New York".
        assertTrue(MyApplication.regionInfo.startsWith(TimeZone.getDefault().getID().replaceAll(".*/", "").replace('_', ' ')));
        assertNotNull(MyApplication.appOpenAdManager);

        // Clearing the manager first means the later null check shows that the second onCreate did
        // not build it.
        MyApplication.appOpenAdManager = null;
        AppState.setPaidForTest(true);
        try {
            app.onCreate();
        } finally {
            // Paid state is reset in finally, so other tests still see an unpaid app.
            AppState.setPaidForTest(false);
        }
        assertTrue(MyApplication.adsAllowed);
        assertNull(MyApplication.appOpenAdManager);
    }
}
