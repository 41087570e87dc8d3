/*
 * Money helpers that run double math through BigDecimal.
 */
package cn.draritro.tools;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Decimal arithmetic without binary rounding errors, for money.
 */
public class MathUtils {
    public static double div(double a, double b) {
        // valueOf goes through Double.toString, so 0.1 stays 0.1. The quotient keeps 10 decimals,
        // rounding half up: div(1, 3) is 0.3333333333. A b of 0 throws ArithmeticException.
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), 10, RoundingMode.HALF_UP).doubleValue();
    }

    public static double mul(double a, double b) {
        // The product is exact before it turns back into a double: mul(0.1, 3) gives 0.3, where
        // plain double math gives 0.30000000000000004.
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).doubleValue();
    }
}
