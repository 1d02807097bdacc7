/*
 * A rating bar fixed to five whole stars, starting full, whose score as read back never drops
 * below one.
 */
package nl.dalranor.app.mall.view.view;

import android.content.Context;
import android.support.v7.widget.AppCompatRatingBar;
import android.util.AttributeSet;

/**
 * Five stars the user taps to give a score of 1 to 5 (5 until changed).
 */
public class StarCommentView extends AppCompatRatingBar {

    public StarCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumStars(5);
        setStepSize(1);
        setRating(5);
    }

    public int getCountStar() {
        // A rating of 0 reads as 1; 3.0 reads as 3.
        return Math.max(1, (int) getRating());
    }
}
