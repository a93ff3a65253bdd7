package app.dispatch2;

/**
 * The injector interface of GtmFragment's component; GtmFragment has no injected fields, so it has
 * no members.
 */
public interface GtmFragmentInjector {
}
