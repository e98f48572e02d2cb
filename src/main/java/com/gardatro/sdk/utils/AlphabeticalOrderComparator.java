/*
 * Orders strings case-insensitively and breaks ties case-sensitively, so "apple" comes before
 * "Banana", and "Apple" before "apple".
 */
package com.gardatro.sdk.utils;

import java.util.Comparator;

final class AlphabeticalOrderComparator implements Comparator {

	@Override
	public final int compare(Object object, Object object1) {
		String value = (String) object;
		String value1 = (String) object1;
		int compare;
		if ((compare = String.CASE_INSENSITIVE_ORDER.compare(value, value1)) == 0) {
			compare = value.compareTo(value1);
		}
		return compare;
	}

}
