/*
 * Stand-in for the emotion-rating library's EmotionView, which no registry serves: a disc in one
 * colour per mood.
 */
package com.dm.emotionrating.library;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

public class EmotionView extends View {

    /** Mood 1 (saddest, red) to 5 (happiest, green). */
    static final int[] MOOD_COLORS = {0xFFE53935, 0xFFFB8C00, 0xFFFDD835, 0xFF7CB342, 0xFF2E7D32};

    public EmotionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRating(int rating, int mood) {
        GradientDrawable face = new GradientDrawable();
        face.setShape(GradientDrawable.OVAL);
        face.setColor(MOOD_COLORS[mood - 1]);
        setBackground(face);
    }
}
