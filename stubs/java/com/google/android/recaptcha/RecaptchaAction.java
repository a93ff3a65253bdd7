/*
 * Stand-in for reCAPTCHA (com.google.android.recaptcha), which the Maven registry does not
 * serve: the action type the tree's sign-in code passes around. No check is rebuilt.
 */
package com.google.android.recaptcha;

public final class RecaptchaAction {
    private RecaptchaAction() {
    }
}
