// Stand-in for the ZzRatingBar library view: shows the rating as stars out of five, on the
// framework's rating bar.
package me.zhouzhuo.zzratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class ZzRatingBar extends RatingBar {
    public ZzRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
        setNumStars(5);
        setStepSize(1);
        setIsIndicator(true);
    }
}
