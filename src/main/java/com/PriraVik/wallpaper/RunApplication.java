/*
 * Stores the application context in a static field during onCreate, so getAppContext and appName
 * work from code that has no Context of its own. Both work only after onCreate has run.
 */
package com.PriraVik.wallpaper;

import android.app.Application;
import android.content.Context;

import com.PriraVik.wallpaper.database.DatabaseHelper;

public class RunApplication extends Application {

    public DatabaseHelper mDBHelper;
    private static Context sContext;

    public static Context getAppContext() {
        return RunApplication.sContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }
    public static String appName(){
        return getAppContext().getString(R.string.app_name);
    }
}
