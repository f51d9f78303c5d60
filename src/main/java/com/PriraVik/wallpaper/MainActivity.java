/*
 * Hosts three panes, an article list, a rating screen and an info screen, switched by a bottom
 * navigation bar, with the banner ad hidden only on the rating pane. On first launch the bundled
 * database is copied from assets to the app's database path before DatabaseHelper reads the
 * articles into the RecyclerView. Moving the rating bar updates the emotion face and gradient
 * background and may open Functions.Rate. Back opens Functions.About, and OneSignal push is
 * started at the end of onCreate.
 */
package com.PriraVik.wallpaper;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import com.PriraVik.wallpaper.adapter.ArticleAdapter;
import com.PriraVik.wallpaper.database.DatabaseHelper;
import com.PriraVik.wallpaper.model.Article;
import com.PriraVik.wallpaper.utils.AdsManager;
import com.PriraVik.wallpaper.utils.Functions;
import com.dm.emotionrating.library.EmotionView;
import com.dm.emotionrating.library.GradientBackgroundView;
import com.dm.emotionrating.library.RatingView;
import com.google.android.gms.ads.AdView;
import com.onesignal.OneSignal;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    private RelativeLayout rl_home;
    private ConstraintLayout rl_rate;
    private RelativeLayout rl_info;
    private RecyclerView mRecyclerView;
    private ArticleAdapter adapter;
    private List<Article> mArticleList;
    private DatabaseHelper mDBHelper;
    private AdsManager adsManager;
    private AdView adView;
    private GradientBackgroundView gradientBackgroundView;
    private EmotionView emotionView;
    private RatingView ratingView;


    /**
     * Each case shows exactly one pane and hides the other two. Returning true marks the item as
     * selected, while an unknown id returns false and the selection is not applied.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    showView(rl_home);
                    hideView(rl_rate);
                    hideView(rl_info);
                    showView(adView);
                    return true;
                case R.id.navigation_rating:
                    showView(rl_rate);
                    hideView(rl_home);
                    hideView(rl_info);
                    hideView(adView);
                    return true;
                case R.id.navigation_info:
                    showView(rl_info);
                    hideView(rl_rate);
                    hideView(rl_home);
                    showView(adView);
                    return true;
            }
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this call precedes
        // setContentView.
        this.requestWindowFeature(Window.FEATURE_ACTION_BAR);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ratingView = findViewById(R.id.ratingBar);
        emotionView = findViewById(R.id.emotionView);
        gradientBackgroundView = findViewById(R.id.gradientBackgroundView);


        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        adsManager = new AdsManager(MainActivity.this);
        adView = findViewById(R.id.fixedadView);
        // The banner is loaded once here; the navigation cases only change its visibility.
        adsManager.LoadAdsBannerWithInterstitial(adView);

        mRecyclerView = findViewById(R.id.recycler_view);
        mDBHelper = new DatabaseHelper(this);

        rl_home = findViewById(R.id.homeContent);
        rl_rate = findViewById(R.id.ratingContent);
        rl_info = findViewById(R.id.infoContent);
        // Start on the home pane, matching the navigation_home case.
        showView(rl_home);
        hideView(rl_rate);
        hideView(rl_info);

        // A mood above 3 opens Functions.Rate. The listener needs a return value, hence null.
        ratingView.setRatingChangeListener((rating, mood) -> {
            emotionView.setRating(rating, mood);
            gradientBackgroundView.changeBackground(rating, mood);
            if (mood > 3) {
                Functions.Rate(MainActivity.this);
            }
            return null;
        });


        // The copy is tried only while no file exists at the database path, so later launches keep
        // the existing database.
        if (!getApplicationContext().getDatabasePath(DatabaseHelper.DBNAME).exists()) {
            mDBHelper.getReadableDatabase();
            if (copyDatabase(this)) {
                // A failure is only logged; the article list is still queried below.
                Log.w("MainActivity", "Copied DB Success");
            } else {
                Log.w("MainActivity", "DB Failed to copy");
            }
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Queried after the copy so that the first launch already sees the bundled articles.
        mArticleList = mDBHelper.getListArticles();
        adapter = new ArticleAdapter(this, mArticleList);
        adapter.notifyDataSetChanged();
        mRecyclerView.setAdapter(adapter);

        // Notifications that arrive while the app is in front are shown as system notifications.
        // The device is unsubscribed if the user turns notifications off.
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
    }

    /**
     * super is not called, so Back never closes this screen on its own; Functions.About is shown
     * instead.
     */
    @Override
    public void onBackPressed() {
        Functions.About(MainActivity.this);
    }

    /**
     * Copies assets/data.db into the file that DatabaseHelper opens, in 1024-byte chunks. It
     * returns false on any exception, such as a missing asset or directory.
     */
    public static boolean copyDatabase(Context context)
    {
        try
        {
            // The target is the same path that onCreate checks for existence before calling this
            // method.
            String outFileName = context.getDatabasePath(DatabaseHelper.DBNAME).getPath();

            InputStream myInput = context.getAssets().open(DatabaseHelper.DBNAME);

            OutputStream myOutput = new FileOutputStream(outFileName);
            byte[] buffer = new byte[1024];

            int length;

            // read returns -1 at end of stream, which ends the loop. For example, a 2500-byte
            // asset is written as 1024, 1024 and 452 bytes.
            while ((length = myInput.read(buffer)) > 0)
            {
                myOutput.write(buffer, 0, length);
            }

            myOutput.flush();
            myOutput.close();
            myInput.close();
            Log.w("MainActivity", "DB copied");
            return true;

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return false;
        }
    }
    /**
     * Null-safe. GONE also removes the pane from layout, unlike INVISIBLE.
     */
    private void hideView(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
    private void showView(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

}
