package android.arch.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for android.arch.lifecycle LiveData (not served on Maven Central): a value holder whose
 * observers are told each new value while their owner is at least STARTED (always, for
 * observeForever), and are removed when the owner is DESTROYED. Main thread only, except postValue.
 */
public abstract class LiveData<T> {
    private final Map<Observer<T>, Wrapper> observers = new LinkedHashMap<>();
    private T data;
    private int version = -1;
    private boolean dispatching;
    private boolean invalidated;

    public void observe(LifecycleOwner owner, Observer<T> observer) {
        // A repeated observer is silently ignored here, even under another owner; LiveData throws
        // IllegalArgumentException when the same observer comes with a different lifecycle.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED || observers.containsKey(observer)) {
            return;
        }
        Wrapper wrapper = new Wrapper(owner, observer);
        observers.put(observer, wrapper);
        owner.getLifecycle().addObserver(wrapper);
    }

    public void observeForever(Observer<T> observer) {
        if (!observers.containsKey(observer)) {
            Wrapper wrapper = new Wrapper(null, observer);
            observers.put(observer, wrapper);
            wrapper.setActive(true);
        }
    }

    public void removeObserver(Observer<T> observer) {
        Wrapper wrapper = observers.remove(observer);
        if (wrapper != null) {
            if (wrapper.owner != null) {
                wrapper.owner.getLifecycle().removeObserver(wrapper);
            }
            wrapper.setActive(false);
        }
    }

    public T getValue() {
        return data;
    }

    /**
     * Unlike LiveData, which throws IllegalStateException when setValue is called off the main
     * thread, this stub has no thread check.
     */
    protected void setValue(T value) {
        version++;
        data = value;
        dispatch(null);
    }

    /** Sets the value later on the main thread; callable from any thread. */
    protected void postValue(final T value) {
        // Each post becomes its own message, so every posted value is set in turn; LiveData keeps
        // one pending value, and only the latest post is delivered.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                setValue(value);
            }
        });
    }

    public boolean hasActiveObservers() {
        for (Wrapper wrapper : observers.values()) {
            if (wrapper.active) {
                return true;
            }
        }
        return false;
    }

    /** Tells one observer (initiator) or all; a nested call restarts the loop with the newest value. */
    private void dispatch(Wrapper initiator) {
        if (dispatching) {
            invalidated = true;
            return;
        }
        dispatching = true;
        do {
            invalidated = false;
            if (initiator != null) {
                deliver(initiator);
                initiator = null;
            } else {
                for (Wrapper wrapper : new ArrayList<>(observers.values())) {
                    deliver(wrapper);
                    if (invalidated) {
                        break;
                    }
                }
            }
        } while (invalidated);
        dispatching = false;
    }

    private void deliver(Wrapper wrapper) {
        if (wrapper.active && wrapper.lastVersion < version) {
            wrapper.lastVersion = version;
            wrapper.observer.onChanged(data);
        }
    }

    private class Wrapper implements GenericLifecycleObserver {
        final LifecycleOwner owner;
        final Observer<T> observer;
        boolean active;
        int lastVersion = -1;

        Wrapper(LifecycleOwner owner, Observer<T> observer) {
            this.owner = owner;
            this.observer = observer;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            Lifecycle.State state = owner.getLifecycle().getCurrentState();
            if (state == Lifecycle.State.DESTROYED) {
                removeObserver(observer);
            } else {
                setActive(state.isAtLeast(Lifecycle.State.STARTED));
            }
        }

        void setActive(boolean newActive) {
            if (active != newActive) {
                active = newActive;
                if (active) {
                    dispatch(this);
                }
            }
        }
    }
}
