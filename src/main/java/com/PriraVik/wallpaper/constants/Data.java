package com.PriraVik.wallpaper.constants;

/**
 * App-wide settings, all fixed when the app is built.
 */
public class Data {

    public final static int splashInterval = 4;

    public final static boolean isImageSplash = true;//To show Image as Splash Screen or not

    public final static boolean isGuideForApp = false;//To show guide for the App or not

    public final static String appPackageName = "";

}
