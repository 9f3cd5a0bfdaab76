/*
 * Exercises the main screen's tool buttons (swap, clear, copy, share, microphone and delete-all)
 * by clicking real views and then reading the outcome from Robolectric shadows of the clipboard,
 * toasts, dialogs, started intents and the text-to-speech engine, or from HistoryStore. Each test
 * builds its screen with main(). The helpers run pending main-looper work, read the clipboard, and
 * drive the share dialog's negative button, which starts a voice export instead of a text share.
 */
package com.valtatec.english.to.haitian.creole.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.valtatec.english.to.haitian.creole.translator.acti_vities.MainActivity;
import com.valtatec.english.to.haitian.creole.translator.models.Translation;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import storage.HistoryStore;
import utils.AppActions;

public class MainToolsTest extends AppTest {

    /**
     * Runs every task queued on the main looper, so work posted by a click has finished before the
     * asserts read state.
     */
    private static void idle(Activity activity) {
        shadowOf(activity.getMainLooper()).idle();
    }

    /**
     * Reads the text of the first clip item; if nothing was ever copied, getPrimaryClip() gives
     * null and this throws rather than returning an empty string.
     */
    private static String clipboard(Activity activity) {
        return ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void chosenAndSwappedLanguagesAreSavedAndRestored() throws Exception {
        MainActivity main = main();
        Spinner source = main.findViewById(R.id.sp_source);
        Spinner target = main.findViewById(R.id.sp_des);

        // One swap turns the defaults 0/1 into 1/0, and the saved positions must match. A second
        // main() must then show 1/0 too, which proves the choice is read back when a new screen
        // starts.
        main.findViewById(R.id.btn_swap_lang).performClick();
        idle(main);
        assertEquals(1, source.getSelectedItemPosition());
        assertEquals(0, target.getSelectedItemPosition());
        assertEquals(1, AppActions.getSavedSourcePosition(main));
        assertEquals(0, AppActions.getSavedTargetPosition(main));

        MainActivity again = main();
        assertEquals(1, ((Spinner) again.findViewById(R.id.sp_source)).getSelectedItemPosition());
        assertEquals(0, ((Spinner) again.findViewById(R.id.sp_des)).getSelectedItemPosition());
    }

    @Test
    public void clearEmptiesBothBoxes() throws Exception {
        MainActivity main = main();
        ((EditText) main.findViewById(R.id.txt_input)).setText("hello");
        ((TextView) main.findViewById(R.id.txt_input2)).setText("bonjou");

        main.findViewById(R.id.btn_clear_text).performClick();

        assertEquals("", ((EditText) main.findViewById(R.id.txt_input)).getText().toString());
        assertEquals("", ((TextView) main.findViewById(R.id.txt_input2)).getText().toString());
    }

    /**
     * The first copy button trims the source box, so "  hello " becomes "hello". The second copies
     * the output box and, while that box is empty, shows a textbox_not toast instead of copying.
     */
    @Test
    public void copyPutsTrimmedTextOnTheClipboardAndRefusesAnEmptyBox() throws Exception {
        MainActivity main = main();
        ((EditText) main.findViewById(R.id.txt_input)).setText("  hello ");
        main.findViewById(R.id.btn_copy_d).performClick();
        assertEquals("hello", clipboard(main));

        main.findViewById(R.id.btn_copy_d2).performClick();
        assertEquals(main.getString(R.string.textbox_not), ShadowToast.getTextOfLatestToast());
        ((TextView) main.findViewById(R.id.txt_input2)).setText("bonjou");
        main.findViewById(R.id.btn_copy_d2).performClick();
        assertEquals("bonjou", clipboard(main));
    }

    @Test
    public void shareSendsTextOrAVoiceFile() throws Exception {
        MainActivity main = main();
        ((TextView) main.findViewById(R.id.txt_input2)).setText("bonjou");
        main.findViewById(R.id.btn_share_d2).performClick();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button shares plain text: the chooser wraps an inner intent whose
        // EXTRA_TEXT is the output box.
        press(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("bonjou", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // Voice export is tried with a Download folder present on external storage. The
        // missing-packet dialog still appears, yet synthesis is requested for "bonjou" in "ht",
        // and nothing is shared until synthesis reports back.
        new File(Environment.getExternalStorageDirectory(), "Download").mkdirs();
        exportVoice(main, R.id.btn_share_d2);
        assertEquals(main.getString(R.string.title_missing_packet),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals("bonjou", shadowOf(main.tts).getLastSynthesizeToFileText());
        assertEquals("ht", shadowOf(main.tts).getCurrentLanguage().getLanguage());
        assertNull("shared before synthesis ended", shadowOf(main).getNextStartedActivity());

        // Reporting success for the pending synthesis lets a share go out. The next export, from
        // the source box, switches the engine to "en", and the shared stream is a .wav file whose
        // path does not contain the spoken text.
        shadowOf(main.tts).simulateSynthesizeToFileResult(TextToSpeech.SUCCESS);
        ((EditText) main.findViewById(R.id.txt_input)).setText("good day");
        exportVoice(main, R.id.btn_share_d);
        assertEquals("en", shadowOf(main.tts).getCurrentLanguage().getLanguage());
        Intent voice = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("audio/wav", voice.getType());
        String path = ((Uri) voice.getParcelableExtra(Intent.EXTRA_STREAM)).getPath();
        assertTrue(path.endsWith(".wav") && !path.contains("good"));

        ((TextView) main.findViewById(R.id.txt_input2)).setText("");
        // With the output box empty, voice export gives the not_support_tts_language toast.
        exportVoice(main, R.id.btn_share_d2);
        assertEquals(main.getString(R.string.not_support_tts_language), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens the share dialog for the given box and presses its negative button, the voice-file
     * branch.
     */
    private static void exportVoice(MainActivity main, int shareButton) {
        main.findViewById(shareButton).performClick();
        press(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_NEGATIVE));
    }

    @Test
    public void speechInputFillsTheSourceBox() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.btn_mic).performClick();
        Intent speech = shadowOf(main).getNextStartedActivity();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        // Source position 0 asks the recognizer for "en-US".
        assertEquals("en-US", speech.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));

        // A cancelled recognition leaves the source box untouched. With two candidates, only the
        // first, "good morning", is written.
        shadowOf(main).receiveResult(speech, Activity.RESULT_CANCELED, null);
        assertEquals("", ((EditText) main.findViewById(R.id.txt_input)).getText().toString());
        main.findViewById(R.id.btn_mic).performClick();
        Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("good morning", "good mourning")));
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, heard);
        assertEquals("good morning", ((EditText) main.findViewById(R.id.txt_input)).getText().toString());
    }

    @Test
    public void speechInputRefusesUnsupportedLanguageAndMissingRecognizer() throws Exception {
        MainActivity main = main();
        ((Spinner) main.findViewById(R.id.sp_source)).setSelection(1);
        main.findViewById(R.id.btn_mic).performClick();
        assertEquals(main.getString(R.string.toast_stt_not_support_language), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        ((Spinner) main.findViewById(R.id.sp_source)).setSelection(0);
        // With activity checking on, Robolectric throws ActivityNotFoundException for an intent
        // that no installed activity handles. A missing recognizer then produces both a toast and
        // the missing-extension dialog.
        shadowOf(app).checkActivities(true);
        main.findViewById(R.id.btn_mic).performClick();
        assertEquals(main.getString(R.string.toast_not_support_stt), ShadowToast.getTextOfLatestToast());
        assertEquals(main.getString(R.string.title_missing_extention),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void deleteAllEmptiesTheStoreAfterConfirming() throws Exception {
        MainActivity main = main();
        Translation row = new Translation();
        row.setSourceText("hello");
        row.setTranslatedText("bonjou");
        new HistoryStore(main).insert(row);

        // Delete-all first asks for confirmation under the title_confirm_delete title; only the
        // positive button empties the store.
        main.findViewById(R.id.btn_delete_all).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.title_confirm_delete), shadowOf(confirm).getTitle().toString());
        press(confirm.getButton(DialogInterface.BUTTON_POSITIVE));

        assertTrue(new HistoryStore(main).getAll().isEmpty());
    }
}
