package app.viewmodel;

import androidx.lifecycle.MutableLiveData;


public final class ValueForwarder {
    public final int kind;
    public final MutableLiveData liveData;

    public ValueForwarder(MutableLiveData liveData, int kind) {
        this.kind = kind;
        this.liveData = liveData;
    }

    /**
     * Kind 0 expects a Boolean, every other kind an Event (the phones linked to the earbuds); a
     * wrong type throws
     * ClassCastException before posting.
     */
    public final void forward(Object obj) {
        MutableLiveData target;
        Object value;
        switch (this.kind) {
            case 0:
                target = this.liveData;
                value = (Boolean) obj;
                break;
            default:
                target = this.liveData;
                value = (Event) obj;
                break;
        }
        target.setValue(value);
    }
}
