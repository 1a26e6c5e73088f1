package android.arch.lifecycle;

import java.util.Map;

/** Stand-in for android.arch.lifecycle ViewModelProvider (not served on Maven Central): one ViewModel per key in an owner's store. */
public class ViewModelProvider {
    private final Map<String, ViewModel> store;

    ViewModelProvider(Map<String, ViewModel> store) {
        this.store = store;
    }

    /** Returns the model kept under key, else a new one made with modelClass's no-arg constructor. */
    public <T extends ViewModel> T get(String key, Class<T> modelClass) {
        ViewModel model = store.get(key);
        if (modelClass.isInstance(model)) {
            return modelClass.cast(model);
        }
        T created;
        try {
            // Only no-arg constructors work; the real default factory can pass the Application.
            created = modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
        store.put(key, created);
        return created;
    }
}
