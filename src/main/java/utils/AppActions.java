package utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.valtatec.english.to.haitian.creole.translator.MyApplication;
import com.valtatec.english.to.haitian.creole.translator.R;
import com.valtatec.english.to.haitian.creole.translator.models.Language;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.ArrayList;

import preferences.AppPrefs;

/**
 * Shared actions of the screens: the language list and the saved spinner positions, sharing,
 * the store page, toasts, and the banner and native ad slots.
 */
public final class AppActions {
    private static final String KEY_SOURCE = "source_language";
    private static final String KEY_TARGET = "target_language";
    private static final String ID_CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";
    private static ArrayList<Language> languages;

    private AppActions() {
    }

    /**
     * Reads the language list once, so later screens take it from memory.
     */
    public static void initialize(Context context) {
        loadLanguages(context);
    }

    /**
     * One Language per row of the language resources; the id is the row's position.
     */
    public static ArrayList<Language> loadLanguages(Context context) {
        if (languages == null) {
            String[] names = context.getResources().getStringArray(R.array.language_names);
            String[] codes = context.getResources().getStringArray(R.array.language_codes);
            languages = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                languages.add(new Language(names[i], codes[i], i));
            }
        }
        return languages;
    }

    /**
     * The language code at a spinner position, URL-encoded for the request.
     */
    public static String getLanguageCode(Context context, int position) throws UnsupportedEncodingException {
        return URLEncoder.encode(context.getResources().getStringArray(R.array.language_codes)[position], "UTF-8");
    }

    /**
     * The recognizer's code, such as "en-US". A language without a region has no recognizer.
     */
    public static String getSpeechLanguage(Context context, int position) {
        return context.getResources().getStringArray(R.array.speech_codes)[position];
    }

    public static int getFlagResource(int position) {
        TypedArray flags = MyApplication.getInstance().getResources().obtainTypedArray(R.array.language_flags);
        int resourceId = flags.getResourceId(position, 0);
        flags.recycle();
        return resourceId;
    }

    public static void saveSourceLanguage(Context context, int position) {
        AppPrefs.getPrefs(context).edit().putInt(KEY_SOURCE, position).apply();
    }

    public static void saveTargetLanguage(Context context, int position) {
        AppPrefs.getPrefs(context).edit().putInt(KEY_TARGET, position).apply();
    }

    /**
     * English until the user picks another source language.
     */
    public static int getSavedSourcePosition(Context context) {
        return AppPrefs.getPrefs(context).getInt(KEY_SOURCE, 0);
    }

    /**
     * Haitian Creole until the user picks another target language.
     */
    public static int getSavedTargetPosition(Context context) {
        return AppPrefs.getPrefs(context).getInt(KEY_TARGET, 1);
    }

    /**
     * True when connected. Otherwise the message is shown and false tells the caller to stop.
     */
    public static boolean requestInternetPermission(Activity activity, String message) {
        if (NetworkChecker.getInstance(activity).isConnected(activity)) {
            return true;
        }
        showToast(activity, message);
        return false;
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void shareText(Context context, String text, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, title));
    }

    /**
     * Shares a file under the Download folder through the app's FileProvider.
     */
    public static void shareFile(Activity activity, String path) {
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".files", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("audio/wav");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_title)));
    }

    /**
     * Opens the store app on the package's page, or the store's web page when no store app is
     * installed.
     */
    public static void openStorePage(Activity activity, String packageName) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(StoreLinks.getBaseUrl() + packageName)));
        }
    }

    public static String createUtteranceId(int length) {
        SecureRandom random = new SecureRandom();
        StringBuilder id = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            id.append(ID_CHARS.charAt(random.nextInt(ID_CHARS.length())));
        }
        return id.toString();
    }

    public static AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * An anchored adaptive banner as wide as the container, or the screen before layout.
     */
    public static AdSize getAdSize(Activity activity, WindowManager windowManager, FrameLayout container) {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        float widthPixels = container.getWidth() > 0 ? container.getWidth() : metrics.widthPixels;
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (widthPixels / metrics.density));
    }

    /**
     * Fills the container with a native ad when one loads; the slot is hidden when none does.
     */
    public static void loadNativeAd(Activity activity, String adUnitId, FrameLayout container) {
        new AdLoader.Builder(activity, adUnitId != null ? adUnitId : activity.getString(R.string.admob_banner_id))
                .forNativeAd(ad -> {
                    TextView headline = new TextView(activity);
                    headline.setText(ad.getHeadline());
                    container.removeAllViews();
                    container.addView(headline);
                    container.setVisibility(View.VISIBLE);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        container.setVisibility(View.GONE);
                    }
                })
                .build()
                .loadAd(createAdRequest());
    }

    public static void destroyAdView(AdView adView) {
        if (adView != null) {
            adView.destroy();
        }
    }
}
