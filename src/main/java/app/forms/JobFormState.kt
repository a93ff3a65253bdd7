package app.forms

/**
 * The post-a-job form's own state holder, made with the form (PostJobPageTwo). The form keeps its
 * values on the JobPost itself, so nothing is read from it.
 */
class JobFormState
