package android.arch.lifecycle;

/** Stand-in for android.arch.lifecycle MutableLiveData (not served on Maven Central): LiveData with public setters. */
public class MutableLiveData<T> extends LiveData<T> {
    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
