/*
 * Holds four shared n0.b_2 instances, built once when the class loads. Each wraps a lambda from
 * SectionContent or SupportScreenLambda, with its own integer constant and a false flag.
 */
package app.applicant.feedback;

public abstract class IconLambdas {
    public static final n0.b_2 primaryLambda = new n0.b_2(SectionContent.headerItem, 516860604, false);
    public static final n0.b_2 secondaryLambda = new n0.b_2(SupportScreenLambda.doneIcon, 1864608233, false);
    public static final n0.b_2 tertiaryLambda = new n0.b_2(SectionContent.spacerItem, -1759844688, false);
    public static final n0.b_2 quaternaryLambda = new n0.b_2(SupportScreenLambda.dialogContent, 18423684, false);
}
