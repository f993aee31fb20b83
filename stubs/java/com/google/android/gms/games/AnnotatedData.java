// Stand-in for Google Play Games Services v2 (com.google.android.gms:play-services-games-v2),
// which is not served here.
// Data loaded from Play Games; get() may be null (no stored entry).
package com.google.android.gms.games;

public final class AnnotatedData<T> {
    private final T data;

    AnnotatedData(T data) {
        this.data = data;
    }

    public T get() {
        return data;
    }
}
