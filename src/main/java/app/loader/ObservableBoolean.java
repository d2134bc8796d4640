/*
 * A load state that also carries a nullable Boolean, with setValue firing notifyChange on each
 * call.
 */
package app.loader;

public class ObservableBoolean extends LoadState {
    Boolean value;

    public Boolean getValue() {
        return value;
    }

    public void setValue(Boolean value) {
        this.value = value;
        notifyChange();
    }
}
