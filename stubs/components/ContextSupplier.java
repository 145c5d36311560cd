package components;

import android.content.Context;

import firebase.installations.HeartBeatStorage;
import providers.ValueProvider;

/** Stand-in for the Firebase supplier of the heart-beat storage of a context. */
public class ContextSupplier implements ValueProvider<HeartBeatStorage> {
    public final Context context;

    public ContextSupplier(Context context) {
        this.context = context;
    }

    @Override
    public HeartBeatStorage get() {
        return new HeartBeatStorage(context);
    }
}
