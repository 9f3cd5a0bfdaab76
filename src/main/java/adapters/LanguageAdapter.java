/*
 * Feeds the language spinners with one flag-and-name row per Language, and uses the same row for
 * the closed spinner and its drop-down list.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.ui.binding.LanguageItemBinding;

import com.valtatec.english.to.haitian.creole.translator.models.Language;

import java.util.ArrayList;

import utils.AppActions;

/**
 * Spinner rows of flag and language name.
 */
public class LanguageAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final ArrayList<Language> languages;

    public LanguageAdapter(Context context, ArrayList<Language> languages) {
        this.inflater = LayoutInflater.from(context);
        this.languages = languages;
    }

    @Override
    public int getCount() {
        return languages.size();
    }

    @Override
    public Language getItem(int position) {
        return languages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // For languages built by AppActions.loadLanguages, the id equals the list position, so
        // selection ids and positions agree.
        return languages.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is bound again instead of a new one being inflated, which saves a layout
        // pass while the list scrolls.
        LanguageItemBinding binding = convertView == null
                ? LanguageItemBinding.inflate(inflater, parent, false)
                : LanguageItemBinding.bind(convertView);
        Language language = languages.get(position);
        binding.flagImage.setImageResource(AppActions.getFlagResource(language.getId()));
        binding.langNameText.setText(language.getName());
        return binding.getRoot();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The drop-down uses the same view as the closed spinner, so it shows flags too.
        return getView(position, convertView, parent);
    }
}
