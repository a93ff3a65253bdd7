package app.di3;

/** Attribute id arrays of styleables. */
public abstract class StyleableAttrs {
    /**
     * Each array lists attribute ids in fixed order. A TypedArray obtained with one is indexed by
     * position in that array.
     */
    public static final int[] primaryAttrIds = {2130969200};
    public static final int[] secondaryAttrIds = {16843056, 16843090, 2130968997, 2130968999, 2130969229, 2130969281, 2130969283, 2130969294, 2130969303, 2130969312, 2130969413, 2130969416, 2130970088};
    public static final int[] tertiaryAttrIds = {2130968714, 2130968716, 2130968907, 2130969278, 2130969751, 2130970041, 2130970042};
}
