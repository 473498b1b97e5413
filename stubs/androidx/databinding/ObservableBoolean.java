// Stands in for the androidx data-binding runtime (androidx.databinding:databinding-runtime, not
// served here): an observable boolean that notifies its callbacks when its value changes.
package androidx.databinding;

public class ObservableBoolean extends BaseObservable {

    private boolean value;

    public ObservableBoolean(boolean value) {
        this.value = value;
    }

    public boolean get() {
        return value;
    }

    public void set(boolean value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
