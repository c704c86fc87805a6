/*
 * Exact comparison of decimal amounts.
 */
package com.dradera.picturebook.util;

import java.math.BigDecimal;

public class DoubleCompare {

    /**
     * @return -1 if a < b, 0 if equal, 1 if a > b
     */
    public static int compare(BigDecimal a, BigDecimal b) {
        return Integer.signum(a.compareTo(b));
    }
}
