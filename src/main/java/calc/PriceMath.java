/*
 * Computes target prices for the result rows from a value and a factor and appends them to the
 * caller's builder. Buy mode multiplies by the factor and sell mode divides by it, so for the same
 * factor the two rules undo each other.
 */
package calc;

import com.obdevik.percentprofitfreeedition.percentprofitfreeedition;

/**
 * The two rules of the result rows. Each appends the target price with eight decimals, written as
 * percentprofitfreeedition.formatValue writes it.
 */
public final class PriceMath {

	/**
	 * Bought at value: the price that sells with the profit of factor. Example: 0.1308 at 1.01
	 * appends 0.13210800.
	 */
	public static void appendBuyTarget(double value, double factor, StringBuilder builder) {
		// A factor of 1.2 on 0.1308 appends 0.15696000, the buy result of row 20 in the tests.
		builder.append(percentprofitfreeedition.formatValue(value * factor));
	}

	/**
	 * Sold at value: the price that buys back factor times as much. Example: 0.1308 at 1.01
	 * appends 0.12950495.
	 */
	public static void appendSellTarget(double value, double factor, StringBuilder builder) {
		// 0.1308 / 1.2 appends 0.10900000; a factor of 0 divides to Infinity, which Java doubles
		// allow without throwing.
		builder.append(percentprofitfreeedition.formatValue(value / factor));
	}
}
