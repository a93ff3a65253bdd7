/*
 * A constant array of four integer attribute resource ids, kept in a fixed order.
 */
package app.messaging.attrs;

public abstract class AttributeIds {
    public static final int[] attributeIds = {2130968814, 2130968815, 2130968816, 2130968817};
}
