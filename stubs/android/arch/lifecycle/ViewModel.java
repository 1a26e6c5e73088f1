package android.arch.lifecycle;

/** Stand-in for android.arch.lifecycle ViewModel (not served on Maven Central): data kept per owner until it is destroyed. */
public abstract class ViewModel {
    /** Called once when the owner is destroyed. */
    protected void onCleared() {
    }

    final void clear() {
        onCleared();
    }
}
