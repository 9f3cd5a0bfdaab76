/*
 * Drives the floating translator: the main screen's float button, the bubble service's views and
 * touch handling, the overlay's buttons and the panel activity. The service tests build
 * FloatService1 directly and read its views. Started activities and services are only recorded by
 * the runner, so the stop request is fed back through the controller by hand.
 */
package com.valtatec.english.to.haitian.creole.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valtatec.english.to.haitian.creole.translator.acti_vities.FloatPanelActivity;
import com.valtatec.english.to.haitian.creole.translator.acti_vities.MainActivity;
import com.valtatec.english.to.haitian.creole.translator.float_widget.BubbleView;
import com.valtatec.english.to.haitian.creole.translator.float_widget.FloatService1;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import storage.HistoryStore;
import utils.StoreLinks;

public class FloatingTest extends AppTest {

    /**
     * Down time and event time are both set to now; the return value tells whether the view
     * consumed the event.
     */
    private static boolean touch(View view, int action, float x, float y) {
        return view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0));
    }

    @Test
    public void floatButtonAsksForOverlayPermissionOrStartsTheBubble() throws Exception {
        // With overlay drawing refused, the button asks first, and the dialog's positive button
        // opens the overlay settings page for this package.
        ShadowSettings.setCanDrawOverlays(false);
        MainActivity main = main();
        main.findViewById(R.id.btn_float_button).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.dialog_capquyen_title), shadowOf(ask).getTitle().toString());
        press(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        assertEquals("package:" + main.getPackageName(), settings.getDataString());

        // Once overlays are allowed, the same button starts the service and marks it running.
        ShadowSettings.setCanDrawOverlays(true);
        main.findViewById(R.id.btn_float_button).performClick();
        assertEquals(FloatService1.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(StoreLinks.serviceRunning);
    }

    @Test
    public void bubbleDragsSnapsDimsAndATapShowsTheOverlay() throws Exception {
        // create() alone attaches both views, and the overlay starts hidden.
        FloatService1 service = Robolectric.buildService(FloatService1.class).create().get();
        BubbleView bubble = service.bubbleView;
        assertTrue(bubble.isAttachedToWindow() && service.overlayView.isAttachedToWindow());
        assertEquals(View.GONE, service.overlayView.getVisibility());
        int halfWidth = bubble.screenWidth / 2;

        assertTrue(touch(bubble, MotionEvent.ACTION_DOWN, 10, 300));
        // The pointer moves 200 pixels left of where it went down, so x goes from halfWidth to
        // halfWidth - 200.
        touch(bubble, MotionEvent.ACTION_MOVE, -190, 340);
        assertEquals(halfWidth - 200, bubble.getParams().x);
        touch(bubble, MotionEvent.ACTION_UP, -190, 340);
        // Three seconds covers the snap and the dimming after release. The bubble ends at
        // -halfWidth with alpha 0.5, and the drag is not taken as a tap.
        shadowOf(app.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(-halfWidth, bubble.getParams().x);
        assertEquals(0.5f, bubble.getAlpha(), 0.01f);
        assertEquals(View.GONE, service.overlayView.getVisibility());

        touch(bubble, MotionEvent.ACTION_DOWN, 10, 300);
        // A one pixel move between down and up counts as a tap and shows the overlay.
        touch(bubble, MotionEvent.ACTION_UP, 11, 301);
        assertEquals(View.VISIBLE, service.overlayView.getVisibility());
    }

    @Test
    public void overlayOpensThePanelAndClosesTheBubble() throws Exception {
        ServiceController<FloatService1> controller = Robolectric.buildService(FloatService1.class).create();
        FloatService1 service = controller.get();
        service.onBubbleClick();

        service.overlayView.findViewById(R.id.btn_open_panel).performClick();
        Intent panel = shadowOf(app).getNextStartedActivity();
        assertEquals(FloatPanelActivity.class.getName(), panel.getComponent().getClassName());
        // The panel is started from the service, so it needs the new task flag that Android
        // requires outside an activity.
        assertTrue((panel.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(View.GONE, service.overlayView.getVisibility());

        service.overlayView.findViewById(R.id.btn_close_bubble).performClick();
        // Close does not stop the service directly; it sends a stop action that the service
        // handles as a start command.
        Intent stop = shadowOf(app).getNextStartedService();
        assertEquals("stop", stop.getAction());
        controller.withIntent(stop).startCommand(0, 1);
        assertTrue(shadowOf(service).isStoppedBySelf());
        controller.destroy();
        // Destroying the service removes both views from the window.
        assertFalse(service.bubbleView.isAttachedToWindow() || service.overlayView.isAttachedToWindow());
    }

    @Test
    public void panelTranslatesRefusesAndOpensTheApp() throws Exception {
        FloatPanelActivity panel = Robolectric.buildActivity(FloatPanelActivity.class).setup().get();
        TextView output = panel.findViewById(R.id.txt_output);

        panel.findViewById(R.id.btn_go).performClick();
        // An empty input is refused with a toast.
        assertEquals(panel.getString(R.string.null_text), ShadowToast.getTextOfLatestToast());

        ((EditText) panel.findViewById(R.id.txt_input)).setText("good night");
        panel.findViewById(R.id.btn_go).performClick();
        // The translation ends on a background thread, so the looper is run until the output has
        // text.
        idleUntil(() -> output.getText().length() > 0);
        assertEquals("[ht] good night", output.getText().toString());
        assertEquals("good night", new HistoryStore(panel).getAll().get(0).getSourceText());

        panel.findViewById(R.id.btn_clear_text).performClick();
        ((EditText) panel.findViewById(R.id.txt_input)).setText("good morning");
        goWithFailingNetwork(panel);
        // With every request refused, the output stays empty and nothing new is saved, so history
        // still holds one row.
        assertEquals("", output.getText().toString());
        assertEquals(1, new HistoryStore(panel).getAll().size());

        // The language swap is idled before the clear, which empties the output as well.
        panel.findViewById(R.id.btn_swap_lang).performClick();
        shadowOf(panel.getMainLooper()).idle();
        panel.findViewById(R.id.btn_clear_text).performClick();
        assertEquals("", output.getText().toString());

        panel.findViewById(R.id.btn_main).performClick();
        // The main button finishes the panel and starts the main screen.
        assertTrue(panel.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(panel).getNextStartedActivity().getComponent().getClassName());
    }
}
