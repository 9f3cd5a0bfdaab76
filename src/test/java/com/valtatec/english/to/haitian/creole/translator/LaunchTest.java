/*
 * Checks that starting the app from its launcher ends on MainActivity with two languages in each
 * spinner, source on the first and target on the second.
 */
package com.valtatec.english.to.haitian.creole.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Spinner;

import com.valtatec.english.to.haitian.creole.translator.acti_vities.MainActivity;

import org.junit.Test;

public class LaunchTest extends AppTest {

    @Test
    public void launcherReachesMainWithLanguagesFilled() throws Exception {
        Activity reached = launch();

        assertTrue(reached instanceof MainActivity);
        Spinner source = reached.findViewById(R.id.sp_source);
        Spinner target = reached.findViewById(R.id.sp_des);
        // Both spinners list the same two entries; positions 0 and 1 are the defaults that the
        // swap test in MainToolsTest reverses.
        assertEquals(2, source.getAdapter().getCount());
        assertEquals(2, target.getAdapter().getCount());
        assertEquals(0, source.getSelectedItemPosition());
        assertEquals(1, target.getSelectedItemPosition());
    }
}
