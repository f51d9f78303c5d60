/*
 * Stand-in for the emotion-rating library's RatingView, which no registry serves: a plain five-star
 * RatingBar that reports each grade picked, with the mood it stands for.
 */
package com.dm.emotionrating.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class RatingView extends RatingBar {

    /**
     * Called with the grade and its mood, 1 (saddest) to 5 (happiest). The result is ignored.
     */
    public interface RatingChangeListener {
        Void onRatingChange(int rating, int mood);
    }

    public RatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumStars(5);
        setStepSize(1);
    }

    public void setRatingChangeListener(final RatingChangeListener listener) {
        setOnRatingBarChangeListener(new OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                int grade = Math.round(rating);
                if (grade >= 1) {
                    listener.onRatingChange(grade, grade);
                }
            }
        });
    }
}
