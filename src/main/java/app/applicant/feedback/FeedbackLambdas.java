/*
 * Holds three shared n0.b_2 instances, built once when the class loads. Each wraps a lambda from
 * SectionContent or SupportScreenLambda, with its own integer constant and a false flag.
 */
package app.applicant.feedback;

public abstract class FeedbackLambdas {
    public static final n0.b_2 firstLambda = new n0.b_2(SectionContent.iconItem, -849655591, false);
    public static final n0.b_2 secondLambda = new n0.b_2(SectionContent.listItem, -518363582, false);
    public static final n0.b_2 thirdLambda = new n0.b_2(SupportScreenLambda.explainPrompt, -2086054520, false);
}
