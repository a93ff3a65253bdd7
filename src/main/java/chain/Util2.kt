package chain

import java.math.BigDecimal
import java.math.RoundingMode

object Util2 {
    /**
     * [value] / [divisor], rounded by [roundingMode] (a java.math.BigDecimal ROUND_* constant, as
     * RoundingMode.valueOf(int) reads it).
     */
    @JvmStatic
    fun divide(value: Long, divisor: Long, roundingMode: Int): Long =
        BigDecimal.valueOf(value)
            .divide(BigDecimal.valueOf(divisor), 0, RoundingMode.valueOf(roundingMode))
            .toLong()
}
