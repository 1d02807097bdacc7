/*
 * CountDownTimer base that formats the remaining time with days; subclasses supply onTick, and
 * onFinish cancels the timer.
 */
package nl.dalranor.app.mall.utils;

import android.os.CountDownTimer;

/**
 * Countdown whose time reads as days:hours:minutes:seconds, e.g. "0:00:14:59".
 */
public abstract class Couterdown extends CountDownTimer {

    public Couterdown(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public String toClock(long millis) {
        long seconds = millis / 1000;
        // Example: 90061000 ms is 90061 s, giving "1:01:01:01"; leftover milliseconds are dropped.
        return String.format("%d:%02d:%02d:%02d", seconds / 86400, seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60);
    }

    @Override
    public void onFinish() {
        cancel();
    }
}
