/*
 * Shows an information screen with buttons to rate and share the app, plus the same optional
 * banner ad setup as the history screen. Both buttons share clickListener, which dispatches on the
 * clicked view's id to AppActions helpers that receive this app's package name. onCreate wires the
 * buttons and toolbar, then either collapses the ad area or posts loadBannerAd to run once the
 * container is laid out.
 */
package com.valtatec.english.to.haitian.creole.translator.acti_vities;

import utils.AppActions;
import utils.StoreLinks;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.valtatec.english.to.haitian.creole.translator.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.Objects;

public class InforActivity extends AppCompatActivity {

    public AdView adView;
    public Button shareButton;

    public FrameLayout adContainer;

    public Button rateButton;

    public InforActivity() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_info);

        shareButton = findViewById(R.id.btn_share_app);
        rateButton = findViewById(R.id.btn_rate_app);

        ads.ActivityConfigurator.getInstance().configure(this);
        // clickListener is a field initialized during construction, so it is already set when
        // onCreate attaches it here.
        shareButton.setOnClickListener(this.clickListener);
        rateButton.setOnClickListener(this.clickListener);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(getString(R.string.app_name));
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowHomeEnabled(true);
        RelativeLayout adsLayout = findViewById(R.id.layout_ads);
        this.adContainer = findViewById(R.id.ad_view_container);
        try {
            // Disabled ads collapse the strip to zero height and end onCreate; the banner is never
            // created and adView stays null.
            if (!config.AdsConfig.adsEnabled) {
                adsLayout.getLayoutParams().height = 0;
                adsLayout.requestLayout();
                return;
            }

            adContainer.post(this::loadBannerAd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public View.OnClickListener clickListener = v -> onButtonClick(v);


    /**
     * Ids other than the two buttons fall through the switch and do nothing.
     */
    private void onButtonClick(View view) {

        switch (view.getId()) {
            case R.id.btn_rate_app:


                // Passes this app's own package name, so the store page opened is the one for this
                // app.
                AppActions.openStorePage(this, getPackageName());


                break;
            case R.id.btn_share_app:


                try {
                    // The shared text is StoreLinks' base URL with the package name appended; any
                    // exception while building or launching the share is printed, not shown to the
                    // user.
                    AppActions.shareText(this, StoreLinks.getBaseUrl() + getPackageName(), getString(R.string.title_share_app));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;


        }

    }

    public void loadBannerAd() {

        // Replaces any previous banner in the container before sizing the new one to that
        // container.
        this.adView = new AdView(this);
        this.adView.setAdUnitId(getString(R.string.admob_banner_id));
        this.adContainer.removeAllViews();
        this.adContainer.addView(this.adView);
        this.adView.setAdSize(AppActions.getAdSize(this, getWindowManager(), this.adContainer));
        this.adView.loadAd(AppActions.createAdRequest());

        this.adView.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Hides the container when the load fails and shows it when an ad arrives.
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                adContainer.setVisibility(View.VISIBLE);
            }


        });

    }
}
