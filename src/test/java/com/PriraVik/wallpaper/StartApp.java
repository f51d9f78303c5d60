/*
 * Follows the path of a real launch: the manifest's launcher activity comes up, four seconds of
 * main-looper time let its delayed start fire, and the activity it started is then built from that
 * very intent. The open helper resolves whatever class an intent names, so one method serves both
 * screens, and it draws each screen's window into a bitmap before the next step.
 */
package com.PriraVik.wallpaper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app (not a test): mvn test -Dtest=StartApp. Opens the manifest's launcher activity,
 * lets the splash run out and saves target/launch.png and target/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.PriraVik.wallpaper");
        Activity splash = open(launcher, "target/launch.png");
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        // If the splash had started nothing, the intent here would be null and open would fail on
        // getComponent.
        open(shadowOf(splash).getNextStartedActivity(), "target/main.png");
    }

    private static Activity open(Intent intent, String png) throws Exception {
        // The class to build is taken from the intent's component name, not fixed in code.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        View screen = activity.getWindow().getDecorView();
        // The decor view must have a non-zero size after setup and idling, because createBitmap
        // rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality value is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Opened " + type.getSimpleName() + ", saved " + png);
        return activity;
    }
}
