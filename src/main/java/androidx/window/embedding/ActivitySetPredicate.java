/*
 * A Predicate over activities that holds a set and hands each test to EmbeddingAdapter.b with that
 * set and the tested object; and, negate and or only forward to the interface defaults.
 */
package androidx.window.embedding;

import android.app.Activity;


import java.util.Set;
import java.util.function.Predicate;

public final class ActivitySetPredicate implements Predicate {
    public final Set activities;

    public ActivitySetPredicate(Set activities) {
        this.activities = activities;
    }

    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public Predicate negate() {
        return Predicate.super.negate();
    }

    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object p0) {
        // The cast throws ClassCastException for any non-null argument that is not an Activity.
        return EmbeddingAdapter.b(this.activities, (Activity) p0);
    }
}
