/*
 * A small rating bar of five whole stars that shows a score set in code.
 */
package nl.dalranor.app.mall.view.view;

import android.content.Context;
import android.support.v7.widget.AppCompatRatingBar;
import android.util.AttributeSet;

/**
 * Read-only five-star score.
 */
public class StarView extends AppCompatRatingBar {

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
        setNumStars(5);
        setStepSize(1);
        // As an indicator, touches do not change it; only calls such as showStar do.
        setIsIndicator(true);
    }

    public void showStar(int score) {
        setRating(score);
    }
}
