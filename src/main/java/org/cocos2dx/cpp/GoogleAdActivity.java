/*
 * Sets up mobile ads for the game: construction applies the audience settings, then separate paths
 * handle a banner, three kinds of full-screen ads (app-open, interstitial, rewarded) and a native
 * ad shown inside the exit popup. The banner is created by initBannerAd, loaded once connectivity
 * polling succeeds, and shown by shrinking the game view through callCPPScaleMyView. Each
 * full-screen type follows the same cycle: a request method checks for a cached ad and
 * connectivity, its Call method loads and stores the ad in a field, and its show method presents
 * the cached ad or starts a load if there is none. When an ad closes or fails, the field is
 * cleared and a replacement is preloaded. The three full-screen types share
 * isFullScreenContentShown, so only one is presented at a time.
 */
package org.cocos2dx.cpp;

import F0.d_2;
import F0.f_2;
import F0.g_2;
import F0.h_2;
import F0.i_2;
import F0.l_2;
import F0.m_2;
import F0.n_2;
import F0.w_2;
import F0.x_2;

import H0.a_2;

import a1.c_2;

import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Timer;
import java.util.TimerTask;

public class GoogleAdActivity
{
    /**
     * Supplies the context, ad-unit id strings, audience flags and the callCPP bridge methods; it
     * is assigned before initialize runs because initialize reads its flags.
     */
    AppActivity _appActivity;
    
    
    /**
     * Calls initialize straight away, so the audience configuration is applied as soon as the
     * object exists, before any banner or full-screen request.
     */
    public GoogleAdActivity(AppActivity appActivity)
    {
        _appActivity = appActivity;
        this.initialize();
    }

    /**
     * Polls connectivity without limit: each failure schedules a new check 5000 ms later on a new
     * Timer, and the first success hands off to requestBannerAdGA.
     */
    void checkInternetConnectionBanner()
    {
        CheckInternet.execute(_appActivity, new CheckInternet.OnConnectionCallback()
        {
            @Override
            public void onConnectionSuccess()
            {
                requestBannerAdGA();
            }

            @Override
            public void onConnectionFail(String msg)
            {
                new Timer().schedule(new TimerTask()
                {
                    @Override
                    public void run()
                    {
                        checkInternetConnectionBanner();
                    }
                }, 5000);
            }
        });
    }
    
    // Get AdSize Of Banner
    private h_2 getAdSize()
    {
        // Converts the screen width from pixels to density-independent units for the adaptive
        // banner, e.g. 1080 px at density 2.75 gives 392.7, which the int cast truncates to 392.
        Display display = _appActivity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        return h_2.a(_appActivity, adWidth);
    }
    
    
    // Initialize Google Mobile Ads SDK
    public void initialize()
    {
        // The completion lambda is empty, so nothing waits for it. The flags below are tested in
        // order and only the first true one is applied: isAdForKids overrides every rating flag,
        // and when no flag is set no extra configuration is made.
        MobileAds.b(_appActivity, initializationStatus -> {});

        if(_appActivity.isAdForKids)
        {
            MobileAds.c(MobileAds.a().f().c(1).a());
        }
        else if(_appActivity.isADContentRating_General)
        {
            MobileAds.c(MobileAds.a().f().b("G").a());
        }
        else if(_appActivity.isADContentRating_ParentalGuidance)
        {
            MobileAds.c(MobileAds.a().f().b("PG").a());
        }
        else if(_appActivity.isADContentRating_Teen)
        {
            MobileAds.c(MobileAds.a().f().b("T").a());
        }
        else if(_appActivity.isADContentRating_MatureAudience)
        {
            MobileAds.c(MobileAds.a().f().b("MA").a());
        }
    }
    
    
    
    /*** BANNER ADS **/
    
    
    private boolean isBannerAdLoaded = false;
    /**
     * Read when a banner finishes loading and in showBannerAdGA; while it is false, a loaded
     * banner stays hidden and the game keeps its current scale.
     */
    public boolean isBannerAdShow = true;

    private i_2 bannerAdView = null;
    /**
     * Set as the banner view's tag so other code can locate the view by this value.
     */
    public int bannerAdViewTag = 1001;
    
    
    // Initialize Banner Ad
    public i_2 initBannerAd()
    {
        // Each call replaces bannerAdView with a new view. The view is returned for the caller to
        // place in the layout, and loading is left to the connectivity poll started at the end.
        bannerAdView = new i_2(_appActivity);
        bannerAdView.setTag(bannerAdViewTag);
        
        // In portrait (width less than height) the banner spans the full screen width through
        // getAdSize; otherwise the constant h_2.i is passed instead.
        if(AppActivity.winSizeWidth < AppActivity.winSizeHeight)
        {
            bannerAdView.setAdSize(getAdSize());
        }
        else
        {
            bannerAdView.setAdSize(h_2.i);
        }
        
        bannerAdView.setAdUnitId(_appActivity.getString(R.string.admob_banner_id));

        bannerAdView.setAdListener(new d_2()
        {
            @Override
            public void e(m_2 loadAdError)
            {
                super.e(loadAdError);

                // On a load failure the flag is cleared so requestBannerAdGA may load again, and
                // hideBannerAdGA restores the game to full scale.
                isBannerAdLoaded = false;
    
                hideBannerAdGA();
            }

            @Override
            public void h()
            {
                super.h();
    
                // On success the banner is shown and the game is rescaled only if isBannerAdShow
                // is true; AppActivity.showBannerAd is then called 1000 ms later from a Timer.
                isBannerAdLoaded = true;

                if(isBannerAdShow == true)
                {
                    showBannerAdGA();
                    
                    new Timer().schedule(new TimerTask()
                    {
                        @Override
                        public void run()
                        {
                            AppActivity.showBannerAd();
                        }
                    }, 1000);
                }
            }
        });
        
        // Loading does not start here directly; requestBannerAdGA runs once the connectivity check
        // first succeeds.
        checkInternetConnectionBanner();
        
        return bannerAdView;
    }
    

    // Request Normal Banner Ad
    public void requestBannerAdGA()
    {
        // Skips the request when a banner is already loaded or initBannerAd has not run, so
        // repeated calls do not reload a banner that is already showing.
        if(isBannerAdLoaded == false && bannerAdView != null)
        {
            g_2 adRequest = new g_2.a_2().g();

            bannerAdView.b(adRequest);
        }
    }
    
    
    public void hideBannerAdGA()
    {
        // Can be called before initBannerAd, for example from the load-failure callback path, so
        // the view may still be null.
        if( bannerAdView == null)
        {
            return;
        }
        
        bannerAdView.setVisibility(View.GONE);
        bannerAdView.setVisibility(View.INVISIBLE);
        
        // Restores the game view to full scale so no screen space stays reserved for the hidden
        // banner.
        _appActivity.callCPPScaleMyView(1.0f);
    }

    public void showBannerAdGA()
    {
        // Shrinks the game by the fraction of the window height that the banner takes up.
        if(isBannerAdLoaded == true && isBannerAdShow == true && bannerAdView != null)
        {
            bannerAdView.setVisibility(View.GONE);
            bannerAdView.setVisibility(View.VISIBLE);

            float gameSize;
            float scaleSize;
    
            // An unmeasured view can report 0 height, so the height is clamped to at least 1.
            // Example: 150 px on a 1920 px window gives 1 − 0.078 = 0.922, which is used as is; 50
            // px gives 0.974, and a clamped 0 gives about 0.9995.
            float bannerHeight = bannerAdView.getHeight();
            if(bannerHeight < 1)
            {
                bannerHeight = 1;
            }
    
            gameSize = 1.0f - (bannerHeight / AppActivity.winSizeHeight);
    
            scaleSize = gameSize;
    
            // Any result above 0.95, including the unmeasured case, becomes 0.9, so the scale
            // passed while the banner is visible never exceeds 0.95.
            if(gameSize > 0.95f)
            {
                scaleSize = 0.9f;
            }
    
            _appActivity.callCPPScaleMyView(scaleSize);
        }
    }
    
    
    
    /*** APP OPEN ADS **/
    
    private boolean isFullScreenContentShown = false;

    /**
     * A non-null value means an ad is cached and blocks further loads. The
     * isFullScreenContentShown flag above is shared by the app-open, interstitial and rewarded
     * paths, and while it is true none of their show methods presents an ad.
     */
    private a_2 _appOpenAd = null;
    
    // Request App Open Ad Of AdMob
    public void requestAppOpenAd()
    {
        // At most one app-open ad is cached. When the device is offline the method returns without
        // scheduling a retry.
        if(_appOpenAd != null)
        {
            return;
        }
    
        InternetConnection internetConnection = new InternetConnection();
        if (!internetConnection.isConnectedToInternet(_appActivity))
        {
            return;
        }

        requestAppOpenAdCall();
    }

    public void requestAppOpenAdCall()
    {

        // Any orientation other than portrait, including an undefined one, passes 2 to the loader;
        // only portrait passes 1.
        boolean isPortrait = _appActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

        g_2 adRequest = new g_2.a_2().g();

        a_2.b(_appActivity, _appActivity.getString(R.string.admob_app_open_id), adRequest, isPortrait == false ? 2 : 1, new a_2.a_3()
            {
                @Override
                public void a(m_2 loadAdError)
                {
                    // The C++ side is notified on failure too, so it is not left waiting.
                    // _appOpenAd stays null, so the next showAppOpenAd starts a new load.
                    _appActivity.callCPPSetAppOpenLoaded();
                }

                @Override
                public void b(a_2 ad)
                {
                    setAppOpenAd(ad);
                }

                void setAppOpenAd(a_2 appOpenAd)
                {
                    // The ad is stored before the C++ side is notified, so code reacting to the
                    // notification already finds it cached.
                    _appOpenAd = appOpenAd;
                    _appActivity.callCPPSetAppOpenLoaded();
                }
            });
    }

    public void showAppOpenAd()
    {
        // If nothing is cached or another full-screen ad is up, this call shows nothing and only
        // starts a load for the next call.
        if(_appOpenAd == null || isFullScreenContentShown == true)
        {
            requestAppOpenAd();
            return;
        }
        
        // The listener is attached before presenting. The b and c callbacks clear the ad and the
        // shared flag, preload a replacement and bring the banner back; e hides the banner and
        // sets the flag.
        _appOpenAd.c(new l_2()
        {
            @Override
            public void b()
            {
                // The field must be cleared before requestAppOpenAd runs, because that method
                // returns early while _appOpenAd is non-null.
                _appOpenAd = null;
                isFullScreenContentShown = false;
                
                requestAppOpenAd();
                
                AppActivity.showBannerAd();
            }

            @Override
            public void c(F0.b_2 adError)
            {
                _appOpenAd = null;
                isFullScreenContentShown = false;
                
                requestAppOpenAd();
                
                AppActivity.showBannerAd();
            }

            @Override
            public void e()
            {
                AppActivity.hideBannerAd();
                
                isFullScreenContentShown = true;
            }
        });
        
        _appOpenAd.d(_appActivity);
    }
    
    
    
    /*** INTERSTITIAL ADS **/
    
    private S0.a_2 _interstitialAd = null;
    
    // Request Common(InterstitialAd) Ad Of AdMob
    public void requestInterstitialAd()
    {
        // Only one interstitial is cached at a time. When offline, nothing is scheduled, and the
        // next showInterstitialAd call tries again.
        if(_interstitialAd != null)
        {
            return;
        }
        
        InternetConnection internetConnection = new InternetConnection();
        if (!internetConnection.isConnectedToInternet(_appActivity))
        {
            return;
        }
        
        requestInterstitialAdCall();
    }

    public void requestInterstitialAdCall()
    {
        g_2 adRequest = new g_2.a_2().g();
        
        S0.a_2.b(_appActivity, _appActivity.getString(R.string.admob_interstitial_id), adRequest, new S0.b_2()
        {
            @Override
            public void a(m_2 loadAdError)
            {
                // On failure the field stays null, so later requests are not blocked.
                _interstitialAd = null;
            }

            @Override
            public void b(S0.a_2 ad)
            {
                setInterstitialAd(ad);
            }

            void setInterstitialAd(S0.a_2 interstitialAd)
            {
                _interstitialAd = interstitialAd;
            }
        });
    }

    public void showInterstitialAd()
    {
        if(_interstitialAd == null || isFullScreenContentShown == true)
        {
            requestInterstitialAd();
            return;
        }

        // Follows the app-open pattern, except that neither b nor c shows the banner again, so the
        // banner hidden in e stays hidden until other code shows it.
        _interstitialAd.c(new l_2()
        {
            @Override
            public void b()
            {
                // Cleared before requestInterstitialAd runs, because that method returns early
                // while the field is non-null.
                _interstitialAd = null;
                isFullScreenContentShown = false;

                requestInterstitialAd();
            }

            @Override
            public void c(F0.b_2 adError)
            {
                _interstitialAd = null;
                isFullScreenContentShown = false;

                requestInterstitialAd();
            }

            @Override
            public void d()
            {
                
            }

            @Override
            public void e()
            {
                AppActivity.hideBannerAd();
                
                isFullScreenContentShown = true;
            }
        });

        _interstitialAd.e(_appActivity);
    }

    
    
    /*** LARGE NATIVE ADS **/
    
    private com.google.android.gms.ads.nativead.a_2 _nativeAd = null;
    
    
    // Request Large Native Ad Of AdMob, or exit directly when offline
    public void showNativeAd()
    {
        // When offline the ad is skipped and the game exits through exitGameDirect; when online
        // the exit popup opens only after the native load finishes, in showNativeAdCall.
        InternetConnection internetConnection = new InternetConnection();
        if (!internetConnection.isConnectedToInternet(_appActivity))
        {

            ExitGamePopup exitGamePopup = new ExitGamePopup(_appActivity);
            exitGamePopup.exitGameDirect();
            return;
        }

        showNativeAdCall();
    }

    public void showNativeAdCall()
    {
        // Video options are built first because they are nested into the ad options that are
        // passed to the loader below.
        x_2 videoOptions = new x_2.a_2().b(false).a();
        W0.b_2 adOptions = new W0.b_2.a_2().h(videoOptions).a();

        new f_2.a_2(_appActivity, _appActivity.getString(R.string.admob_native_id)).b(nativeAd ->
                  {
                      // If the activity is finishing, a() is called on the new ad and nothing is
                      // shown.
                      if(_appActivity.isFinishing() == true)
                      {
                          nativeAd.a();
                          return;
                      }

                      // The previous ad gets a() before it is replaced, so only the most recent
                      // native ad is kept in _nativeAd.
                      if(_nativeAd != null)
                      {
                          _nativeAd.a();
                      }

                      _nativeAd = nativeAd;

                      // The layout is inflated without a parent; populateNativeAdView fills it and
                      // the popup then hosts it.
                      NativeAdView adView = (NativeAdView) _appActivity.getLayoutInflater().inflate(R.layout.google_native_ad_exit, null);
                      populateNativeAdView(nativeAd, adView);
                      
                      ExitGamePopup exitGamePopup = new ExitGamePopup(_appActivity);
                      exitGamePopup.exitGame(adView);
                  })

                  .c(new d_2()
                  {
                      @Override
                      public void R()
                      {

                      }

                      @Override
                      public void d()
                      {

                      }

                      @Override
                      public void e(m_2 loadAdError)
                      {
                          // On a load failure the exit popup still opens, just without an ad view,
                          // so the player can always exit.
                          ExitGamePopup exitGamePopup = new ExitGamePopup(_appActivity);
                          exitGamePopup.exitGame();
                      }

                      @Override
                      public void f()
                      {

                      }

                      @Override
                      public void h()
                      {

                      }

                      @Override
                      public void o()
                      {

                      }
                  })
                  .d(adOptions).a().a(new g_2.a_2().g());
    }

    /**
     * Binds each asset view by id before filling it. Headline and media are always set; the other
     * assets are null-checked. A missing text or rating asset becomes INVISIBLE and keeps its
     * space, while a missing icon becomes GONE and collapses.
     */
    private void populateNativeAdView(com.google.android.gms.ads.nativead.a_2 nativeAd, NativeAdView adView)
    {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.e());
        adView.getMediaView().setMediaContent(nativeAd.g());

        if (nativeAd.c() == null)
        {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        }

        else
        {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.c());
        }

        if (nativeAd.d() == null)
        {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        }

        else
        {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.d());
        }

        if (nativeAd.f() == null)
        {
            adView.getIconView().setVisibility(View.GONE);
        }

        else
        {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.f().a());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.h() == null)
        {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        }

        else
        {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.h());
        }

        if (nativeAd.k() == null)
        {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        else
        {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.k());
        }

        if (nativeAd.j() == null)
        {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        }

        else
        {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.j().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.b() == null)
        {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        }

        else
        {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.b());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // The ad is attached only after every asset view has been populated.
        adView.setNativeAd(nativeAd);

        n_2 mediaContent = nativeAd.g();

        // The video callback is registered only when mediaContent.c() is true; its overrides only
        // forward to super, so it adds no behaviour.
        if (mediaContent.c())
        {
            nativeAd.g().getVideoController().a(new w_2.a_2()
            {
                public void a()
                {
                    super.a();
                }

                public void b(boolean isMuted)
                {
                    super.b(isMuted);
                }

                public void c()
                {
                    super.c();
                }

                public void d()
                {
                    super.d();
                }

                public void e()
                {
                    super.e();
                }
            });
        }
    }
    
    
    
    /*** REWARDED VIDEO ADS **/
    
    private c_2 _rewardedAd = null;
    
    // Request Rewarded Ad Of AdMob
    public void requestRewardedVideoAd()
    {
        // Only one rewarded ad is cached at a time, and offline calls return without a retry.
        if(_rewardedAd != null)
        {
            return;
        }
        
        InternetConnection internetConnection = new InternetConnection();
        if (!internetConnection.isConnectedToInternet(_appActivity))
        {
            return;
        }
    
        requestRewardedVideoAdCall();
    }

    public void requestRewardedVideoAdCall()
    {
        g_2 adRequest = new g_2.a_2().g();

        c_2.b(_appActivity, _appActivity.getString(R.string.admob_reward_id), adRequest, new a1.d_2()
        {
            @Override
            public void a(m_2 loadAdError)
            {
                // On failure the field stays null, so the next request is allowed.
                _rewardedAd = null;
            }

            @Override
            public void b(c_2 rewardedAd)
            {
                setRewardedAd(rewardedAd);
            }

            void setRewardedAd(c_2 rewardedAd)
            {
                _rewardedAd = rewardedAd;
            }
        });
    }

    public void showRewardedVideoAd()
    {
        if(_rewardedAd == null || isFullScreenContentShown == true)
        {
            requestRewardedVideoAd();
            return;
        }

        // Same cycle as the interstitial: b and c clear the field and flag before preloading, and
        // e hides the banner without restoring it.
        _rewardedAd.c(new l_2()
        {
            @Override
            public void b()
            {
                _rewardedAd = null;
                isFullScreenContentShown = false;

               requestRewardedVideoAd();
            }

            @Override
            public void c(F0.b_2 adError)
            {
                _rewardedAd = null;
                isFullScreenContentShown = false;

                requestRewardedVideoAd();
            }

            @Override
            public void d()
            {
                
            }

            @Override
            public void e()
            {
                AppActivity.hideBannerAd();
                
                isFullScreenContentShown = true;
            }
        });

        // The reward lambda ignores rewardItem and only calls callCPPSetRewardedVideoCompleted, so
        // the reward amount plays no part.
        _rewardedAd.d(_appActivity, rewardItem -> _appActivity.callCPPSetRewardedVideoCompleted());
    }
}
