/*
 * Shows a full-screen splash with the app background, then after Data.splashInterval seconds opens
 * MainActivity and finishes itself. The timer is kept in a field so onDestroy can cancel it. Its
 * length is splashInterval times 1000 ms, so a value of 3 waits 3000 ms.
 */
package com.PriraVik.wallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.widget.RelativeLayout;

import com.PriraVik.wallpaper.constants.Data;

public class LaunchActivity extends AppCompatActivity {

    private RelativeLayout splash;
    private RelativeLayout content;
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);

        getSupportActionBar().hide();

        splash = findViewById(R.id.splash);
        splash.setBackgroundResource(R.drawable.app_background);

        // Ticks every 1000 ms are ignored. Only onFinish after splashInterval seconds matters.
        timer = new CountDownTimer(Data.splashInterval * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                Intent intent = new Intent(LaunchActivity.this, MainActivity.class);
                startActivity(intent);
                // Finishing here removes the splash from the back stack, so Back in MainActivity
                // cannot return to it.
                finish();
            }
        }.start();
    }

    /**
     * Leaving the splash (Back) cancels the timer, so MainActivity does not open afterwards.
     */
    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }
}
