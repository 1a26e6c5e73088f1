package android.arch.lifecycle;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for android.arch.lifecycle ViewModelProviders (not served on Maven Central): one store per
 * owner; on the owner's ON_DESTROY every ViewModel in it is cleared and the store dropped.
 */
public class ViewModelProviders {
    private static final Map<LifecycleOwner, Map<String, ViewModel>> STORES = new WeakHashMap<>();

    public static ViewModelProvider of(FragmentActivity activity) {
        return new ViewModelProvider(storeOf(activity));
    }

    public static ViewModelProvider of(Fragment fragment) {
        return new ViewModelProvider(storeOf(fragment));
    }

    private static Map<String, ViewModel> storeOf(LifecycleOwner owner) {
        Map<String, ViewModel> store = STORES.get(owner);
        if (store == null) {
            store = new HashMap<>();
            STORES.put(owner, store);
            owner.getLifecycle().addObserver(new GenericLifecycleObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    // Every ON_DESTROY clears the models, even during a configuration change; the
                    // library keeps the store across configuration changes.
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        Map<String, ViewModel> dropped = STORES.remove(source);
                        if (dropped != null) {
                            for (ViewModel model : dropped.values()) {
                                model.clear();
                            }
                        }
                    }
                }
            });
        }
        return store;
    }
}
