/*
 * Keeps a map from string keys to Bundles next to a view's parent saved state, so separate parts
 * can each keep their own Bundle under a key. writeToParcel writes the super state, a count, the
 * key array and the Bundle array, and the parcel constructor reads them back in that same order.
 */
package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public class ExtendableSavedState extends AbsSavedState {
  /**
   * The ClassLoaderCreator form lets the system pass the class loader used to unparcel the state;
   * the one-argument createFromParcel passes null instead.
   */
  public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
    public ExtendableSavedState createFromParcel(Parcel parcel) {
      return new ExtendableSavedState(parcel, null);
    }
    public ExtendableSavedState[] newArray(int i) {
      return new ExtendableSavedState[i];
    }
    public ExtendableSavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
      return new ExtendableSavedState(parcel, classLoader);
    }
  };

  public final SimpleArrayMap<String, Bundle> states;

  public ExtendableSavedState(Parcel parcel, ClassLoader loader) {
    super(parcel, loader);
    // The count has to come first because both arrays are allocated at that size before they are
    // filled; a count of 2 reads two keys, then two bundles, and pairs keys[0] with bundles[0].
    int size = parcel.readInt();
    String[] keys = new String[size];
    parcel.readStringArray(keys);
    
    Bundle[] bundles = new Bundle[size];
    parcel.readTypedArray(bundles, Bundle.CREATOR);
    
    this.states = new SimpleArrayMap<>(size);
    for (int i = 0; i < size; i++) {
      this.states.put(keys[i], bundles[i]);
    }
  }

  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeParcelable(getSuperState(), i);

    int size = states.size();
    parcel.writeInt(size);
    
    String[] keys = new String[size];
    Bundle[] bundles = new Bundle[size];
    
    for (int index = 0; index < size; index++) {
      keys[index] = states.keyAt(index);
      bundles[index] = states.valueAt(index);
    }
    parcel.writeStringArray(keys);
    // Keys and bundles are written as parallel arrays in the map's index order, and that order is
    // what lets the constructor pair them back by position.
    parcel.writeTypedArray(bundles, 0);
  }

  public String toString() {
    return "ExtendableSavedState{" +
      Integer.toHexString(System.identityHashCode(this)) +
      " states=" + states + "}";
  }
}
