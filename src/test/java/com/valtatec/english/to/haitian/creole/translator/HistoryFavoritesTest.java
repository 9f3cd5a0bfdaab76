/*
 * Covers the history and favourites screens reached from the main screen's buttons. Rows are
 * written straight into HistoryStore before a screen opens. Cards are read through their view
 * bindings after forcing the list to lay out. The store is read again after each action, to check
 * that the screen and the saved rows agree.
 */
package com.valtatec.english.to.haitian.creole.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RecentItemBinding;

import com.valtatec.english.to.haitian.creole.translator.acti_vities.FavoriteActivity;
import com.valtatec.english.to.haitian.creole.translator.acti_vities.HistoryActivity;
import com.valtatec.english.to.haitian.creole.translator.models.Translation;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import storage.HistoryStore;

public class HistoryFavoritesTest extends AppTest {

    /**
     * Language ids 0 and 1 are the pair that the cards show as English and Haitian Creole.
     */
    private void save(String source, String translated) {
        Translation row = new Translation();
        row.setSourceText(source);
        row.setTranslatedText(translated);
        row.setSourceLanguageId(0);
        row.setTargetLanguageId(1);
        new HistoryStore(app).insert(row);
    }

    /**
     * Idling after the start lets the screen load its rows before the test reads them.
     */
    private static Activity open(int button) throws Exception {
        Activity main = main();
        main.findViewById(button).performClick();
        Activity screen = next(main);
        shadowOf(screen.getMainLooper()).idle();
        return screen;
    }

    /**
     * A RecyclerView creates view holders only during layout, so the list is first measured and
     * laid out at a fixed 480 by 4000. A position that was not laid out would give a null holder.
     */
    private static RecentItemBinding card(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return RecentItemBinding.bind(list.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void historyListsSavedCardsAndClearsAfterConfirming() throws Exception {
        save("hello", "bonjou");
        save("thanks", "mesi");
        HistoryActivity history = (HistoryActivity) open(R.id.btn_history);

        // Opening with saved rows shows no toast.
        assertNull(ShadowToast.getLatestToast());
        assertEquals(2, history.binding.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, history.binding.emptyView.getVisibility());
        // Position 0 holds the row saved last, so the list runs newest first.
        RecentItemBinding newest = card(history.binding.recyclerView, 0);
        assertEquals("thanks", newest.sourceWordText.getText().toString());
        assertEquals("mesi", newest.desWordText.getText().toString());
        assertEquals("English", newest.sourceTitleText.getText().toString());
        assertEquals("Haitian Creole", newest.desTitleText.getText().toString());

        history.binding.clearButton.performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The store is emptied only after the confirm dialog's positive button is pressed.
        press(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(0, history.binding.recyclerView.getAdapter().getItemCount());
        assertTrue(new HistoryStore(app).getAll().isEmpty());
    }

    @Test
    public void emptyHistoryShowsTheEmptyView() throws Exception {
        HistoryActivity history = (HistoryActivity) open(R.id.btn_history);
        assertEquals(View.VISIBLE, history.binding.emptyView.getVisibility());
    }

    @Test
    public void offlineHistoryStillListsSavedCards() throws Exception {
        save("hello", "bonjou");
        // A null active network puts the device offline, yet the saved row is still listed.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        HistoryActivity history = (HistoryActivity) open(R.id.btn_history);

        assertEquals(1, history.binding.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, history.binding.emptyView.getVisibility());
    }

    @Test
    public void favouritesFlipMarksAndRemoveClosedCards() throws Exception {
        save("hello", "bonjou");
        save("thanks", "mesi");
        FavoriteActivity favorites = (FavoriteActivity) open(R.id.btn_favor);
        assertEquals(2, favorites.binding.favorList.getAdapter().getItemCount());

        // Here the button marks every row as a favourite, as each stored row and the first card's
        // icon show.
        favorites.binding.clearMarkButton.performClick();
        for (Translation row : new HistoryStore(app).getAll()) {
            assertTrue(row.isFavorite());
        }
        assertEquals(R.drawable.ic_mark_on,
                shadowOf(card(favorites.binding.favorList, 0).markButton.getDrawable()).getCreatedFromResId());

        // Closing a card removes it from both the screen's list and the store. With "thanks" at
        // position 0 gone, "hello" is left.
        card(favorites.binding.favorList, 0).closeButton.performClick();
        assertEquals(1, favorites.translations.size());
        assertEquals("hello", favorites.translations.get(0).getSourceText());
        assertEquals(1, new HistoryStore(app).getAll().size());
        card(favorites.binding.favorList, 0).closeButton.performClick();
        // Removing the last card shows the empty text.
        assertEquals(View.VISIBLE, favorites.binding.emptyText.getVisibility());
    }

    @Test
    public void cardButtonsCopyShareSpeakAndMark() throws Exception {
        save("hello", "bonjou");
        HistoryActivity history = (HistoryActivity) open(R.id.btn_history);
        RecentItemBinding card = card(history.binding.recyclerView, 0);

        card.copyDesButton.performClick();
        // Copy puts the translated text on the clipboard.
        assertEquals("bonjou", ((ClipboardManager) history.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
        card.shareSourceButton.performClick();
        Intent chooser = shadowOf(history).getNextStartedActivity();
        // Share starts a chooser whose wrapped intent carries the source text.
        assertEquals("hello", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        card.speakDesButton.performClick();
        ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertEquals("bonjou", speech.getLastSpokenText());

        // Mark flips the stored favourite flag on each press.
        card.markButton.performClick();
        assertTrue(new HistoryStore(app).getAll().get(0).isFavorite());
        card.markButton.performClick();
        assertFalse(new HistoryStore(app).getAll().get(0).isFavorite());

        card.closeButton.performClick();
        assertEquals(0, history.binding.recyclerView.getAdapter().getItemCount());
        assertTrue(new HistoryStore(app).getAll().isEmpty());

        // Releasing the adapter shuts down the text to speech engine that the speak button used.
        history.historyAdapter.release();
        assertTrue(speech.isShutdown());
    }
}
