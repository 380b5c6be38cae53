/*
 * Single-method test on an Android Context, usable as a lambda.
 */
package unnamed;

import android.content.Context;

public interface ContextPredicate {
    boolean test(Context context);
}
