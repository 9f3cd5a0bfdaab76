/*
 * Binds each saved translation to a card and wires its buttons to actions: copy to the clipboard,
 * share through a chooser, speak through one shared TextToSpeech engine, toggle the favorite mark,
 * and close. Mark and close changes are written to HistoryStore before the card is redrawn or
 * removed. When a listener is set, the listener removes the closed card from the list; otherwise
 * the adapter does it. release shuts the speech engine down once the adapter is done.
 */
package adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RecentItemBinding;

import com.valtatec.english.to.haitian.creole.translator.R;
import com.valtatec.english.to.haitian.creole.translator.models.Language;
import com.valtatec.english.to.haitian.creole.translator.models.Translation;

import java.util.List;
import java.util.Locale;

import listeners.OnItemRemovedListener;
import storage.HistoryStore;
import utils.AppActions;

/**
 * Cards of saved translations with copy, share, speak, mark and close buttons on each side.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.CardHolder> {
    private final Context context;
    /**
     * Held by reference, not copied, so removing a card without a listener also changes the
     * caller's list.
     */
    private final List<Translation> items;
    /**
     * Indexed by language id, because AppActions gives each Language an id equal to its list
     * position, so get(id) finds that Language.
     */
    private final List<Language> languages;
    private final HistoryStore store;
    private final TextToSpeech tts;
    private OnItemRemovedListener itemRemovedListener;

    public HistoryAdapter(Context context, List<Translation> items) {
        this.context = context;
        this.items = items;
        this.languages = AppActions.loadLanguages(context);
        this.store = new HistoryStore(context);
        // The init status is ignored, so speak is not held back until the engine reports ready.
        this.tts = new TextToSpeech(context, status -> { });
    }

    /**
     * With a listener set, the listener takes the closed card out of the list.
     */
    public void setItemRemovedListener(OnItemRemovedListener listener) {
        itemRemovedListener = listener;
    }

    public void release() {
        tts.shutdown();
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardHolder(RecentItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int position) {
        RecentItemBinding binding = holder.binding;
        Translation item = items.get(position);
        // For example, a sourceLanguageId of 2 reads the third row of the language list.
        Language source = languages.get(item.getSourceLanguageId());
        Language target = languages.get(item.getTargetLanguageId());
        binding.sourceTitleText.setText(source.getName());
        binding.desTitleText.setText(target.getName());
        binding.sourceWordText.setText(item.getSourceText());
        binding.desWordText.setText(item.getTranslatedText());
        binding.sourceFlagImage.setImageResource(AppActions.getFlagResource(source.getId()));
        binding.desFlagImage.setImageResource(AppActions.getFlagResource(target.getId()));
        showMark(binding, item);

        // The position is read at click time rather than captured from position, because earlier
        // removals shift the cards below.
        binding.closeButton.setOnClickListener(v -> remove(holder.getAdapterPosition()));
        binding.copySourceButton.setOnClickListener(v -> copy(item.getSourceText()));
        binding.copyDesButton.setOnClickListener(v -> copy(item.getTranslatedText()));
        binding.shareSourceButton.setOnClickListener(v -> share(item.getSourceText()));
        binding.shareDesButton.setOnClickListener(v -> share(item.getTranslatedText()));
        binding.speakSourceButton.setOnClickListener(v -> speak(item.getSourceText(), source));
        binding.speakDesButton.setOnClickListener(v -> speak(item.getTranslatedText(), target));
        // Flips the flag in memory, saves the whole row by id, then redraws only the mark icon.
        binding.markButton.setOnClickListener(v -> {
            item.setFavorite(!item.isFavorite());
            store.update(item);
            showMark(binding, item);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void remove(int position) {
        // NO_POSITION comes back when the card is no longer bound to a place in the list, for
        // example while it is being removed, so a second tap does nothing.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The row is deleted before the list changes, while items.get(position) still names the
        // closed card.
        store.delete(items.get(position));
        // A listener takes over both the list removal and the notify call; the adapter changes the
        // list itself only when no listener is set.
        if (itemRemovedListener != null) {
            itemRemovedListener.onItemRemoved(position);
        } else {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    private void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        AppActions.showToast(context, context.getString(R.string.label_copy));
    }

    private void share(String text) {
        AppActions.shareText(context, text, context.getString(R.string.share_translate_text));
    }

    private void speak(String text, Language language) {
        tts.setLanguage(new Locale(language.code));
        // QUEUE_FLUSH cuts off whatever is being spoken, so a new tap replaces the previous
        // speech.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, AppActions.createUtteranceId(16));
    }

    private static void showMark(RecentItemBinding binding, Translation item) {
        binding.markButton.setImageResource(item.isFavorite() ? R.drawable.ic_mark_on : R.drawable.ic_mark_off);
    }

    public static class CardHolder extends RecyclerView.ViewHolder {
        final RecentItemBinding binding;

        CardHolder(RecentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
