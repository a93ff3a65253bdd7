/*
 * Builds a lookup table, sized to the number of ElementKind values, that turns an ordinal index
 * into a switch case label. Each assignment sits in its own try/catch for NoSuchFieldError, so if
 * the referenced field cannot be resolved at run time, only that entry stays 0 and class
 * initialisation still finishes. Indexes that are never assigned also stay 0, which matches none
 * of the labels 1 to 34.
 */
package app.ui.common;

import model.Element;

public abstract class SwitchMapHolder {
	// Maps ElementKind ordinals to switch case labels.
	public static final int[] elementKindSwitchMap;

	static {
		// Indexes 0 through 33 are written below, so ElementKind must have at least 34 values. A
		// shorter table throws ArrayIndexOutOfBoundsException, which these catch blocks do not
		// handle.
		int[] ordinals = new int[ElementKind.values().length];

		try {
			Element element = ElementKind.DEFAULT;
			// Indexes 0 to 10 map in order to labels 1 to 11. For example, ordinal 4 gets label 5.
			ordinals[0] = 1;
		} catch (NoSuchFieldError e) {
		}

		try {
			Element element = ElementKind.DEFAULT;
			ordinals[1] = 2;
		} catch (NoSuchFieldError e) {
		}

		try {
			Element element = ElementKind.DEFAULT;
			ordinals[2] = 3;
		} catch (NoSuchFieldError e) {
		}

		try {
			Element element = ElementKind.DEFAULT;
			ordinals[3] = 4;
		} catch (NoSuchFieldError e) {
		}

		try {
			Element element = ElementKind.DEFAULT;
			ordinals[4] = 5;
		} catch (NoSuchFieldError e) {
		}

		try {
			Element element = ElementKind.DEFAULT;
			ordinals[5] = 6;
		} catch (NoSuchFieldError e) {
		}

		try {
			Element element = ElementKind.DEFAULT;
			ordinals[6] = 7;
		} catch (NoSuchFieldError e) {
		}

		try {
			Element element = ElementKind.DEFAULT;
			ordinals[7] = 8;
		} catch (NoSuchFieldError e) {
		}

		try {
			Element element = ElementKind.DEFAULT;
			ordinals[8] = 9;
		} catch (NoSuchFieldError e) {
		}

		try {
			Element element = ElementKind.DEFAULT;
			ordinals[9] = 10;
		} catch (NoSuchFieldError e) {
		}

		try {
			Element element = ElementKind.DEFAULT;
			ordinals[10] = 11;
		} catch (NoSuchFieldError e) {
		}

		try {
			Element element = ElementKind.DEFAULT;
			// Index 13 gets label 12, and indexes 13 to 32 continue in order up to label 31, so
			// ordinal 20 gets label 19.
			ordinals[13] = 12;
		} catch (NoSuchFieldError e) {
		}

		try {
			Element element = ElementKind.DEFAULT;
			ordinals[14] = 13;
		} catch (NoSuchFieldError e) {
		}

		try {
			Element element = ElementKind.DEFAULT;
			ordinals[15] = 14;
		} catch (NoSuchFieldError e) {
		}

		try {
			Element element = ElementKind.DEFAULT;
			ordinals[16] = 15;
		} catch (NoSuchFieldError e) {
		}

		try {
			Element element = ElementKind.DEFAULT;
			ordinals[17] = 16;
		} catch (NoSuchFieldError e) {
		}

		try {
			Element element = ElementKind.DEFAULT;
			ordinals[18] = 17;
		} catch (NoSuchFieldError e) {
		}

		try {
			Element element = ElementKind.DEFAULT;
			ordinals[19] = 18;
		} catch (NoSuchFieldError e) {
		}

		try {
			Element element = ElementKind.DEFAULT;
			ordinals[20] = 19;
		} catch (NoSuchFieldError e) {
		}

		try {
			Element element = ElementKind.DEFAULT;
			ordinals[21] = 20;
		} catch (NoSuchFieldError e) {
		}

		try {
			Element element = ElementKind.DEFAULT;
			ordinals[22] = 21;
		} catch (NoSuchFieldError e) {
		}

		try {
			Element element = ElementKind.DEFAULT;
			ordinals[23] = 22;
		} catch (NoSuchFieldError e) {
		}

		try {
			Element element = ElementKind.DEFAULT;
			ordinals[24] = 23;
		} catch (NoSuchFieldError e) {
		}

		try {
			Element element = ElementKind.DEFAULT;
			ordinals[25] = 24;
		} catch (NoSuchFieldError e) {
		}

		try {
			Element element = ElementKind.DEFAULT;
			ordinals[26] = 25;
		} catch (NoSuchFieldError e) {
		}

		try {
			Element element = ElementKind.DEFAULT;
			ordinals[27] = 26;
		} catch (NoSuchFieldError e) {
		}

		try {
			Element element = ElementKind.DEFAULT;
			ordinals[28] = 27;
		} catch (NoSuchFieldError e) {
		}

		try {
			Element element = ElementKind.DEFAULT;
			ordinals[29] = 28;
		} catch (NoSuchFieldError e) {
		}

		try {
			Element element = ElementKind.DEFAULT;
			ordinals[30] = 29;
		} catch (NoSuchFieldError e) {
		}

		try {
			Element element = ElementKind.DEFAULT;
			ordinals[31] = 30;
		} catch (NoSuchFieldError e) {
		}

		try {
			Element element = ElementKind.DEFAULT;
			ordinals[32] = 31;
		} catch (NoSuchFieldError e) {
		}

		try {
			Element element = ElementKind.DEFAULT;
			// Indexes 11 and 12, skipped earlier, get labels 32 and 33 here.
			ordinals[11] = 32;
		} catch (NoSuchFieldError e) {
		}

		try {
			Element element = ElementKind.DEFAULT;
			ordinals[12] = 33;
		} catch (NoSuchFieldError e) {
		}

		try {
			Element element = ElementKind.DEFAULT;
			// Index 33 gets the last label, 34, which leaves every label from 1 to 34 used exactly
			// once.
			ordinals[33] = 34;
		} catch (NoSuchFieldError e) {
		}

		// The array is published only after every entry has been written, so readers never see a
		// partly filled table.
		elementKindSwitchMap = ordinals;
	}
}
