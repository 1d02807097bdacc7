/*
 * Stores the two bounds of a postcode range as plain ints; when a key is missing, its bound is
 * left at 0.
 */
package nl.dalranor.app.mall.model.bean;

import java.io.Serializable;

/**
 * A postcode range served by the district delivery method. Serializable because FreightBean is.
 */
public class DistrictBean implements Serializable {
    private int min;
    private int max;

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }
}
