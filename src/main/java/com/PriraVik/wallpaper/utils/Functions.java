package com.PriraVik.wallpaper.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.PriraVik.wallpaper.R;
import com.PriraVik.wallpaper.RunApplication;

public class Functions {

    /**
     * Opens this app's page in the store.
     */
    public static void Rate(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
        context.startActivity(intent);
    }

    /**
     * Shows the app's name and the about text, closed by one button.
     */
    public static void About(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(RunApplication.appName())
                .setMessage(R.string.about_text)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
