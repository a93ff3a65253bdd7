/*
 * Marker annotation kept in class files and readable through reflection at runtime.
 */
package app.core2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RetainedAtRuntime {
}
