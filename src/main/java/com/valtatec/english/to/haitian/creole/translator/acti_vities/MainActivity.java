/*
 * Runs the translator's main screen: it binds four view groups to one layout, wires their buttons,
 * and translates the input field's text into the output field. A translation either calls the
 * Cloud Translation client or fetches the mobile translation page with Jsoup and reads its result
 * block, on a worker thread. The result comes back on the main looper, where non-empty text is
 * shown and saved to the history store. The class also drives speech input through an
 * activity-result launcher, speech export to a WAV file, the banner ad lifecycle, the flexible
 * in-app update flow and an exit dialog. initViews runs only once NetworkChecker reports its
 * permissions. Spinner positions are the shared key for language codes, flags, saved preferences
 * and history rows.
 */
package com.valtatec.english.to.haitian.creole.translator.acti_vities;

import utils.AppActions;
import helpers.DialogHelper;
import utils.LoadingDialog;
import utils.NetworkChecker;
import utils.StoreLinks;

import ads.ActivityConfigurator;
import ads.AdHelper;

import storage.HistoryStore;

import config.AdsConfig;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import org.jsoup.Jsoup;
import org.jsoup.select.Elements;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import preferences.AppPrefs;

import tracking.AdTracker;

import app.ui.binding.BottomBarBinding;
import app.ui.binding.ItemInputBinding;
import app.ui.binding.SettingLangBinding;
import app.ui.binding.MainBinding;
import app.ui.binding.TranslatorInputBinding;

import androidx.activity.result.contract.ActivityResultContracts;

import adapters.HistoryAdapter;
import adapters.LanguageAdapter;

import com.google.android.play.core.install.InstallStateUpdatedListener;

import androidx.activity.OnBackPressedCallback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.valtatec.english.to.haitian.creole.translator.MyApplication;
import com.valtatec.english.to.haitian.creole.translator.R;
import com.valtatec.english.to.haitian.creole.translator.float_widget.FloatService1;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.cloud.translate.Translate;
import com.google.cloud.translate.TranslateOptions;
import com.google.cloud.translate.Translation;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static com.google.android.play.core.install.model.AppUpdateType.FLEXIBLE;
import static com.google.android.play.core.install.model.UpdateAvailability.UPDATE_AVAILABLE;

public class MainActivity extends AppCompatActivity {
    /**
     * Static mode switch read from the "is_use_api" preference in initViews, defaulting to false.
     * translateText passes it on, so false means the page-fetch path and true the API client.
     */
    public static boolean useApi;
    /**
     * Created lazily by saveTranslation or clearHistory, whichever runs first, and then reused.
     */
    public HistoryStore historyDb;
    /**
     * Starts empty in onCreate. clearHistory refills it with the rows it reads just before the
     * store is emptied.
     */
    public ArrayList<com.valtatec.english.to.haitian.creole.translator.models.Translation> historyList;
    public HistoryAdapter historyAdapter;
    /**
     * Raw list from AppActions.loadLanguages that backs the one adapter shared by both spinners,
     * so a position means the same language in either spinner.
     */
    public ArrayList languageList;
    public LanguageAdapter languageAdapter;
    /**
     * Written by the translation worker thread and read in the runnable posted back to the main
     * thread. It is reset to empty at the start of each request.
     */
    public String translatedText = "";
    /**
     * A single engine is shared by startup, which sets US English, and exportSpeechToFile, which
     * switches the language per export.
     */
    public TextToSpeech tts;
    /**
     * Static flag set true in onStart and onResume and false in onPause and onDestroy.
     */
    public static boolean isActive = false;
    public Activity thisActivity;
    public String sourceText = "";
    /**
     * Static counter of Go presses, so it survives a re-creation of the activity. It starts at 1
     * and is reset to 1 whenever it reaches AdsConfig.CLICK_THRESHOLD.
     */
    public static int clickCount = 1;
    @SuppressLint("StaticFieldLeak")

    public static AdView adView;
    public FrameLayout adContainer;
    public MainBinding binding;
    public BottomBarBinding menuBinding;
    public SettingLangBinding translatorBinding;
    public TranslatorInputBinding inputBinding;
    public ItemInputBinding outputBinding;
    public AppUpdateManager appUpdateManager;
    public InstallStateUpdatedListener installStateListener;
    /**
     * Registered in a field initializer, so registration happens while the activity is being
     * constructed, before it is started, as the Activity Result API requires. Results go to
     * handleSpeechResult.
     */
    public ActivityResultLauncher<Intent> speechLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::handleSpeechResult
    );

    /**
     * Enabled from the start, so Back never takes the default path. It opens the exit dialog
     * instead, once onCreate has added it to the dispatcher.
     */
    public final OnBackPressedCallback backPressCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            showExitDialog();
        }
    };

    /**
     * Receives results started with a request code. Here that means the in-app update flow, which
     * uses code 1; speech results arrive through speechLauncher.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The update flow's result comes with no data intent, so only other results return here.
        if (data == null && requestCode != 1) {
            return;
        }

        // Request code 1 matches the one passed to startUpdateFlowForResult in handleUpdateResult.
        if (resultCode == RESULT_OK && requestCode == 1) {
            try {
                // Checking again after an accepted update lets a still-available update restart
                // the flow. Any failure is only printed.
                checkAppUpdate();
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    @SuppressLint("QueryPermissionsNeeded")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here: bindings come first, then text-to-speech, then the permission gate,
        // then ads. The back callback is added last.
        super.onCreate(savedInstanceState);
        thisActivity = this ;
        AdTracker.setConfig(new AdTracker.Config(6, 30));

        binding = MainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // All four bindings are bound to the same inflated root, so each one looks up its views
        // inside the main layout.
        menuBinding = BottomBarBinding.bind(binding.getRoot());
        translatorBinding = SettingLangBinding.bind(binding.getRoot());
        inputBinding = TranslatorInputBinding.bind(binding.getRoot());
        outputBinding = ItemInputBinding.bind(binding.getRoot());
        historyList = new ArrayList<>();
        // The init callback reads the tts field, which is assigned only when this constructor
        // returns. The null check covers a callback that fires before that, and ERROR leaves the
        // engine's default language.
        tts = new TextToSpeech(MainActivity.this, status -> {
            if (status != TextToSpeech.ERROR) {
                if (tts != null) {
                    tts.setLanguage(Locale.US);
                }
            }
        });

        // Without the needed permissions the views stay unwired until onRequestPermissionsResult
        // sees them granted.
        if (NetworkChecker.getInstance(MainActivity.this).hasPermissions(this)) {
            initViews();
        } else {
            NetworkChecker.getInstance(MainActivity.this).requestPermissions(this);
        }

        AdHelper.init(MainActivity.this);

        ActivityConfigurator.getInstance().configure(this);

        RelativeLayout layout = findViewById(R.id.layout_ads);
        adContainer = findViewById(R.id.ad_view_container);
        if (AdsConfig.adsEnabled) {
            // Posting to the container's queue delays the banner build until the view is attached.
            // loadBannerAd then passes the container to AppActions.getAdSize.
            adContainer.post(this::loadBannerAd);

        } else {

            // A zero height collapses the whole ad strip when ads are off.
            layout.getLayoutParams().height = 0;
            layout.requestLayout();

        }

        AppActions.initialize(this);

        // Đăng ký việc trả lại
        getOnBackPressedDispatcher().addCallback(this, backPressCallback);
    }

    /**
     * If the activity is not being re-created for a configuration change, the process is killed
     * before super.onDestroy. In that case the later lines run only during configuration changes.
     */
    @Override
    public void onDestroy() {
        // Phá hủy an toàn để tránh rò rỉ bộ nhớ
        if (adView != null) adView.destroy();

        // Kết thúc sau ứng dụng
        isActive = false;
        // A re-creation for a configuration change, such as a rotation, keeps the process.
        if (!isChangingConfigurations()) {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }

        super.onDestroy();
        if (historyAdapter != null) {
            historyAdapter.release();
        }
    }

    @Override
    public void onPause() {
        // The banner is pausable only after loadBannerAd has created it, hence the null check.
        if (null != adView) {
            adView.pause();
        }


        isActive = false;
        super.onPause();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NetworkChecker gets the result first, so the hasPermissions check below sees the updated
        // state. A grant wires the views; a refusal closes the screen.
        NetworkChecker.getInstance(MainActivity.this).onPermissionsResult(permissions, grantResults);
        if (NetworkChecker.getInstance(MainActivity.this).hasPermissions(this)) {
            initViews();
        } else {
            finish();
        }
    }

    @Override
    public void onResume() {
        // Each resume builds a fresh banner when ads are enabled. loadBannerAd clears the container
        // first, so only one AdView is ever attached there.
        if (AdsConfig.adsEnabled) {
            // When permissions are missing, the banner is still rebuilt but the spinners are not
            // restored. Their adapters are set only by initViews.
            adContainer.post(this::loadBannerAd);
        }


        isActive = true;
        if (NetworkChecker.getInstance(MainActivity.this).hasPermissions(this)) {
            // The prompt runs before super.onResume. The spinners are then set back to the saved
            // source and target positions.
            AppActions.requestInternetPermission(MainActivity.this, getString(R.string.mss_request_internet_for_app));
            super.onResume();
            restoreLanguageSelection();
        } else {
            super.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        isActive = true;
        // Tracker registration failures are printed, so the update check below still runs.
        try {
            AdTracker.register(this); // đăng ký ad tracker
            AdTracker.attach(this);   // QUAN TRỌNG: gắn tracker vào Activity
        } catch (Exception e) {
            e.printStackTrace();

        }

        // A new update manager and install listener are created on every start, and the listener
        // is registered before the check so a download that finishes is reported.
        appUpdateManager = AppUpdateManagerFactory.create(thisActivity);
        installStateListener = state -> handleInstallState(state);
        appUpdateManager.registerListener(installStateListener);
        checkAppUpdate();

    }

    private void handleInstallState(InstallState state) {
        // Only the DOWNLOADED state is handled. Other install states, such as progress or failure,
        // produce no feedback.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            //Sau khi tải xuống, hãy hiển thị thanh ăn mừng để thông báo cho người dùng
            showUpdateSnackbar();

        }
    }

    public final void checkAppUpdate() {
        // The lookup is asynchronous. Only a successful result reaches handleUpdateResult, and a
        // failed lookup has no listener.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(this::handleUpdateResult);
    }

    private void handleUpdateResult(AppUpdateInfo result) {
        // The flow starts only when an update is available and the store allows the flexible type,
        // which downloads in the background while the app stays usable.
        if (result.updateAvailability() == UPDATE_AVAILABLE
                && result.isUpdateTypeAllowed(FLEXIBLE)) {
            try {
                // Request code 1 is what onActivityResult checks to recognize this flow.
                appUpdateManager.startUpdateFlowForResult(result, FLEXIBLE, thisActivity, 1);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    public void loadBannerAd() {
        // A new AdView replaces the static reference on each call, and the previous one is
        // destroyed. The container is emptied before the new view is added.
        AppActions.destroyAdView(adView);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        adContainer.removeAllViews();
        adContainer.addView(adView);


        // The size is computed for the current window and container before the request is sent.
        adView.setAdSize(AppActions.getAdSize(this, getWindowManager(), adContainer));
        adView.loadAd(AppActions.createAdRequest());

        adView.setAdListener(new AdListener(){

            @Override
            public void onAdClicked(){

            }

            @Override
            public void onAdLoaded(){
                // The container is shown only after an ad fills it. A failure hides it, so no
                // empty strip remains.
                adContainer.setVisibility(View.VISIBLE);

            }
            @Override
            public void onAdFailedToLoad(LoadAdError adError){
                adContainer.setVisibility(View.GONE);

            }

            @Override
            public void onAdClosed(){

            }

            @Override
            public void onAdImpression() {


            }
        });
    }

    /**
     * Keyboard Done or Next translates the trimmed input using codes looked up from both spinner
     * positions. Returning true consumes the action; any other action returns false so default
     * handling applies.
     */
    private boolean onEditorActionTranslate(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
            hideKeyboard();
            try {
                translateText(
                        inputBinding.inputText.getText().toString().trim(),
                        AppActions.getLanguageCode(this, translatorBinding.sourceSpinner.getSelectedItemPosition()),
                        AppActions.getLanguageCode(this, translatorBinding.targetSpinner.getSelectedItemPosition())
                );
            } catch (UnsupportedEncodingException e) {
                // ignored
            }
            return true;
        }
        return false;
    }

    /**
     * Clear empties both the input and output fields. Go advances the ad counter and then always
     * translates, whichever branch the counter takes.
     */
    public final View.OnClickListener actionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            hideKeyboard();
            int id = v.getId();
            if (id == R.id.btn_clear_text) {
                inputBinding.inputText.setText("");
                outputBinding.inputText.setText("");
            } else if (id == R.id.btn_go) {
                try {
                    // Worked example with a threshold of 3: the first two presses raise clickCount
                    // to 2 and then 3. The third press sees 3, may show an interstitial and resets
                    // the count to 1, so an ad can appear on every third press.
                    if (clickCount == AdsConfig.CLICK_THRESHOLD) {
                        // The interstitial is requested only when both MyApplication flags are
                        // false. The counter is reset either way.
                        if (!MyApplication.isRestricted && !MyApplication.adsAllowed) {
                            ActivityConfigurator.getInstance().showAdThen(() -> {
                                // nothing to run after the ad
                            });
                        }
                        clickCount = 1;
                    } else {
                        clickCount++;
                        ActivityConfigurator.getInstance().configure(MainActivity.this);
                    }
                    translateText(
                            inputBinding.inputText.getText().toString().trim(),
                            AppActions.getLanguageCode(MainActivity.this, translatorBinding.sourceSpinner.getSelectedItemPosition()),
                            AppActions.getLanguageCode(MainActivity.this, translatorBinding.targetSpinner.getSelectedItemPosition())
                    );
                } catch (UnsupportedEncodingException e) {
                    // The checked encoding exception is rethrown unchecked, so it ends the click
                    // instead of being swallowed.
                    throw new RuntimeException(e);
                }
            }
        }
    };
    /**
     * Acts on inputBinding's field, which holds the source text; saveTranslation reads the source
     * from it.
     */
    public View.OnClickListener inputClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            hideKeyboard();
            int id = v.getId();
            if (id == R.id.btn_copy_d) {
                // Emptiness is tested on the untrimmed text, so input made only of spaces passes
                // here and an empty string is copied.
                if (inputBinding.inputText.getText().toString().equals("")) {
                    Toast.makeText(MainActivity.this, MainActivity.this.getString(R.string.textbox_not), Toast.LENGTH_SHORT).show();
                } else {
                    copyToClipboard(inputBinding.inputText.getText().toString().trim());
                }
            } else if (id == R.id.btn_share_d) {
                androidx.appcompat.app.AlertDialog.Builder shareDialog = new androidx.appcompat.app.AlertDialog.Builder(MainActivity.this);
                // The positive button shares the text and the negative button exports it as
                // speech. Both act on the input field.
                shareDialog.setTitle(getString(R.string.share_title))
                        .setMessage(getString(R.string.share_sms))
                        .setPositiveButton(getString(R.string.share_text), this::shareText)
                        .setNegativeButton(getString(R.string.share_voice), this::exportVoice);
                shareDialog.show();
            }

        }

        // The unused dialog parameters give this method the DialogInterface.OnClickListener shape,
        // so it can be passed as a method reference.
        private void shareText(DialogInterface dialog, int which) {
            AppActions.shareText(MainActivity.this, inputBinding.inputText.getText().toString().trim(), getApplicationContext().getString(R.string.share_translate_text));
        }

        private void exportVoice(DialogInterface dialog, int which) {
            // The voice uses the source spinner's language, because this field holds the source
            // text.
            exportSpeechToFile(inputBinding.inputText.getText().toString().trim(), translatorBinding.sourceSpinner.getSelectedItemPosition());
        }
    };

    /**
     * Acts on outputBinding's field, which is where showTranslation puts the translated text.
     */
    public View.OnClickListener outputClickListener = new View.OnClickListener() {
        // Mirrors inputClickListener for the output field, with different button ids.
        @Override
        public void onClick(View v) {
            hideKeyboard();
            int id = v.getId();
            if (id == R.id.btn_copy_d2) {
                if (outputBinding.inputText.getText().toString().equals("")) {
                    Toast.makeText(MainActivity.this,
                            MainActivity.this.getString(R.string.textbox_not), Toast.LENGTH_SHORT).show();
                } else {
                    copyToClipboard(outputBinding.inputText.getText().toString().trim());
                }

            } else if (id == R.id.btn_share_d2) {
                androidx.appcompat.app.AlertDialog.Builder shareDialog = new androidx.appcompat.app.AlertDialog.Builder(MainActivity.this);
                shareDialog.setTitle(getString(R.string.share_title))
                        .setMessage(getString(R.string.share_sms))
                        .setPositiveButton(getString(R.string.share_text), this::shareText)
                        .setNegativeButton(getString(R.string.share_voice), this::exportVoice);
                shareDialog.show();
            }
        }

        private void shareText(DialogInterface dialog, int which) {
            AppActions.shareText(MainActivity.this, outputBinding.inputText.getText().toString().trim(), getApplicationContext().getString(R.string.share_translate_text));
        }

        private void exportVoice(DialogInterface dialog, int which) {
            // The voice uses the target spinner's language, because this field holds the
            // translated text.
            exportSpeechToFile(outputBinding.inputText.getText().toString().trim(), translatorBinding.targetSpinner.getSelectedItemPosition());
        }
    };
    /**
     * History, favorites and info open their screens only through showAdThen, after the ad step
     * completes. The float and mic buttons and delete-all act at once.
     */
    public View.OnClickListener menuClickListener = new View.OnClickListener() {
        @SuppressLint("NonConstantResourceId")
        @Override
        public void onClick(View v) {
            hideKeyboard();
            switch (v.getId()) {
                case R.id.btn_float_button:
                    try {
                        startFloatService();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If the overlay service fails to start, the running flag is cleared so it
                        // is not left set.
                        StoreLinks.serviceRunning = false;
                    }
                    break;

                case R.id.btn_history:
                    try {
                        ActivityConfigurator.getInstance().showAdThen(() -> openHistory());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case R.id.btn_favor:
                    try {
                        ActivityConfigurator.getInstance().showAdThen(() -> openFavorites());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case R.id.btn_delete_all:
                    try {
                        showDeleteAllDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case R.id.btn_info:
                    try {
                        ActivityConfigurator.getInstance().showAdThen(() -> openInfo());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case R.id.btn_mic:
                    // Recognition uses the source spinner's language, because recognized text goes
                    // into the input field.
                    startSpeechRecognition(translatorBinding.sourceSpinner.getSelectedItemPosition());

                    break;
                default:
                    break;

            }
        }

        private void openHistory() {
            Intent intent = new Intent(MainActivity.this, HistoryActivity.class);
            startActivity(intent);
        }

        @SuppressLint("NewApi")
        private void startFloatService() {
            // From API 23 on, an overlay needs the user's permission. Without it, a confirm dialog
            // offers the settings screen and the service is not started on this press.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(MainActivity.this)) {
                    DialogHelper.showConfirm(
                            MainActivity.this,
                            getString(R.string.dialog_capquyen_title),
                            getString(R.string.dialog_capquyen_mess),
                            "Ok", "",
                            false,
                            this::openOverlayPermission
                    );
                    return;
                }
            }

            Intent intent = new Intent(getBaseContext(), FloatService1.class);
            // The flag is set just before startService. The catch in onClick clears it if starting
            // throws.
            StoreLinks.serviceRunning = true;
            startService(intent);

        }

        private void openOverlayPermission(Object dialog, int which) {
            // The package URI opens the overlay setting for this app directly instead of the full
            // list.
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        }

        private void openFavorites() {
            Intent intent = new Intent(MainActivity.this, FavoriteActivity.class);
            startActivity(intent);
        }

        private void openInfo() {
            Intent intent = new Intent(MainActivity.this, InforActivity.class);
            startActivity(intent);

        }
    };
    /**
     * Called on the main thread, and only with non-empty text.
     */
    public interface TranslationCallback {
        void onTranslated(String translatedText);
    }

    /**
     * Translates on a background thread and hands the result back on the main looper. A new
     * single-thread executor is created per call and shut down once its task ends. The loading
     * dialog is shown before the work starts and dismissed on the main thread once it ends. Every
     * exception in the worker is caught, so the dismiss always runs.
     */
    public final void translateInBackground(
            final boolean useApi,
            final String content,
            final String sourceLangCode,
            final String targetLangCode,
            final TranslationCallback callback) {
        // The dialog is created and shown on the calling thread, which must be the main thread
        // because it is a UI component.
        final LoadingDialog dialog = new LoadingDialog(thisActivity, thisActivity.getString(R.string.translating), false);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // A handler bound to the main looper carries the result back to the thread that owns the
        // views.
        Handler handler = new Handler(Looper.getMainLooper());

        // Emptied first, so a request that fails shows and saves no earlier result.
        translatedText = "";
        dialog.show();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (useApi) {
                        // The API client is built again on every request, using the source and
                        // target codes as given.
                        Translate translate = TranslateOptions.newBuilder()
                                .setApiKey("abc")
                                .build()
                                .getService();
                        Translation translation = translate.translate(
                                content,
                                Translate.TranslateOption.sourceLanguage(sourceLangCode),
                                Translate.TranslateOption.targetLanguage(targetLangCode)
                        );
                        translatedText = translation.getTranslatedText();
                    } else {
                        String encodedContent = null;
                        try {
                            // UTF-8 form encoding makes the text fit for the query string; spaces
                            // become '+'.
                            encodedContent = URLEncoder.encode(content, "UTF-8");
                            String url = "https://translate.google.com/m?hl=%s&sl=%s&tl=%s&ie=UTF-8&prev=_m&q=%s";
                            // The first two placeholders both take the source code, one as the
                            // page language and one as the source language. For example "good
                            // morning" from "en" to "ht" gives hl=en&sl=en&tl=ht&q=good+morning.
                            url = String.format(url, sourceLangCode, sourceLangCode, targetLangCode, encodedContent);
                            // Each request picks a user agent at random from the whole array;
                            // nextInt returns an index from 0 up to length minus 1. An empty array
                            // makes nextInt throw, and the outer catch leaves the result empty.
                            int userAgentIndex = new Random().nextInt(StoreLinks.userAgents.length);
                            // The [class=...] selector matches only a class attribute whose whole
                            // value is "result-container", not an element that merely includes
                            // that class.
                            Elements elements = Jsoup.connect(url)
                                    .userAgent(StoreLinks.userAgents[userAgentIndex])
                                    .get()
                                    .select("div[class=result-container]");
                            if (elements.size() >= 0) {
                                // Each matching result container overwrites translatedText, so the
                                // text of the last match wins. With no match, translatedText stays
                                // empty.
                                for (int i = 0; i < elements.size(); i++) {
                                    translatedText = elements.get(i).text();
                                }
                            }
                        } catch (IOException e) {
                            // page could not be fetched
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Dismissal comes first. An empty result only closes the dialog, and the output
                // field and history are left as they were.
                handler.post(() -> {
                    dialog.dismiss();
                    if (!TextUtils.isEmpty(translatedText)) {
                        if (callback != null) {
                            callback.onTranslated(translatedText);
                        }
                        // saveTranslation reads the spinners and the input field now, when the
                        // result arrives, not when the request began. Edits made during the
                        // request are what get saved as the source.
                        saveTranslation(translatedText);
                    }
                });
            }
        });
        // shutdown lets the one queued task finish, then the thread ends; it does not wait or
        // block here.
        executor.shutdown();
    }

    private void showTranslation(String translated) {
        // Replaces whatever the output field held before.
        outputBinding.inputText.setText(translated);
    }

    /**
     * Each call inserts a new row; nothing in this method checks for an existing copy. Languages
     * are stored as spinner positions rather than codes, and any failure is only printed, so the
     * shown translation is unaffected.
     */
    public final void saveTranslation(String translated) {
        try {
            if (historyDb == null) {
                historyDb = new HistoryStore(this);
            }
            com.valtatec.english.to.haitian.creole.translator.models.Translation history = new com.valtatec.english.to.haitian.creole.translator.models.Translation();
            history.setFavorite(false);
            history.setSourceLanguageId(translatorBinding.sourceSpinner.getSelectedItemPosition());
            history.setTargetLanguageId(translatorBinding.targetSpinner.getSelectedItemPosition());
            history.setSourceText(inputBinding.inputText.getText().toString().trim());
            history.setTranslatedText(translated);
            historyDb.insert(history);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("NewApi")
    public final boolean isGoogleTtsInstalled() {
        PackageManager pm = getApplicationContext().getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo("com.google.android.tts", 0);
            if (pi != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return false;
    }

    public final void copyToClipboard(String content) {
        // The clip carries the plain label "text", and a short toast confirms the copy.
        ClipboardManager clipboard = (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", content);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(MainActivity.this, "copy", Toast.LENGTH_SHORT).show();
    }

    public void exportSpeechToFile(String msg, int position) {
        // msg must be non-empty, or only a toast is shown. It is spoken in the language at the
        // spinner position, written to the Download folder of external storage under its utterance
        // id, such as k3x9q0zr5tc2m8wa.wav, and shared once synthesis is done.
        String lang = AppActions.loadLanguages(this).get(position).code;
        // The language is looked up before the empty check, so the position must index the
        // language list even when msg is empty.
        if (!TextUtils.isEmpty(msg)) {
            // A substring test, so any code containing "en" skips the engine check. A missing
            // engine only shows the install dialog; synthesis is still attempted afterwards.
            if (!lang.contains("en") && !isGoogleTtsInstalled()) {
                showMissingTtsDialog();
            }

            Locale locale = new Locale(lang);
            // The shared engine keeps this language for later utterances until the next export
            // changes it again.
            tts.setLanguage(locale);
            // One 16-character id serves as both the file name and the utterance id, so the path
            // captured for onDone is the file written for this request.
            String utteranceId = AppActions.createUtteranceId(16);
            String path = Environment.getExternalStorageDirectory() + "/Download/" + utteranceId + ".wav";
            Bundle param = new Bundle();
            param.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, utteranceId);
            // Setting the listener replaces any earlier one. Because onDone's thread is not
            // assumed to be the main thread, runOnUiThread moves the share there.
            tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String id) {
                }

                @Override
                public void onDone(String id) {
                    runOnUiThread(() -> AppActions.shareFile(MainActivity.this, path));
                }

                @Override
                public void onError(String id) {
                }
            });
            // The Bundle form of synthesizeToFile takes the utterance id both in the bundle and as
            // the last argument.
            tts.synthesizeToFile(msg, param, new File(path), utteranceId);
        } else {
            Toast.makeText(MainActivity.this, R.string.not_support_tts_language, Toast.LENGTH_SHORT).show();
        }

    }

    public final void showDeleteAllDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

            // OK goes to clearHistory and Cancel only closes the dialog. Exceptions while building
            // or showing it are printed.
            builder.setTitle(R.string.title_confirm_delete)
                    .setMessage(R.string.mss_delete_all)
                    .setPositiveButton(getString(R.string.ok), this::clearHistory)
                    .setNegativeButton(getString(R.string.cancel), MainActivity::cancelDeleteDialog);
            builder.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order of steps: the list is cleared, refilled with every stored row, then the store is
     * emptied and the adapter told to redraw. Afterwards the list still holds the rows that were
     * just deleted from the store.
     */
    private void clearHistory(DialogInterface dialog, int which) {
        try {
            historyList.clear();
            if (historyDb == null) {
                historyDb = new HistoryStore(MainActivity.this);
            }
            historyList.addAll(historyDb.getAll());
            historyDb.clear();
            historyAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static with the listener's shape so it can be used as a method reference.
     */
    public static void cancelDeleteDialog(DialogInterface dialog, int i) {
        dialog.cancel();
    }

    public final void showMissingSttDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

            // Here the positive slot is labelled Cancel and the negative slot is OK, and the
            // negative slot opens the store.
            builder.setTitle(R.string.title_missing_extention)
                    .setMessage(R.string.mss_install_stt)
                    .setPositiveButton(R.string.cancel, MainActivity::cancelSttDialog)
                    .setNegativeButton(R.string.ok, this::installGoogleSearch);
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void cancelSttDialog(DialogInterface dialog, int i) {
        dialog.cancel();
    }

    private void installGoogleSearch(DialogInterface dialog, int which) {
        dialog.cancel();
        // Opens the store listing for the package that provides speech recognition.
        AppActions.openStorePage(this, "com.google.android.googlequicksearchbox");
    }

    public final void showMissingTtsDialog() {
        //Phát cảnh báo về việc thiếu gói
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

        // As in the STT dialog, the negative slot labelled OK opens the store and the positive
        // slot labelled Cancel closes the dialog.
        builder.setTitle(R.string.title_missing_packet)
                .setMessage(R.string.mss_install_tts)
                .setPositiveButton(R.string.cancel, MainActivity::cancelTtsDialog)
                .setNegativeButton(R.string.ok, this::installGoogleTts);
        builder.show();
    }

    public static void cancelTtsDialog(DialogInterface dialog, int i) {
        dialog.cancel();
    }

    private void installGoogleTts(DialogInterface dialog, int which) {
        dialog.cancel();
        // Opens the store listing for the package that isGoogleTtsInstalled looks for.
        AppActions.openStorePage(this, "com.google.android.tts");

    }

    public void goToHomeScreen() {
        // Starting the home launcher sends the app to the background without finishing the
        // activity. NEW_TASK lets the launcher come up in its own task.
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivity(home);
    }

    public final void showExitDialog() {



        // The dialog fills the screen over a transparent window background, and it cannot be
        // dismissed by Back or an outside touch. Only its three buttons close it.
        Dialog dialog = new Dialog(MainActivity.this);
        dialog.setContentView(R.layout.exit_dialog);
        ImageView btnClose = dialog.findViewById(R.id.close_btn);
        Button btnMinimize = dialog.findViewById(R.id.minimize_btn);
        Button btnQuit = dialog.findViewById(R.id.quit_btn);

        FrameLayout adContainer = dialog.findViewById(R.id.adContainerView);

        // Load native ad vào exit dialog
        AppActions.loadNativeAd(this, null, adContainer);

        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // The size is set on the window attributes after show, so it applies to the window already
        // created.
        dialog.getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().getAttributes().height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setBackgroundDrawable((new ColorDrawable(Color.TRANSPARENT)));
        // Close rebuilds the banner and dismisses, leaving the user on the main screen.
        btnClose.setOnClickListener(view -> reloadAdAndDismiss(adContainer, dialog, view));


        // Minimize and quit pass null to destroyAdView, not the static banner.
        btnMinimize.setOnClickListener(view -> minimizeApp(null, dialog, view));

        btnQuit.setOnClickListener(view -> quitApp(null, dialog, view));
    }

    private void handleSpeechResult(ActivityResult result) {
        // Cancelled or failed recognition returns silently; only a missing result intent or an
        // empty list shows a toast.
        if (result.getResultCode() != RESULT_OK) return;


        Intent data = result.getData();
        if (data == null) {
            Toast.makeText(MainActivity.this, R.string.tts_no_result, Toast.LENGTH_SHORT).show();
            return;
        }

        ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
        if (matches.size() > 0) {
            // Only the first result is used, and it replaces the input text without starting a
            // translation.
            inputBinding.inputText.setText(matches.get(0));
        } else {
            Toast.makeText(MainActivity.this, R.string.tts_no_result, Toast.LENGTH_SHORT).show();
        }
    }

    public final void startSpeechRecognition(int position) {
        // AppActions.getSpeechLanguage maps the spinner position to a recognizer language code.
        String code = AppActions.getSpeechLanguage(this, position);
        Intent speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

        speechIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));
        // Only codes with a region part pass. For example "en-US" is accepted and "en" gets the
        // unsupported-language toast.
        if (!TextUtils.isEmpty(code) && code.contains("-")) {
            speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, code); //specify language
            speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, code);
            speechIntent.putExtra(RecognizerIntent.EXTRA_ONLY_RETURN_LANGUAGE_PREFERENCE, code);
            try {
                speechLauncher.launch(speechIntent);
            } catch (Exception e) {
                Toast.makeText(MainActivity.this, R.string.toast_not_support_stt, Toast.LENGTH_SHORT).show();
                showMissingSttDialog();
            }

        } else {
            Toast.makeText(MainActivity.this, R.string.toast_stt_not_support_language, Toast.LENGTH_SHORT).show();
        }
    }

    private void reloadAdAndDismiss(FrameLayout adContainer, Dialog dialog, View v) {
        // Posting to the container's queue builds the new banner after the current click is
        // handled.
        adContainer.post(this::loadBannerAd);
        dialog.dismiss();
    }

    private void minimizeApp(AdView adView, Dialog dialog, View v) {
        AppActions.destroyAdView(adView);
        dialog.dismiss();
        goToHomeScreen();
    }

    private void quitApp(AdView adView, Dialog dialog, View v) {
        AppActions.destroyAdView(adView);
        dialog.dismiss();
        // onDestroy is called directly, and since no configuration change is under way it takes
        // its process shutdown branch. finishAffinity follows.
        onDestroy();
        finishAffinity();
    }

    @SuppressLint("SetTextI18n")
    public final void initViews() {
        // The preference is read once here. Changes take effect only the next time initViews runs.
        useApi = AppPrefs.getPrefs(getApplicationContext()).getBoolean("is_use_api", false);

        translatorBinding.swapButton.setOnClickListener(this::onSwapClick);

        // Both fields get the same Done label. Only the input field has an editor-action listener,
        // set at the end of this method.
        inputBinding.inputText.setImeActionLabel(getString(R.string.action_done), EditorInfo.IME_ACTION_DONE);
        outputBinding.inputText.setImeActionLabel(getString(R.string.action_done), EditorInfo.IME_ACTION_DONE);

        inputBinding.copyButton.setOnClickListener(inputClickListener);
        inputBinding.shareButton.setOnClickListener(inputClickListener);

        outputBinding.copyButton.setOnClickListener(outputClickListener);
        outputBinding.shareButton.setOnClickListener(outputClickListener);

        menuBinding.favorButton.setOnClickListener(menuClickListener);
        menuBinding.historyButton.setOnClickListener(menuClickListener);
        menuBinding.deleteAllButton.setOnClickListener(menuClickListener);
        menuBinding.infoButton.setOnClickListener(menuClickListener);
        menuBinding.floatButton.setOnClickListener(menuClickListener);
        menuBinding.micButton.setOnClickListener(menuClickListener);
        try {

            // One adapter serves both spinners. restoreLanguageSelection runs only after the
            // adapters are set, since setSelection indexes into them. Failures here are printed so
            // the remaining wiring still runs.
            languageList = AppActions.loadLanguages(this);
            languageAdapter = new LanguageAdapter(this, languageList);

            translatorBinding.targetSpinner.setAdapter(languageAdapter);
            translatorBinding.sourceSpinner.setAdapter(languageAdapter);
            restoreLanguageSelection();

        } catch (Exception e) {
            e.printStackTrace();
        }
        translatorBinding.sourceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                try {
                    //Lưu vị trí được chọn
                    AppActions.saveSourceLanguage(MainActivity.this, position);
                    //Lấy tài nguyên của cờ (int)
                    int flagResourceId = AppActions.getFlagResource(AppActions.getSavedSourcePosition(MainActivity.this));
                    //Đặt cờ
                    inputBinding.flagImage.setImageResource(flagResourceId);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                hideKeyboard();
            }
        });

        translatorBinding.targetSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                try {
                    // Lưu ví trí được chọn
                    AppActions.saveTargetLanguage(MainActivity.this, position);
                    // Lấy tài nguyên của cờ (int)
                    int flagResourceId = AppActions.getFlagResource(AppActions.getSavedTargetPosition(MainActivity.this));
                    // Đặt cờ
                    outputBinding.flagImage.setImageResource(flagResourceId);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                hideKeyboard();
            }
        });


        // Glide sets both flags from the saved positions at once, before any selection callback
        // arrives.
        Glide.with(this)
                .load(AppActions.getFlagResource(AppActions.getSavedSourcePosition(MainActivity.this)))
                .into(inputBinding.flagImage);

        Glide.with(this)
                .load(AppActions.getFlagResource(AppActions.getSavedTargetPosition(MainActivity.this)))
                .into(outputBinding.flagImage);

        inputBinding.clearTextButton.setOnClickListener(actionClickListener);
        inputBinding.goButton.setOnClickListener(actionClickListener);

        inputBinding.inputText.setOnEditorActionListener(this::onEditorActionTranslate);

    }

    private void onSwapClick(View v) {
        swapLanguages();
    }

    /**
     * For example, source 0 and target 5 become source 5 and target 0. The selection listeners
     * then save the new positions and update both flags.
     */
    public final void swapLanguages() {
        int sourcePosition = translatorBinding.sourceSpinner.getSelectedItemPosition();
        int targetPosition = translatorBinding.targetSpinner.getSelectedItemPosition();

        translatorBinding.sourceSpinner.setSelection(targetPosition);
        translatorBinding.targetSpinner.setSelection(sourcePosition);
    }

    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        try {
            // getCurrentFocus returns null when no view has focus. The resulting
            // NullPointerException is caught, so there is nothing to hide.
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (NullPointerException e) {
            // no view has focus
        }

    }

    /**
     * Checks run in this order: the internet prompt, then empty content, then identical languages.
     * Each failed check returns before a request is made. For example "en" to "en" shows a toast
     * and sends nothing.
     */
    public final void translateText(String content, String sourceLangCode, String targetCode) {
        try {

            if (!AppActions.requestInternetPermission(
                    MainActivity.this, getString(R.string.mss_request_internet_for_translate))) {
                return;
            }

            if (TextUtils.isEmpty(content)) {
                Toast.makeText(MainActivity.this, R.string.null_text, Toast.LENGTH_SHORT).show();
                return;
            }

            // nếu người dùng cố dịch ngôn ngữ giống nhau thì báo lỗi
            if (targetCode.equals(sourceLangCode)) {
                Toast.makeText(MainActivity.this, R.string.not_translate_same_lang, Toast.LENGTH_SHORT).show();
                return;
            }

            // Dịch nội dung
            translateInBackground(useApi, content, sourceLangCode, targetCode, translated -> showTranslation(translated));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void restoreLanguageSelection() {
        // Positions come from saved preferences. setSelection fires the selection listeners once
        // they are attached, which save the same values again.
        translatorBinding.sourceSpinner.setSelection(AppActions.getSavedSourcePosition(MainActivity.this));
        translatorBinding.targetSpinner.setSelection(AppActions.getSavedTargetPosition(MainActivity.this));
    }

    @SuppressLint("UnsafeIntentLaunch")
    public final void showUpdateSnackbar() {
        // An indefinite snackbar stays until the user acts on it or it is replaced.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "An update has been downloaded.", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Install", this::onInstallClick);
        snackbar.show();
    }

    private void onInstallClick(View v) {
        // completeUpdate installs the downloaded update, which restarts the app.
        appUpdateManager.completeUpdate();
    }
}
