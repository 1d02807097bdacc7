// Stand-in for Utils of the MultiImageSelector library (not served by Maven Central): the one
// helper the app uses, formatting a money amount.
package me.nereo.multi_image_selector.utils;

import java.math.BigDecimal;

public final class Utils {

    private Utils() {
    }

    /** The amount with two decimals, rounded half up, e.g. 12.3 gives "12.30". */
    public static String getDouble(Double value) {
        return BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
