/*
 * Shows the translations held by HistoryStore in a vertical list and keeps an empty-list notice in
 * step with it. The translations list is the same object the adapter was built with, so
 * refreshList refills it in place and notifies the adapter, and the item-removed callback edits
 * that same list. The store is created on first use, by refreshList or by the button listener,
 * whichever runs first. When ads are enabled, a banner is loaded after layout, and its view is
 * paused, resumed and destroyed with the activity.
 */
package com.valtatec.english.to.haitian.creole.translator.acti_vities;

import utils.AppActions;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FavoriteBinding;

import com.valtatec.english.to.haitian.creole.translator.R;
import com.valtatec.english.to.haitian.creole.translator.models.Translation;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import config.AdsConfig;

import java.util.ArrayList;
import java.util.List;

import listeners.OnItemRemovedListener;

import adapters.HistoryAdapter;

import ads.ActivityConfigurator;

import storage.HistoryStore;

public class FavoriteActivity
  extends AppCompatActivity
{
  public FavoriteBinding binding;
  public HistoryAdapter adapter;
  /**
   * Shared with the adapter. Only its contents change after onCreate, so the adapter always sees
   * the current data.
   */
  public List<Translation> translations;
  public HistoryStore translationStore;
  public AdView adView;
  public FrameLayout adContainer;
  /**
   * Removes the item at the given position from the in-memory list only; this listener does not
   * write to the store. It shows the empty notice when the list becomes empty but never hides it,
   * since this path only shrinks the list.
   */
  public OnItemRemovedListener itemRemovedListener = new OnItemRemovedListener()
  {
    @Override
    public void onItemRemoved(int position)
    {
      translations.remove(position);
      if (translations.size() == 0) {
        binding.emptyText.setVisibility(View.VISIBLE);
      }
      adapter.notifyDataSetChanged();
    }
  };
  
  /**
   * Flips the favorite flag of every listed item, writes each item back to the store, then reloads
   * the list from the store. With an empty list nothing is written and only refreshList runs.
   */
  public View.OnClickListener toggleSelectListener = new View.OnClickListener()
  {
    @Override
    public void onClick(View v)
    {
      for (Translation item : translations)
      {
        if (translationStore == null)
          translationStore = new HistoryStore(FavoriteActivity.this); 
        item.setFavorite(!item.isFavorite());
        translationStore.update(item);
      } 
      refreshList();
    }
  };
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    binding = FavoriteBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    ActivityConfigurator.getInstance().configure(FavoriteActivity.this);
    binding.clearMarkButton.setOnClickListener(toggleSelectListener);
    binding.favorList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    // Has to exist before the adapter is built, because the adapter receives this list reference.
    translations = new ArrayList<>();
    adapter = new HistoryAdapter(this, translations);
    
    adapter.setItemRemovedListener(itemRemovedListener);
    binding.favorList.setAdapter(adapter);
    
    RelativeLayout layout_ads = findViewById(R.id.layout_ads);
    adContainer = findViewById(R.id.ad_view_container);
    
    try {
      if (AdsConfig.adsEnabled) {
        // Posted so the container is attached and laid out when loadBannerAd passes it to
        // AppActions.getAdSize.
        adContainer.post(() -> loadBannerAd());
      } else {
        // When ads are off, the ad row is collapsed to zero height so it takes no space.
        layout_ads.getLayoutParams().height = 0;
        layout_ads.requestLayout();
      }
    } catch (Exception e) {
      // Any failure during ad setup is only logged, and the list screen keeps working.
      e.printStackTrace();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (adView != null) {
      adView.destroy();
    }
    if (adapter != null) {
      adapter.release();
    }
  }

  @Override
  public void onPause() {
    if (adView != null) {
      adView.pause();
    }
    super.onPause();
  }

  /**
   * Called when returning to the activity
   */
  @Override
  public void onResume() {
    if (adView != null) {
      adView.resume();
    }
    super.onResume();
      // onCreate never fills the list, so the first load happens here; reloading on every resume
      // also picks up changes made on other screens.
      refreshList();
    
  }

  /**
   * Builds a fresh AdView on each call and empties the container first, so the container holds
   * only this one ad view.
   */
  public void loadBannerAd() {
    adView = new AdView(this);
    adView.setAdUnitId(getString(R.string.admob_banner_id));
    adContainer.removeAllViews();
    adContainer.addView(adView);
    // The size is computed after the view is added, from the container and the window manager.
    adView.setAdSize(AppActions.getAdSize(FavoriteActivity.this, getWindowManager(), adContainer));
    adView.loadAd(AppActions.createAdRequest());

    adView.setAdListener(new AdListener() {

      @Override
      public void onAdClosed() {}

      @Override
      public void onAdFailedToLoad(LoadAdError adError) {
        // A failed load hides the container, and a later successful load shows it again.
        adContainer.setVisibility(View.GONE);
      }

      @Override
      public void onAdLoaded() {
        adContainer.setVisibility(View.VISIBLE);
      }

      @Override
      public void onAdImpression() {}

      @Override
      public void onAdClicked() {}
    });
  }
  /**
   * Clears the list before adding the store's entries so reloads never duplicate rows, then shows
   * or hides the empty notice to match the new size.
   */
  public void refreshList()
  {
    translations.clear();
    if (translationStore == null)
      translationStore = new HistoryStore(this); 
    translations.addAll(translationStore.getAll());
    adapter.notifyDataSetChanged();
    
    if (translations.size() == 0)
    {
      binding.emptyText.setVisibility(View.VISIBLE);
    }
    else
    {
      binding.emptyText.setVisibility(View.GONE);
    }
  }
}
