package app.jobs2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Cases of DiscountDialogAction that no app code builds (only variant 2, the unlock sheet's
 * details action built by SkuContent, is created anywhere); kept aside, out of the build. They
 * name library internals (R3.b_2, Yh descriptors, ai.y_2) under scrambled names.
 */
public abstract class DiscountDialogActionLibraryCases {
    public int variant;
    public Object subject;
    public int count;
    public Object target;

    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // A count of zero or less calls d on pagingItems c instead of subject.
                if (this.count > 0) {
                    ((Function0) this.subject).invoke();
                } else {
                    ((R3.b_2) this.target).c.d();
                }
                return Unit.INSTANCE;
            case 1:
                int size = this.count;
                // Builds count descriptors named subject + "." + e[i]. A negative count throws,
                // and a count above e's length throws on indexing.
                Yh.g_2[] descriptors = new Yh.g_2[size];
                int index = 0;
                while (index < size) {
                    String name = ((String) this.subject) + "." + ((ai.y_2) this.target).e[index];
                    descriptors[index] = o6.b_2.q(name, Yh.k_2.i, new Yh.g_2[0]);
                    index++;
                }
                return descriptors;
        }
        return Unit.INSTANCE;
    }
}
