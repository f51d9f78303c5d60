/*
 * Stand-in for the emotion-rating library's GradientBackgroundView, which no registry serves: its
 * background becomes a gradient from the mood's colour to white.
 */
package com.dm.emotionrating.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

public class GradientBackgroundView extends View {

    public GradientBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void changeBackground(int rating, int mood) {
        setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{EmotionView.MOOD_COLORS[mood - 1], Color.WHITE}));
    }
}
