/*
 * Rebuilds a Scope from a parcel by reading tagged fields up to the object's end position, then
 * building the Scope from the collected values.
 */
package common.status;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import parcel.ParcelReader;

public final class ScopeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        int i = 0;
        String str = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of each header are the field id: id 1 is read as an int, id 2 as a
            // string, and any other id is skipped, so extra fields do not stop the read.
            switch (65535 & header) {
                case 1:
                    i = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    str = ParcelReader.createString(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // A field absent from the parcel keeps its default, 0 or null.
        return new Scope(i, str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Scope[i];
    }
}
