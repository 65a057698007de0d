/*
 * Runs the app's main screen, which shows the device's maker, model and release, a grid of brand
 * cards, and a button that turns the release number into a verdict about version 14. onCreate sets
 * things up in order: an offline dialog if there is no network, the Mobile Ads SDK and a first
 * interstitial load, an in-app update check, then the adapter and the button listeners. Fields
 * share the interstitial state: mInterstitialAd holds the loaded ad, fullScreenAdDismissCount caps
 * how many card taps show an ad, and targetActivity carries the detail-screen intent from a card
 * tap to the ad's dismissal callback. Card taps also pass the card's link, image and a message to
 * IntauctorActivity through its static fields. The update listener registered in inAppUp is
 * removed in onDestroy.
 */
package com.ixvorix.android14update;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;
import com.squareup.picasso.Picasso;

import java.util.Arrays;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    /**
     * Parallel arrays filled in onCreate: position i of name, link and img together describe one
     * card.
     */
    String[] name,link,img;
    GridView gridView;
    BrandAdapter adapter;

    /**
     * Request code passed to startUpdateFlowForResult and matched again in onActivityResult to
     * pick out the update flow's result.
     */
    private static final int RC_APP_UPDATE = 11;
    private AppUpdateManager mAppUpdateManager;
    /**
     * Handed from BrandAdapter's click handler to the dismissal callback in loadFullscreenAd,
     * which runs later on the same main thread.
     */
    Intent targetActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        gridView = findViewById(R.id.recyclerview);

        TextView dvcName = findViewById(R.id.dvcName);
        TextView updateChck = findViewById(R.id.updateChck);

        TextView dvcVersion = findViewById(R.id.dvcVersion);
        CardView checkButton = findViewById(R.id.chckbtn);
        CardView newButton = findViewById(R.id.newbtn);

        // The check runs once, at start-up. show() does not block, so ads, the update check and
        // the grid are still set up while offline.
        if (!isNetworkAvailable()) {
            noInternetDialog();
        }

        // Ads are configured before loadFullscreenAd so any test-device setting is in place before
        // the first request goes out.
        initAdmobAd();
        loadFullscreenAd();
        inAppUp();

        // getCount returns this array's length, so it sets how many cards the grid shows (14
        // here). link and img are read at the same positions, so each needs an entry at every one
        // of them.
        name = new String[]{"Xiaomi", "Realme", "Samsung", "Vivo", "Oppo", "OnePlus",
                "Techno", "Google Pixle", "Asus",
                "ZTC", "Sharp", "TLC", "Infinix","Huawei"};


        // An empty entry is still non-null, so a tap on that card passes it on as the URL and
        // skips the "Not found" toast.
        link = new String[]{
                "https://www.mi.com/global/service/support/androidtbeta.html",
                "https://c.realme.com/global/post-details/1523941448298356736",
                "",
                "https://developer.vivo.com/doc/detail?id=120",
                "https://developers.oppomobile.com/wiki/doc/index#id=123",
                "https://forums.oneplus.com/threads/android-13-developer-preview-program-for-oneplus-10-pro.1581141/",
                "https://www.tecno-mobile.com/android13",
                "https://www.google.com/android/beta",
                "https://www.asus.com/Content/Android-13-Beta/",
                "https://ztedevices.com/en-gl/zte-android-13-beta/",
                "https://k-tai.sharp.co.jp/support/developers/android13_betaprogram/index_en.html",
                "",
                "",
                "",
                ""};
        img = new String[]{
                "https://blogger.googleusercontent.com/img/b/R29vZ2xl/AVvXsEh69uRUj6NgneeKZI7jfGkdW5P3DOLu6dQbdXMSjOPeB5fScqQfpx7_81rt0iqD60ElnFkIDA00moiCs9voHrEqedeYCrZgfAHuxPn-YCqG_Fg7QYCrhnJh6SdLnClYTu5gk0E3tmT1f6zu8pWmJRZ-ZLxz-zbdRde2xzYAxfgIBYOPOa6TftPdHuGU/s1600/xiaomi.png",
                "https://blogger.googleusercontent.com/img/b/R29vZ2xl/AVvXsEiHwQDKEhitRXAVO2DPbQ4v4P0td5KkYCf8sGorp82e9J_qB6zlDZBmiwHm6ax4NWsyrNXu16fSIyiOmpPf-uBt8hSFO8U6OQC4H2BXsqlS-vrc9p72DTwFsnvJjG3_W0ogg3OyJleRI9o51G1WBYbnJaN3jbaFoNY5oGu_f4Vg6B5qcfJfycjDmZ3i/s1600/realme.png",
                "https://blogger.googleusercontent.com/img/b/R29vZ2xl/AVvXsEjkDXvGfCgX614Pt4U8HSzCaHbnMiCTSa2GITm42_tlBZcIBUGCI5Uj9b31Vhw_AZ0XRlKxlOfvyHFWel2l2_91SlwM3b1DpSOmA0OftBEmGeumUZbin4o9Zrk881iACBbcOozER8WDfQkVKt-OzZ44z0K9JysNWLk6CD6EthVBaXZ2z7WFcFdZR3rk/s320/Samsung_Logo.svg.png",
                "https://blogger.googleusercontent.com/img/b/R29vZ2xl/AVvXsEi5j5HE0FxmBm1s1d_hoo1sh7cJRDmRqW4oe4Q8vpt3WcBwFmm-6RrYsOHmvz1tt5s4WWTc9n4kM5fnP12cV0b-7ocSh12b6u38gQEQysCLSjdk4mGkgYnffLs7gkLnjdz3k9foUeh4oTSZqdcv7RoQCbOA1QnHJ-1DSeINeQ0XQDkNRds9QkV9s7YK/s1600/vivo.png",
                "https://blogger.googleusercontent.com/img/b/R29vZ2xl/AVvXsEiA03BqDzP24F1p5IwvoHrBjAxIRM2__yoTbwf-Gs6L7i-zO6_5tK00NathSDcRsOh655BnnnSN8f_RYaKgvFD42017yB5H140a_OGxU9uOsqvfxU5krWGRDGOSYWwVj_CcAmdUD_S9YwRtq-dSQnd0FKL3BMVvTAQ3LXQXq77hE0e5Xf97AWLqDRoB/s1600/oppo.png",
                "https://blogger.googleusercontent.com/img/b/R29vZ2xl/AVvXsEh7JFaAZr_3Kq1Ruz2Qnha3T1sT_Sxr7ieJ7OEIngkO_jNdfuvsFkXsZU9LpYG1cmeLoEFbYE-l-neVJ-s8CAKBz2kfmsKGce3F4wG9riRO-2rw6R_CxhCUp3bwi0kt53yeZJmdeH5YGfaHWqxelS9vq_YKpHIE66Brw5qPpJKFYarrs88X824K4oXG/s1600/oneplus.png",
                "https://blogger.googleusercontent.com/img/b/R29vZ2xl/AVvXsEinL8jBGycq1fxm-Ttk77CIES9PCGG-603h9wf-tOso9s-jZ7aDvuT5yQsWhGC--72i3pZPWjIVzXmO480Ygm9llkbgr5j7aGMx67odXW5b9MPn20GEiIBe3Ip4uUhv9kpw4tQ7IHPuzEapeHi-WjQFtq_lYuYCaLUjK3-_F3ZOsJE2obl94pgQHhlb/s320/techno.png",
                "https://blogger.googleusercontent.com/img/b/R29vZ2xl/AVvXsEjzarVF0ZbYRSIJbk1OCa6QkY8sDklWym6443XrAwfG3oS0jES9ipBQqZtZhASy8j2RfvFrKFjx74m8Awq8qndVuDJ2_jM8Imi6fLfC89LBXlmA2uAHZtqeU61tQDjh2ckkq4lEJC655zxa1XQVRubpG3VxwM-tuYyyi3SjDBqsn_QMsRlW2OkY7kZk/s1600/gpixle.png",
                "https://blogger.googleusercontent.com/img/b/R29vZ2xl/AVvXsEhA4S9YBPFdkNoYXwh7VrsWUYH1HxfI4ye4ArttVQ84kfhrTu0x3dFfNs-DS98d-9X5JDjK2uZ1ziD54h5IE-JodRDSf3Y8LPoIJ4EUyjHMoKuRFEZxZ6TsPzXawmY0q0Z0s0e5J_josAMPQ7xE8LCnHcBxKP9tWoJ3XSgXvwUgEAQADv2SHCZWemGl/s1600/asus.png",
                "https://blogger.googleusercontent.com/img/b/R29vZ2xl/AVvXsEiq0zkUhjG3GSqqdJEIzc0vGKUSK246Rxnd-Pc_BGc03zI61_W6Uv4ngfnGUrftlY32UB2Mqo5TRg-JTo3t2eYvFrybgYZDgNrbY_FIxoese08PaI7dyCpPcktWaPzw6tEke_AGgNbZxzRPUjHJos6mQavWA75mY3hORf2byO4iM0RCbo2dCVu4BSF4/s1600/zte.png",
                "https://blogger.googleusercontent.com/img/b/R29vZ2xl/AVvXsEg0fVDENoGf8fWo_K2x1p4ayocj3zkL47XEezNIiWilCxpo6jTIiBzERapnilJyDpfbuk5_Km3BAENEMK8rLPeN5LppYRisn2vjZAsFpVy8ZtZDDcw-rFDTr0jx3EB5zsjJ4qmB6hSp5idN5sfQyVlP1IRKvzfeV6mlQfbRwLGWXZr7xeOw87hC_W_n/s1600/sharp.png",
                "https://blogger.googleusercontent.com/img/b/R29vZ2xl/AVvXsEjwQguFQRtqSCHLYNva6J70wdnkiynT20JdhGWhUm2sDW9hbXg6LzBiqPzEKpsOmUJVZpOEgdCN8DIIhcgRsZu-aiqBGfZ_CwgxCQ7cxjpT4N8Mv5JdF3S7F6H_WJiXsqCsW1gIirSlWaSvDr5cu2CoSC9bifJXzWp0zGtocFeepVw1XG3dkJ64eOKe/s1600/tcl.png",
                "https://blogger.googleusercontent.com/img/b/R29vZ2xl/AVvXsEjBPaKq75QZ2DD8btlIyD8Py4Fh8_zHb8W-FAwbPdfCWW-TqzeGIP_DXGmjKkt3Bf59PmCgvGU2w0bHhztugNR6NVay_J3VhoioonQyDzC_lgI-y4L7rNcvZjjgJnXcCx2nz23Qyy2S_fakwLco_UUgt6Bu0RAbLZT7O7oBnQJ_gtwMvJD62H4Yc8u9/s1600/infinix.png",
                "https://blogger.googleusercontent.com/img/b/R29vZ2xl/AVvXsEgHAy8xBid8sIjy2ej198TiKK2G7E9gQLPNSL13TPfa5RtUTegPGMUeT65j1rP0v55Dxx_VkAFXcdWuTdAk9gvU31hhSLKuVEmyKbmJAMt1_0vbeGYiGrjGVl8bFX-JBwXFmb92QR2OVQXVh-kdPvIofbjvF2tg8gsNeuIv8bp8-toEAOwYI8S2Ue0_/s1600/huawei.png"};


        // The adapter keeps these array references, and the grid builds card views as it lays them
        // out.
        adapter = new BrandAdapter(name, link, img);
        gridView.setAdapter(adapter);

        // Built once from Build constants at creation. Nothing later changes this text.
        dvcName.setText(Build.MANUFACTURER + " " + Build.MODEL + " ("+Build.DEVICE+")");
        updateChck.setText("Please check for update!!");
        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(MainActivity.this, "Checking", Toast.LENGTH_LONG).show();
                // Handler() with no argument binds to the current thread's looper, the main one
                // here, so run() updates views on the UI thread 4000 ms later. The verdict below
                // is set at once, before this delayed text appears, and dvcVersion is filled only
                // here.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {

                        Toast.makeText(MainActivity.this, "Checked | Up to date", Toast.LENGTH_SHORT).show();

                        dvcVersion.setText("Android " + Build.VERSION.RELEASE);

                    }
                }, 4000);

                // A GONE grid becomes VISIBLE on the first check tap. Any other state, including
                // INVISIBLE, is left as it is.
                if(gridView.getVisibility() == View.GONE){
                    gridView.setVisibility(View.VISIBLE);
                }

                try {


                    // RELEASE is a string. A whole number such as "13" parses to 13, while a
                    // dotted value such as "12.1" throws NumberFormatException and goes to the
                    // catch below.
                    int ver = Integer.parseInt(Build.VERSION.RELEASE);

                    // Thresholds are tested from the highest down, so each branch covers one
                    // range: 14 and up, 13, 12, 11, then anything lower. 13 and 12 get the same
                    // text. Only the branches for 11 and below set red text and the cross icon;
                    // the others leave the color and icon as they were.
                    if (ver >= 14) {

                        updateChck.setText("You Have Android 14 update Already");

                    } else if (ver >= 13) {

                        updateChck.setText("You will get Android 14 update");

                    } else if (ver >= 12) {

                        updateChck.setText("You will get Android 14 update");

                    } else if (ver >= 11) {

                        updateChck.setText("You will get Android 14 update Not Now");
                        updateChck.setTextColor(getResources().getColor(R.color.red));
                        updateChck.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cross, 0, 0, 0);

                    } else {

                        updateChck.setText("You will not get Android 14 update");
                        updateChck.setTextColor(getResources().getColor(R.color.red));
                        updateChck.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cross, 0, 0, 0);
                    }
                } catch (Exception e) {
                    // Every parse failure lands here, so a dotted release gets the negative text
                    // but keeps whatever text color and icon it had before.
                    Toast.makeText(MainActivity.this, "Not Supporting", Toast.LENGTH_LONG).show();
                    updateChck.setText("You will not get Android 14 update");
                }

                // Shown on every check tap while an ad is loaded, whatever the dismiss count. Its
                // dismissal opens no detail screen.
                targetActivity = null;
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(MainActivity.this);
                }



            }
        });

        // Opens an external article in whichever app handles ACTION_VIEW for the URL. This tap
        // never goes through the interstitial.
        newButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {

                    // startActivity throws ActivityNotFoundException when no installed app
                    // resolves the intent. The catch turns that into a toast.
                    Intent i = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.xda-developers.com/android-14"));
                    startActivity(i);

                } catch (ActivityNotFoundException e){
                    Toast.makeText(MainActivity.this, "No application can handle this request." +
                            " Please install a webbrowser",  Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }


            }
        });


    }

    /**
     * Limit on ads shown for card taps. Once dismissals reach 8, cards open their screen directly.
     */
    int fullScreenAdMaxShowCount = 8;
    /**
     * Raised only in onAdDismissedFullScreenContent, so ads closed after a check tap count toward
     * the limit too.
     */
    int fullScreenAdDismissCount = 0;
    /**
     * Null before the first load completes, after a failed load, and after each dismissal until
     * the reload finishes. Every show() call sits behind a null check.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Requests one interstitial asynchronously. The result arrives in the callback, so
     * mInterstitialAd stays unchanged until then.
     */
    private void loadFullscreenAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.admob_INTERSTITIAL_UNIT_ID), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The callback is attached as soon as the ad is stored, before either caller can
                // show it, because both callers show only a non-null mInterstitialAd.
                mInterstitialAd = interstitialAd;
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Counts dismissals; card taps stop showing ads once this
                        // reaches fullScreenAdMaxShowCount. The count lives in the activity
                        // instance, so a recreated activity starts again at 0.
                        fullScreenAdDismissCount = fullScreenAdDismissCount + 1;
                        // A shown ad cannot be shown again; until the next one loads, taps go
                        // without one.
                        mInterstitialAd = null;
                        // Starts the next request right after a dismissal, so a later tap can have
                        // an ad once this load completes.
                        loadFullscreenAd();
                        Log.d("fullScreenAdDismissCount",""+fullScreenAdDismissCount);


                        // targetActivity is set by a card tap and cleared by a check tap, so
                        // only an ad shown for a card opens the detail screen.
                        if (targetActivity != null){
                            startActivity(targetActivity);
                        }

                    }
                });

            }

            // No new load is issued from this path. Further requests come only from a dismissal
            // callback or from a new onCreate.
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                mInterstitialAd = null;
            }
        });
    }

    private void initAdmobAd(){

  // The device_id string is registered as an ads test device only when it is longer than 12
  // characters. Otherwise requests use the default configuration.
  if(getString(R.string.device_id).length() > 12){
            // Arrays.asList wraps the single id in a one-element list, because setTestDeviceIds
            // takes a list.
            List<String> testdeviceId = Arrays.asList(getString(R.string.device_id));
            RequestConfiguration configuration = new RequestConfiguration.Builder()
                    .setTestDeviceIds(testdeviceId).build();
            MobileAds.setRequestConfiguration(configuration);
        }

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


    }
    /**
     * setCancelable(false) stops Back and outside taps from closing the dialog, so only Retry or
     * Exit can leave it.
     */
    public void noInternetDialog() {
        new AlertDialog.Builder(this)
                .setIcon(R.drawable.ic_baseline_wifi_off_24)
                .setTitle("No internet ")
                .setMessage("please connect to internet")
                .setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // AlertDialog buttons dismiss the dialog after this handler runs. If the
                        // device is still offline, a fresh dialog takes its place, so Retry loops
                        // until a network connects.
                        if (isNetworkAvailable()) {
                            dialog.dismiss();
                        } else {
                            noInternetDialog();
                        }
                    }
                })
                .setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Returns true only when the connectivity service exists, an active network is reported, and
     * that network is connected. If any of these is missing, the result is false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = null;
        if (connectivityManager != null) {
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        }
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * An inner, non-static class, so it reads the activity's getSystemService, mInterstitialAd,
     * fullScreenAdDismissCount and targetActivity directly and needs an enclosing MainActivity.
     */
    public class BrandAdapter extends BaseAdapter {
        String[] name,link,img;
        LayoutInflater inflater;

        public BrandAdapter(String[] name, String[] link,  String[] img) {
            this.name = name;
            this.link = link;
            this.img = img;
            // The inflater comes from the activity's context, so inflated cards take the
            // activity's theme.
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return name.length;
        }

        /**
         * getItem returns null and getItemId returns 0 for every position. getView does not use
         * them; it reads the arrays by position.
         */
        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is not reused. Each call inflates a new card and replays the
            // side_in_left animation, so scrolling back to a card animates it again.
            View view = inflater.inflate(R.layout.home_grid, parent, false);
            view.startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.side_in_left));

            String itemname = name[position];
            String itemimg = img[position];
            String itemlink = link[position];

            TextView itemText = view.findViewById(R.id.itemText);
            ImageView itemImage = view.findViewById(R.id.itemImage);
            CardView cardView = view.findViewById(R.id.cardView);
            
            itemText.setText(itemname);

            // Picasso fetches the URL in the background and fills the ImageView when it is done. A
            // failed load shows the launcher mipmap instead.
            Picasso.get().load(itemimg).error(R.mipmap.ic_launcher).
                    into(itemImage);

            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A new intent is made on each tap and stored in the shared field, so the
                    // dismissal callback can start it later.
                    targetActivity = new Intent(MainActivity.this, IntauctorActivity.class);

                    // There are three cases. With no ad ready, the screen opens at once. With an
                    // ad ready but 8 or more dismissals counted, it also opens at once. Otherwise
                    // the ad shows and the screen opens on dismissal. For example, with 3
                    // dismissals and an ad loaded, the ad shows, and closing it raises the count
                    // to 4 and starts the intent.
                    if (mInterstitialAd == null){
                        startActivity(targetActivity);
                    } else if (fullScreenAdDismissCount >= fullScreenAdMaxShowCount){
                        startActivity(targetActivity);
                    } else {
                        mInterstitialAd.show(MainActivity.this);
                    }



                    // startActivity only queues the launch, so these static fields are set in this
                    // same click before the next screen is created, in every branch above. The
                    // arrays built in onCreate have no null entries, so the toast is not reached
                    // with that data.
                    if (itemlink != null) {
                        IntauctorActivity.URL = itemlink;
                    } else {
                        Toast.makeText(getApplicationContext(), "Not found", Toast.LENGTH_SHORT).show();

                    }
                    IntauctorActivity.IMGURL = itemimg;
                    IntauctorActivity.TEXT = "Ops sorry!! Now not release found for " + itemname + " Device, "
                            + "Click the Get Notify button blew to get the updates for this release. ";

                }
            });

            return view;
        }
    }
    //////////////////CHECK UPDATE////////////////
    InstallStateUpdatedListener listener = new InstallStateUpdatedListener() {


        // Runs on every install state change. Only DOWNLOADED acts; all other states are ignored.
        @Override
        public void onStateUpdate(InstallState state) {
            // Offer to install once the update has been downloaded.
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                popupSnackbarForCompleteUpdate();

            }
        }
    };
    /**
     * Asks the update manager for update info asynchronously. If an update is available and the
     * immediate type is allowed, it launches the full-screen flow, whose outcome returns to
     * onActivityResult with RC_APP_UPDATE. The install listener is registered at once, whatever
     * the task's outcome.
     */
    private void inAppUp(){
        mAppUpdateManager = AppUpdateManagerFactory.create(this);

        // Returns a task that you use to check for an update.
        Task<AppUpdateInfo> appUpdateInfoTask = mAppUpdateManager.getAppUpdateInfo();

        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                // Both conditions must hold. An available update that does not allow the immediate
                // type falls to the else branch and is only logged.
                if(appUpdateInfo.updateAvailability()==UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)){

                    try {
                        // MainActivity.this is passed because the flow needs the activity that
                        // receives the result; inside the anonymous listener, plain this is not an
                        // Activity.
                        mAppUpdateManager.startUpdateFlowForResult(appUpdateInfo,AppUpdateType.IMMEDIATE,MainActivity.this,RC_APP_UPDATE);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }

                }else{
                    Log.e("updateerror", "checkForAppUpdateAvailability: something else");
                }
            }
        });

        // Registered on each onCreate and removed in onDestroy, one pair per activity instance.
        mAppUpdateManager.registerListener(listener);

    }
    /**
     * mAppUpdateManager is assigned in inAppUp during onCreate, so it is already set when this
     * runs.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAppUpdateManager.unregisterListener(listener);
    }

    /**
     * LENGTH_INDEFINITE keeps the bar up until it is dismissed or Install is tapped. Install calls
     * completeUpdate to apply the downloaded update.
     */
    private void popupSnackbarForCompleteUpdate() {
        Snackbar snackbar =
                Snackbar.make(
                        findViewById(android.R.id.content),
                        "New app is ready!",
                        Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Install", view -> mAppUpdateManager.completeUpdate());
        snackbar.setActionTextColor(Color.parseColor("#FFF4115E"));
        snackbar.show();
    }



    /**
     * Handles only the update request code. A non-OK result, such as the user leaving the
     * immediate flow, is logged and nothing else happens, so the app keeps running as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_APP_UPDATE){

            if (resultCode != RESULT_OK){
                Log.e("TAG", "onActivityResult: app download failed");
            }
        }



    }

}
