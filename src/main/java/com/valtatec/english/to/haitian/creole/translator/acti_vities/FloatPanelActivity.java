/*
 * A compact translation screen. Both spinners share one language adapter and save their positions
 * through AppActions, and the typed text is sent on the Go button or the keyboard's done action.
 * submitTranslation checks for internet permission, non-empty input and two different languages.
 * translateText then runs the request on a worker thread, using either the Cloud Translate client
 * or a web page parsed with Jsoup. The result comes back to the main thread, where showResult
 * displays it and stores it as a new history entry.
 */
package com.valtatec.english.to.haitian.creole.translator.acti_vities;

import utils.AppActions;
import utils.LoadingDialog;
import utils.StoreLinks;

import ads.ActivityConfigurator;

import org.jsoup.Jsoup;
import org.jsoup.select.Elements;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import app.ui.binding.FloatPanelBinding;

import com.valtatec.english.to.haitian.creole.translator.R;
import com.bumptech.glide.Glide;
import com.google.cloud.translate.Translate;
import com.google.cloud.translate.TranslateOptions;
import com.google.cloud.translate.Translation;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.appcompat.app.AppCompatActivity;

import adapters.LanguageAdapter;

import storage.HistoryStore;

public class FloatPanelActivity extends AppCompatActivity {

    public Activity activity;
    public Context context;
    public LanguageAdapter languageAdapter;
    public ImageButton swapButton;
    public ImageButton clearButton;
    public ImageButton goButton;
    public Spinner sourceSpinner;
    public Spinner destSpinner;
    public EditText inputText;
    public ImageView inputFlag;
    public HistoryStore historyStore;
    /**
     * Chooses the branch in translateText: true uses the Cloud Translate client and false fetches
     * and parses the web page. submitTranslation passes it on.
     */
    public boolean useCloudApi = true;
    /**
     * Written on the worker thread and read in the main-thread callback. It is emptied before each
     * request.
     */
    public String translatedText = "";
    public FloatPanelBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity = this;
        binding = FloatPanelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;
        ActivityConfigurator.getInstance().configure(FloatPanelActivity.this);
        swapButton = findViewById(R.id.btn_swap_lang);
        clearButton = findViewById(R.id.btn_clear_text);
        goButton = findViewById(R.id.btn_go);
        destSpinner = findViewById(R.id.sp_des);
        sourceSpinner = findViewById(R.id.sp_source);
        inputText = findViewById(R.id.txt_input);
        inputFlag = findViewById(R.id.img_input_flag);
        binding.mainButton.setOnClickListener(clickListener);
        goButton.setOnClickListener(clickListener);
        swapButton.setOnClickListener(clickListener);
        clearButton.setOnClickListener(clickListener);

        inputText.setImeActionLabel(getString(R.string.action_done), EditorInfo.IME_ACTION_DONE);
        languageAdapter = new LanguageAdapter(this, AppActions.loadLanguages(this));
        destSpinner.setAdapter(languageAdapter);

        // Because both spinners use one list, a position means the same language in either
        // spinner.
        sourceSpinner.setAdapter(languageAdapter); // reuse the same adapter
        sourceSpinner.setSelection(AppActions.getSavedSourcePosition(this));
        destSpinner.setSelection(AppActions.getSavedTargetPosition(this));


        sourceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {

                try {

                    // Saves the new position and then reads it back to choose the flag, so the
                    // flag always follows the stored value.
                    AppActions.saveSourceLanguage(FloatPanelActivity.this, i);

                    Glide.with(FloatPanelActivity.this)
                            .load
                                    (AppActions.getFlagResource(
                                            AppActions.getSavedSourcePosition(FloatPanelActivity.this)
                                    ))
                            .into(inputFlag);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                hideKeyboard();
            }
        });

        destSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                AppActions.saveTargetLanguage(FloatPanelActivity.this, i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                hideKeyboard();
            }
        });






        // The done action hides the keyboard and submits, returning true to consume the event. Any
        // other action returns false so default handling goes on.
        inputText.setOnEditorActionListener((view, actionId, event) -> {

            if( actionId== EditorInfo.IME_ACTION_DONE ){
                hideKeyboard();
                try {
                    submitTranslation();
                } catch (UnsupportedEncodingException e) {
                    // ignored
                }

                return true;
            }

            return false;
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        AppActions.requestInternetPermission(FloatPanelActivity.this, getString(R.string.mss_request_internet_for_app));

    }

    /**
     * Shows a loading dialog, runs the request on a single-thread executor and posts the outcome
     * back through a main-looper Handler. Exceptions from either branch are caught inside the
     * task, so the posted step that dismisses the dialog runs after success or failure.
     */
    public final void translateText(boolean useGoogleApi, String sourceText, String sl, String tl) {
        // translate

        final LoadingDialog loadingDialog = new LoadingDialog(activity,activity.getString(R.string.translating),false);
        // A new single-thread executor runs each request and is shut down once it ends. The result
        // goes back to the main thread through a main-looper Handler.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        // Emptied first, so a request that fails shows and saves no earlier result.
        translatedText = "";
        loadingDialog.show();
        executor.execute(new Runnable() {
            @Override
            public void run() {

                // Some long running task
                try {
                    if (useGoogleApi) {
                        // A new client is built for each request. sl and tl are the codes
                        // AppActions gave for the selected spinner positions.
                        Translate translate = TranslateOptions.newBuilder().setApiKey("abc").build().getService();
                        Translation translation = translate.translate(sourceText, Translate.TranslateOption.sourceLanguage(sl), Translate.TranslateOption.targetLanguage(tl));
                        translatedText = translation.getTranslatedText();

                    } else {
                        try {
                            // translate to the locale code of the target language
                            String text = URLEncoder.encode(sourceText, "UTF-8");
                            // Both hl and sl take the source code.
                            String url =
                                    "http://translate.google.com/m?hl=" + sl + "&sl=" + sl
                                            + "&tl=" + tl + "&ie=UTF-8&prev=_m" + "&q=" + text;

                            // User Agent List
                            final int index = new Random().nextInt(StoreLinks.userAgents.length);

                            // The selector matches only div elements whose class attribute is
                            // exactly "result-container".
                            Elements elements = Jsoup.connect(url).userAgent(StoreLinks.userAgents[index]).get()
                                    .select("div[class=result-container]");

                            // Keeps the text of the last matching element. With zero matches,
                            // translatedText stays empty.
                            for (int i = 0; i < elements.size(); i++) {
                                translatedText = elements.get(i).text();
                            }

                        } catch (IOException e) {
                            // page could not be fetched
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        // An empty result is neither shown nor saved, but the dialog is still
                        // dismissed above.
                        if (!TextUtils.isEmpty(translatedText)) {
                            showResult(translatedText);
                        }

                    }
                });
            }
        });
        // shutdown lets the task already queued run to the end and accepts no new ones.
        executor.shutdown();

    }

    /**
     * Sets the output text and inserts a non-favorite history record with the current spinner
     * positions and the trimmed input. Both the positions and the input are read when the result
     * arrives, so edits made during the request end up in the stored record.
     */
    public final void showResult(String translatedText) {
        try {
            binding.outputText.setText(translatedText);
            if (historyStore == null) historyStore = new HistoryStore(context);
            com.valtatec.english.to.haitian.creole.translator.models.Translation translation = new com.valtatec.english.to.haitian.creole.translator.models.Translation();
            translation.setFavorite(false);
            translation.setSourceLanguageId(sourceSpinner.getSelectedItemPosition());
            translation.setTargetLanguageId(destSpinner.getSelectedItemPosition());
            translation.setSourceText(inputText.getText().toString().trim());
            translation.setTranslatedText(translatedText);
            historyStore.insert(translation);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * getCurrentFocus returns null when no view has focus, and the NullPointerException that
     * follows is caught.
     */
    public final void hideKeyboard() {
        try {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (NullPointerException e) {
            // no view has focus
        }
    }

    /**
     * Exchanges the two spinner positions; when both spinners already have the same position,
     * nothing changes.
     */
    public final void swapLanguages() {
        int posSource = sourceSpinner.getSelectedItemPosition();
        int posTarget = destSpinner.getSelectedItemPosition();
        sourceSpinner.setSelection( posTarget);
        destSpinner.setSelection( posSource);
    }

    /**
     * The checks run in order: permission, then empty input, then same language. For example, with
     * "en" selected in both spinners a toast appears and no request is sent. Every exception is
     * caught here, so nothing is thrown in practice despite the throws clause.
     */
    public final void submitTranslation() throws UnsupportedEncodingException {
        try {
            String sourceText = inputText.getText().toString().trim();
            String sl = AppActions.getLanguageCode(context, sourceSpinner.getSelectedItemPosition());
            String tl = AppActions.getLanguageCode(context, destSpinner.getSelectedItemPosition());

            if (!AppActions.requestInternetPermission(this, getString(R.string.mss_request_internet_for_translate))) {
                return;
            }
            if (TextUtils.isEmpty(sourceText)) {
                Toast.makeText(this, context.getString(R.string.null_text),
                        Toast.LENGTH_SHORT).show();
                return;
            }
            if (tl.equals(sl)) {
                Toast.makeText(this, R.string.not_translate_same_lang,
                        Toast.LENGTH_SHORT).show();
                return;
            }

            translateText(useCloudApi, sourceText, sl, tl);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One listener serves four buttons and is dispatched by view id.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {

                case R.id.btn_main:
                    // Finishes this screen and then opens MainActivity.
                    finish();
                    startActivity(new Intent(FloatPanelActivity.this, MainActivity.class));
                    break;
                case R.id.btn_swap_lang:
                    swapLanguages();
                    break;
                case R.id.btn_clear_text:
                    // Clears both the input and the output, but not the history already saved.
                    inputText.setText("");
                    binding.outputText.setText("");
                    break;
                case R.id.btn_go:
                    try {
                        submitTranslation();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        binding.progressBar.setVisibility(View.GONE);

                    }

                    break;
            }
        }
    };

}
