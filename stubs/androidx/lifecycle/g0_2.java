package androidx.lifecycle;

/** Stand-in: MutableLiveData under its shrunk name; d() is getValue, l() is setValue. */
public class g0_2<T> extends MutableLiveData<T> {
    public g0_2(T value) {
        super(value);
    }

    public T d() {
        return getValue();
    }

    public void l(T value) {
        setValue(value);
    }
}
