package androidx.window.embedding;

import android.app.Activity;

import j$.util.function.Predicate$_CC;

import java.util.Set;
import java.util.function.Predicate;

public final class ActivitySetPredicate implements Predicate {
    public final Set activities;

    public ActivitySetPredicate(Set activities) {
        this.activities = activities;
    }

    /**
     * and, negate and or forward to the default Predicate combinators, so they keep using this
     * test.
     */
    public Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    public Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object p0) {
        // Casts to Activity, so a non-Activity argument throws ClassCastException; the answer
        // comes from EmbeddingAdapter.b.
        return EmbeddingAdapter.b(this.activities, (Activity) p0);
    }
}
