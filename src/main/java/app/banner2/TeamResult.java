/*
 * Declares an empty abstract class; it has no fields or methods.
 */
package app.banner2;

public abstract class TeamResult {}
