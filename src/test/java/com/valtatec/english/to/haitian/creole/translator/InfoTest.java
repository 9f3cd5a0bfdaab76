/*
 * Opens the info screen from the main screen's info button and checks its toolbar title, the rate
 * and share buttons and the home action.
 */
package com.valtatec.english.to.haitian.creole.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.valtatec.english.to.haitian.creole.translator.acti_vities.InforActivity;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

public class InfoTest extends AppTest {

    @Test
    public void infoRatesSharesAndGoesBack() throws Exception {
        android.app.Activity main = main();
        main.findViewById(R.id.btn_info).performClick();
        InforActivity info = (InforActivity) next(main);
        assertEquals(info.getString(R.string.app_name), ((Toolbar) info.findViewById(R.id.toolbar)).getTitle().toString());

        info.findViewById(R.id.btn_rate_app).performClick();
        Intent rate = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate opens the market scheme details page for this package.
        assertEquals("market://details?id=" + info.getPackageName(), rate.getDataString());

        info.findViewById(R.id.btn_share_app).performClick();
        Intent chooser = shadowOf(info).getNextStartedActivity();
        assertEquals(info.getString(R.string.title_share_app), chooser.getStringExtra(Intent.EXTRA_TITLE));
        // Share sends the store page for this package, through a chooser titled with the share
        // string.
        assertEquals("https://play.google.com/store/apps/details?id=" + info.getPackageName(),
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // Selecting the home item finishes the screen rather than starting another one.
        info.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(info.isFinishing());
    }
}
