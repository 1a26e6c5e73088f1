package android.arch.lifecycle;

import android.support.annotation.Nullable;

/** Stand-in for android.arch.lifecycle Observer (not served on Maven Central): told of LiveData changes. */
public interface Observer<T> {
    void onChanged(@Nullable T t);
}
