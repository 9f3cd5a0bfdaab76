/*
 * Shows the history entries kept by historyStore in a vertical RecyclerView, lets the user wipe
 * them after a confirmation dialog, and hosts an optional banner ad. onCreate builds the view, the
 * adapter over historyItems and the toolbar, then either collapses the ad area or defers
 * loadBannerAd. onResume refills historyItems from the store through reloadHistory each time the
 * screen comes back. historyItems is the same list handed to the adapter, so reload and clear both
 * change it in place and then call notifyDataSetChanged. The banner's AdView follows the
 * activity's pause, resume and destroy calls.
 */
package com.valtatec.english.to.haitian.creole.translator.acti_vities;

import utils.AppActions;
import utils.NetworkChecker;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.ActivityHistoryBinding;

import com.valtatec.english.to.haitian.creole.translator.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;
import java.util.Objects;

import adapters.HistoryAdapter;

public class HistoryActivity extends AppCompatActivity {
    public ActivityHistoryBinding binding;

    public HistoryAdapter historyAdapter;
    /**
     * Stays null when ads are off or before the posted loadBannerAd has run, hence the null checks
     * in the lifecycle methods.
     */
    public AdView adView;
    /**
     * Created lazily by whichever of reloadHistory or clearHistory runs first.
     */
    public storage.HistoryStore historyStore;
    /**
     * Raw list filled by reloadHistory and emptied by clearHistory; it stays empty from onCreate
     * until the first onResume.
     */
    public ArrayList historyItems;
    public FrameLayout adContainer;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivityHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ads.ActivityConfigurator.getInstance().configure(this);

        // Thiết lập RecyclerView
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // If building the adapter throws, the error is only printed; the later calls in
        // reloadHistory then end up in its catch block.
        try {
            historyItems = new ArrayList();
            historyAdapter = new HistoryAdapter(this, historyItems);
            binding.recyclerView.setAdapter(historyAdapter);  // Sử dụng recyclerView từ binding
        } catch (Exception e) {
            e.printStackTrace();
        }


        binding.clearButton.setOnClickListener(this::onClearButtonClick);  // Sử dụng clearButton từ binding

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(getString(R.string.app_name));
        // requireNonNull throws NullPointerException if no action bar was set; the up arrow
        // enabled here is handled in onOptionsItemSelected.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowHomeEnabled(true);

        RelativeLayout adsLayout = findViewById(R.id.layout_ads);
        adContainer = findViewById(R.id.ad_view_container);
        try {
            // With ads disabled the ad strip is collapsed to zero height and onCreate returns;
            // nothing follows this block, so only the ad load is skipped.
            if (!config.AdsConfig.adsEnabled) {
                adsLayout.getLayoutParams().height = 0;
                adsLayout.requestLayout();
                return;
            }

            // post defers the load until the container is attached and laid out, so getAdSize
            // receives a measured container.
            adContainer.post(this::loadBannerAd);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up arrow reports android.R.id.home; it acts like Back, and returning true
        // marks the item as handled.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPause() {
        // The ad is paused before the superclass call here and resumed after it in onResume.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // History is stored locally, so it is reloaded either way. Offline, a toast asks for
        // internet first.
        if (!NetworkChecker.getInstance(this).isConnected(this)) {
            AppActions.showToast(this, getString(R.string.mss_request_internet_for_app));
        }
        super.onResume();
        // Reloads on every resume, so entries added by other screens appear when the user returns.
        reloadHistory();
        if (adView != null) {
            adView.resume();
        }
    }

    public void loadBannerAd() {
        // A fresh AdView on each call; removeAllViews first keeps the container to a single
        // banner.
        this.adView = new AdView(this);
        this.adView.setAdUnitId(getString(R.string.admob_banner_id));
        this.adContainer.removeAllViews();
        this.adContainer.addView(this.adView);
        this.adView.setAdSize(AppActions.getAdSize(this, getWindowManager(), this.adContainer));
        this.adView.loadAd(AppActions.createAdRequest());
        this.adView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load hides the container so no empty box remains; onAdLoaded makes it
                // visible.
                HistoryActivity.this.adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdImpression() {
            }

            @Override
            public void onAdLoaded() {
                HistoryActivity.this.adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdOpened() {
            }
        });
    }

    public void reloadHistory() {
        try {
            // Clearing first keeps the list a copy of the store instead of appending on every
            // resume; with three stored entries the size is 3 after each reload, never 6.
            historyItems.clear();
            if (historyStore == null) {
                historyStore = new storage.HistoryStore(this);
            }
            historyItems.addAll(historyStore.getAll());
            historyAdapter.notifyDataSetChanged();
            // An empty store shows emptyView; any entry hides it.
            if (historyItems.size() == 0) {
                binding.emptyView.setVisibility(View.VISIBLE);
            } else {
                binding.emptyView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onClearButtonClick(View view) {
        try {
            showClearDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Wipes both the in-memory list and the persistent store; the dialog and button-index
     * arguments are unused. emptyView is shown without a size check because the list is empty at
     * this point.
     */
    private void clearHistory(DialogInterface dialogInterface, int i) {
        try {
            historyItems.clear();  // Xóa danh sách hiện tại
            if (historyStore == null) {
                historyStore = new storage.HistoryStore(this);  // Khởi tạo store nếu chưa có
            }
            historyStore.clear();  // Xóa toàn bộ dữ liệu trong store
            historyAdapter.notifyDataSetChanged();  // Cập nhật lại adapter
            binding.emptyView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the OK button reaches clearHistory; Cancel dismisses the dialog and leaves the history
     * untouched.
     */
    public final void showClearDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.title_confirm_delete)
                    .setMessage(R.string.mss_delete_all)
                    .setPositiveButton(getString(R.string.ok), (dialog, which) -> clearHistory(dialog, which))
                    .setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.cancel());
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
