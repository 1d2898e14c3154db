/*
 * Holds shared BigDecimal constants 100, 1000 and 8 and a half-even rounding mode as static finals
 * of an abstract class.
 */
package app.tasks2;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class NumericConstants {
    public static final BigDecimal HUNDRED = new BigDecimal("100");
    public static final BigDecimal THOUSAND = new BigDecimal("1000");
    public static final BigDecimal EIGHT = new BigDecimal("8");
    public static final RoundingMode ROUNDING_MODE = RoundingMode.HALF_EVEN;
}
