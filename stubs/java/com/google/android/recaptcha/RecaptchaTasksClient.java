/*
 * Stand-in for reCAPTCHA (com.google.android.recaptcha), which the Maven registry does not
 * serve: the client interface the tree's sign-in code calls. No implementation is given, so no
 * token is ever produced.
 */
package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;

public interface RecaptchaTasksClient {
    Task<String> executeTask(RecaptchaAction action);
}
