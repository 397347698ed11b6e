/*
 * Does the arithmetic through BigDecimal.valueOf, which starts from each double's shortest decimal
 * string, so 0.1 times 3 gives exactly 0.3. retainDouble2 rounds half up, so 2.345 becomes 2.35.
 */
package com.allatia.julifang.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额计算，避免double直接运算的精度误差
 */
public class BigDecimalUtil {

    public static BigDecimal mul(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2));
    }

    public static BigDecimal sub(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2));
    }

    /**
     * 保留两位小数（四舍五入）
     */
    public static double retainDouble2(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
