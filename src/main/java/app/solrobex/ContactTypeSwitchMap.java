/*
 * Builds a static table from ContactType ordinals to switch case numbers, sized to the enum's
 * constant count.
 */
package app.solrobex;

import app.contact.ContactType;

/** Switch lookup table over {@link ContactType} constants. */
public abstract class ContactTypeSwitchMap {
  public static final int[] $SwitchMap$app$contact$ContactType;

  static {
    int[] map = new int[ContactType.values().length];
    try {
      ContactType type = ContactType.EMAIL;
      // Each try writes one fixed slot; a caught NoSuchFieldError leaves that slot at zero, which
      // matches no case.
      map[1] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      ContactType type = ContactType.EMAIL;
      map[0] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      ContactType type = ContactType.EMAIL;
      map[2] = 3;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$app$contact$ContactType = map;
  }
}
