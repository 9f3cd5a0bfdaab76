package com.valtatec.english.to.haitian.creole.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.valtatec.english.to.haitian.creole.translator.acti_vities.MainActivity;
import com.valtatec.english.to.haitian.creole.translator.models.Translation;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import preferences.AppPrefs;
import storage.HistoryStore;

public class TranslateTest extends AppTest {

    /**
     * Clears the output first so that idleUntil waits for a fresh result and cannot return the
     * previous one.
     */
    private static String translate(MainActivity main, String text, Runnable press) throws Exception {
        TextView output = main.findViewById(R.id.txt_input2);
        output.setText("");
        ((EditText) main.findViewById(R.id.txt_input)).setText(text);
        press.run();
        idleUntil(() -> output.getText().length() > 0);
        return output.getText().toString();
    }

    @Test
    public void goShowsTheTranslationAndSavesOneRow() throws Exception {
        MainActivity main = main();

        assertEquals("[ht] good day", translate(main, "good day", () -> main.findViewById(R.id.btn_go).performClick()));
        // The keyboard Done action translates just as the Go button does.
        assertEquals("[ht] thank you", translate(main, "thank you",
                () -> ((EditText) main.findViewById(R.id.txt_input)).onEditorAction(EditorInfo.IME_ACTION_DONE)));

        // Two translations give two rows, newest first: row 0 is "thank you". Its language ids 0
        // and 1 equal the spinner positions.
        List<Translation> rows = new HistoryStore(main).getAll();
        assertEquals(2, rows.size());
        assertEquals("thank you", rows.get(0).getSourceText());
        assertEquals("[ht] thank you", rows.get(0).getTranslatedText());
        assertEquals(0, rows.get(0).getSourceLanguageId());
        assertEquals(1, rows.get(0).getTargetLanguageId());
    }

    @Test
    public void aFailedRequestShowsAndSavesNoEarlierResult() throws Exception {
        MainActivity main = main();
        translate(main, "good day", () -> main.findViewById(R.id.btn_go).performClick());
        TextView output = main.findViewById(R.id.txt_input2);
        output.setText("");
        ((EditText) main.findViewById(R.id.txt_input)).setText("thank you");

        // After one success, a request over a failing network must leave the output empty and the
        // store at one row. The earlier result is neither shown again nor saved again.
        goWithFailingNetwork(main);
        assertEquals("", output.getText().toString());
        assertEquals(1, new HistoryStore(main).getAll().size());
    }

    @Test
    public void apiPreferenceTranslatesThroughTheCloudClient() throws Exception {
        // With is_use_api set, translation goes through the cloud client. Source 1 to target 0
        // yields "[en] bonjou", so position 0 carries the code "en".
        AppPrefs.getPrefs(app).edit().putBoolean("is_use_api", true).commit();
        MainActivity main = main();
        ((Spinner) main.findViewById(R.id.sp_source)).setSelection(1);
        ((Spinner) main.findViewById(R.id.sp_des)).setSelection(0);

        assertEquals("[en] bonjou", translate(main, "bonjou", () -> main.findViewById(R.id.btn_go).performClick()));
    }

    @Test
    public void refusalsSendNoRequest() throws Exception {
        MainActivity main = main();
        EditText input = main.findViewById(R.id.txt_input);

        // Each refusal is checked in turn: empty input gives null_text, identical languages give
        // not_translate_same_lang, and no active network gives the request-internet toast.
        main.findViewById(R.id.btn_go).performClick();
        assertEquals(main.getString(R.string.null_text), ShadowToast.getTextOfLatestToast());

        input.setText("hello");
        ((Spinner) main.findViewById(R.id.sp_des)).setSelection(0);
        main.findViewById(R.id.btn_go).performClick();
        assertEquals(main.getString(R.string.not_translate_same_lang), ShadowToast.getTextOfLatestToast());

        ((Spinner) main.findViewById(R.id.sp_des)).setSelection(1);
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        main.findViewById(R.id.btn_go).performClick();
        assertEquals(main.getString(R.string.mss_request_internet_for_translate), ShadowToast.getTextOfLatestToast());

        // Waits briefly and drains the looper so that any stray background request would have
        // landed before checking the output is empty and no rows were saved.
        Thread.sleep(300);
        shadowOf(main.getMainLooper()).idle();
        assertEquals("", ((TextView) main.findViewById(R.id.txt_input2)).getText().toString());
        assertTrue(new HistoryStore(main).getAll().isEmpty());
    }
}
