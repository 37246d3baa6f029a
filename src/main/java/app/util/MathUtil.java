/*
 * Static numeric helpers: stepping toward a target, parsing semicolon-separated ints, extracting
 * decimal digits and formatting seconds as mm:ss.
 */
package app.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import com.badlogic.gdx.math.MathUtils;

public class MathUtil {
	public static Random random = new Random();

	public MathUtil() {
	}

	/**
	 * Moves x toward y by at most maxStep and lands exactly on y. approach(0, 10, 3) is 3, and
	 * approach(9, 10, 3) is 10.
	 */
	public static float approach(float x, float y, float maxStep) {
		float distance = y - x;
		if (Math.abs(distance) <= maxStep) {
			return y;
		} else {
			float sign = Math.signum(distance);
			return x + sign * maxStep;
		}
	}

	public static ArrayList<Integer> parseIntList(String str) {
		ArrayList<Integer> list = new ArrayList();
		if (str == null) {
			return list;
		} else {
			// Each part goes to Integer.parseInt, so a non-numeric part or a space around a value
			// throws NumberFormatException; "1;2" gives [1, 2].
			String[] valuesStr = str.split(";");

			for (String valueStr : valuesStr) {
				int value = Integer.parseInt(valueStr);
				list.add(value);
			}

			return list;
		}
	}

	/**
	 * The count must be a multiple of chunkSize, or the last subList throws. "1;2;3;4" with 2 gives
	 * [[1,2],[3,4]].
	 */
	public static ArrayList<ArrayList<Integer>> chunk(String str, int chunkSize) {
		ArrayList<ArrayList<Integer>> result = new ArrayList();
		ArrayList<Integer> list = parseIntList(str);

		for (int i = 0; i < list.size(); i += chunkSize) {
			result.add(new ArrayList(list.subList(i, i + chunkSize)));
		}

		return result;
	}

	public static int onesDigit(int i) {
		// Java's remainder keeps the sign, so onesDigit(-47) is -7.
		return i % 10;
	}

	public static int digitAt(int value, int pos) {
		// pos is the place value to divide by: digitAt(4321, 100) is 4321 / 100 = 43, and 43 % 10
		// = 3.
		return value / pos % 10;
	}

	public static <T extends Enum<T>> List<T> enumValues(Class<T> enumClass) {
		// Copies into a new ArrayList, so callers can add or remove entries.
		return new ArrayList(Arrays.asList(enumClass.getEnumConstants()));
	}

	public static int hundredsDigit(int i) {
		return i / 100 % 10;
	}

	public static int tensDigit(int i) {
		return i / 10 % 10;
	}

	public static int thousandsDigit(int i) {
		return i / 1000 % 10;
	}

	public static String formatTime(int timeInSeconds) {
		int minutes = MathUtils.floor(timeInSeconds / 60.0F);
		// Minutes aren't wrapped into hours: 125 gives 2 and 5, so "02:05", and 3725 gives
		// "62:05".
		int seconds = timeInSeconds - minutes * 60;
		String minutesString = minutes < 10 ? "0" + minutes : "" + minutes;
		String secondsString = seconds < 10 ? "0" + seconds : "" + seconds;
		return minutesString + ":" + secondsString;
	}
}
