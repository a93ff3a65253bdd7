/*
 * Builds two static lookup tables from enum ordinals to switch case numbers, one for ContactType
 * and one for LifecycleEvent, each sized to its enum's constant count. Each slot is written at a
 * fixed index.
 */
package app.solrobex;

import app.contact.ContactType;
import app.lifecycle.LifecycleEvent;

/** Switch lookup tables used by the candidate manager. */
public abstract class SwitchMaps {
  public static final int[] $SwitchMap$app$contact$ContactType;
  public static final int[] $SwitchMap$app$lifecycle$LifecycleEvent;

  static {
    int[] contactTypes = new int[ContactType.values().length];
    try {
      // A caught NoSuchFieldError leaves its slot at zero, which matches no case.
      contactTypes[1] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      ContactType type = ContactType.EMAIL;
      contactTypes[0] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      ContactType type = ContactType.EMAIL;
      contactTypes[2] = 3;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$app$contact$ContactType = contactTypes;
    // Cases 1 to 5 fill slots 0 to 4, so the enum needs at least five constants; only
    // NoSuchFieldError is caught, so a shorter array throws ArrayIndexOutOfBoundsException.
    int[] events = new int[LifecycleEvent.values().length];
    try {
      events[0] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      LifecycleEvent event = LifecycleEvent.OnResume;
      events[1] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      LifecycleEvent event = LifecycleEvent.OnResume;
      events[2] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      LifecycleEvent event = LifecycleEvent.OnResume;
      events[3] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      LifecycleEvent event = LifecycleEvent.OnResume;
      events[4] = 5;
    } catch (NoSuchFieldError e) {}
    // Sized by SolroBexMode's constant count, so the table holds one slot per mode.
    int[] modes = new int[SolroBexMode.values().length];
    try {
      modes[0] = 1;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$app$lifecycle$LifecycleEvent = events;
  }
}
