/*
 * Formats and parses dates as yyyy-MM-dd text through one shared SimpleDateFormat.
 */
package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
	public static SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

	public DateUtil() {
	}

	public static String format(Date date) {
		return formatter.format(date);
	}

	public static Date parse(String date) {
		try {
			return formatter.parse(date);
		} catch (ParseException e) {
			// Unparseable text yields null instead of an exception.
			return null;
		}
	}

	public static Date today() {
		// Formatting then parsing drops the time of day, so the result is today at local midnight.
		return parse(format(new Date(Calendar.getInstance().getTimeInMillis())));
	}
}
