/*
 * Drives the splash screen, the main screen and the application object under Robolectric. It also
 * provides two helpers that ArticleActivityTest reuses: startMain brings MainActivity up and idles
 * the main looper so posted work has run, and tapPreview taps one list row and returns the intent
 * that tap starts. The tests cover the splash delay and its cancellation on back, the first-run
 * database copy, the bottom-navigation panels and banner, the mood rating, the about dialog shown
 * on back, the interstitial toggle, and the ad and push set-up.
 */
package com.PriraVik.wallpaper;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.PriraVik.wallpaper.model.CurrentArticle;
import com.dm.emotionrating.library.RatingView;
import com.google.android.gms.ads.AdView;
import com.onesignal.OneSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /**
     * The row's view holder must already be laid out, or the lookup returns null;
     * getNextStartedActivity also removes the intent from the queue, so a second call would not
     * see it.
     */
    static Intent tapPreview(MainActivity main, int position) {
        RecyclerView list = main.findViewById(R.id.recycler_view);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.article_preview).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void splashHidesActionBarThenOpensMainAfterFourSeconds() throws Exception {
        // Asks the package manager for the manifest's launcher entry, so this test also checks
        // that the splash is the entry point.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.PriraVik.wallpaper");
        assertEquals(LaunchActivity.class.getName(), launcher.getComponent().getClassName());
        AppCompatActivity splash = Robolectric.buildActivity(LaunchActivity.class, launcher).setup().get();
        assertFalse(splash.getSupportActionBar().isShowing());
        // 3900 ms stops just short of the 4000 ms delay, so nothing has started yet; the next 100
        // ms reaches it, MainActivity starts and the splash finishes.
        ShadowLooper.idleMainLooper(3900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backOnSplashKeepsMainFromOpeningLater() {
        ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class).setup();
        // Back is pressed, then the activity is torn down; idling 5000 ms, well past the delay,
        // still starts nothing.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void firstRunCopiesDatabaseAndListsEveryArticle() {
        MainActivity main = startMain();
        assertTrue(main.getDatabasePath("data.db").exists());
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // All four stored articles are listed, with the first one at position 0.
        assertEquals(4, list.getAdapter().getItemCount());
        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.article_title);
        assertEquals("Picking a wallpaper", title.getText().toString());
    }

    @Test
    public void eachTabShowsItsPanelAndBannerHidesOnRatingOnly() {
        MainActivity main = startMain();
        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        // tabs[i] pairs with panels[i]; only the selected tab's panel may be visible, and the
        // banner is hidden only at index 0, the rating tab.
        int[] tabs = {R.id.navigation_rating, R.id.navigation_info, R.id.navigation_home};
        int[] panels = {R.id.ratingContent, R.id.infoContent, R.id.homeContent};
        for (int tab = 0; tab < tabs.length; tab++) {
            navigation.setSelectedItemId(tabs[tab]);
            for (int panel = 0; panel < panels.length; panel++) {
                assertEquals(panel == tab, main.findViewById(panels[panel]).getVisibility() == View.VISIBLE);
            }
            assertEquals(tab != 0, main.findViewById(R.id.fixedadView).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void highMoodOpensStorePageAndLowMoodOpensNothing() {
        MainActivity main = startMain();
        RatingView rating = main.findViewById(R.id.ratingBar);
        View emotion = main.findViewById(R.id.emotionView);
        View gradient = main.findViewById(R.id.gradientBackgroundView);
        // Rating 2 sets the backgrounds of both mood views but starts nothing, whereas rating 5
        // opens the store page built from the package name.
        rating.setRating(2);
        assertNotNull(emotion.getBackground());
        assertNotNull(gradient.getBackground());
        assertNull(shadowOf(main).getNextStartedActivity());
        rating.setRating(5);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.PriraVik.wallpaper", store.getDataString());
    }

    @Test
    public void backOpensAboutDialogInsteadOfLeaving() {
        MainActivity main = startMain();
        main.onBackPressed();
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        // Looks up the title by the appcompat alertTitle id because the dialog is the support
        // AlertDialog.
        assertEquals("Wallpaper", ((TextView) about.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(main.getString(R.string.about_text), ((TextView) about.findViewById(android.R.id.message)).getText().toString());
        assertFalse(main.isFinishing());
    }

    @Test
    public void tapOpensArticleAndShowsInterstitialOnEveryOtherTap() {
        MainActivity main = startMain();
        Intent article = tapPreview(main, 1);
        assertEquals(ArticleActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("Fitting the screen", CurrentArticle.getArticleTitle());
        assertNull(CurrentArticle.getArticlePartThree());
        // ad_shown flips on each tap: true after the first tap, false after the second and true
        // after the third.
        boolean[] expected = {true, false, true};
        // Mode 0 is private preferences, the same storage the activity writes to.
        assertTrue(main.getPreferences(0).getBoolean("ad_shown", false));
        for (int tap = 1; tap < expected.length; tap++) {
            tapPreview(main, 0);
            assertEquals(expected[tap], main.getPreferences(0).getBoolean("ad_shown", false));
        }
    }

    @Test
    public void adsAndPushAreRequestedWithoutCrash() throws Exception {
        MainActivity main = startMain();
        assertTrue(((AdView) main.findViewById(R.id.fixedadView)).isLoading());
        // Reads OneSignal's private static appId by reflection to show that initialisation used
        // the app id resource.
        Field appId = OneSignal.class.getDeclaredField("appId");
        appId.setAccessible(true);
        assertEquals(main.getString(R.string.onesignal_app_id), appId.get(null));
    }

    @Test
    public void applicationIsRunApplicationAndGivesAppName() {
        // Robolectric builds the application class named in the manifest.
        assertTrue(RuntimeEnvironment.getApplication() instanceof RunApplication);
        assertEquals("Wallpaper", RunApplication.appName());
    }
}
