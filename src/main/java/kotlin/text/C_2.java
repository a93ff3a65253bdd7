package kotlin.text;

/**
 * kotlin.text string steps under the name the compiled-form code uses: [A] isBlank,
 * [S] substringAfter(delimiter, missingDelimiterValue), [V] substringBefore(delimiter),
 * [q] contains(other, ignoreCase).
 */
public final class C_2 {
    private C_2() {
    }

    public static boolean A(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static String S(String text, String delimiter, String missingDelimiterValue) {
        return StringsKt.substringAfter(text, delimiter, missingDelimiterValue);
    }

    public static boolean q(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static String V(String text, String delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }
}
