/*
 * Lets an implementation report the sign-in method it uses as a string.
 */
package app.auth;

public interface SignInProvider {
  String getSignInMethod();
}
