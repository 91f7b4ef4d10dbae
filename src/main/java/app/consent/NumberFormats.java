/*
 * Shared DecimalFormat instances and a pattern string for writing money amounts with two or three
 * decimals, with or without group separators.
 */
package app.consent;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

public abstract class NumberFormats {
	public static final String logTag = "APP_" + NumberFormats.class.getSimpleName();

	/**
	 * Because # allows no integer digit, 0.5 prints as ".50". The comma-separated variants end in
	 * 0 and print "0.50".
	 */
	public static final DecimalFormat amountPrecisionFormat = new DecimalFormat("#.00");
	public static final DecimalFormat amountPrecisionFormat2 = new DecimalFormat("#.000");
	
	public static final DecimalFormat amountFormatWithCommaSep = new DecimalFormat("#,###,###,##0.00");
	public static final DecimalFormat amountFormatWithCommaSep2 = new DecimalFormat("#,###,###,##0.000");
	public static final DecimalFormat amountFormatWithCommaSepIntPart = new DecimalFormat("#,###,###,##0"); 

	/** The amount format of lists and reports: two decimals with group separators. */
	public static final String pattern = "#,###,###,##0.00";
	/**
	 * This is the same instance as amountFormatWithCommaSep. For example, 1234567.891 becomes
	 * "1,234,567.89" under DecimalFormat's default half-even rounding.
	 */
	public static final DecimalFormat twoDecimalFormat = amountFormatWithCommaSep;
	
	public static final Pattern digitPattern = Pattern.compile("\\d+(\\d+)?");
	
}
