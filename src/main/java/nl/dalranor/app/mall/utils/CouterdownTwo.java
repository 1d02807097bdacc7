/*
 * CountDownTimer base that formats the remaining time in hours; subclasses supply onTick.
 */
package nl.dalranor.app.mall.utils;

import android.os.CountDownTimer;

/**
 * Countdown whose time reads as hours:minutes:seconds, e.g. "00:00:01". Calling onFinish() stops
 * the ticking.
 */
public abstract class CouterdownTwo extends CountDownTimer {

    public CouterdownTwo(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public String toClock(long millis) {
        long seconds = millis / 1000;
        // Hours are not capped at 24: 90061000 ms is 90061 s and gives "25:01:01".
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    @Override
    public void onFinish() {
        cancel();
    }
}
