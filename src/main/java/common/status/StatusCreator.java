/*
 * Rebuilds a Status from a parcel. It walks tagged fields up to the end position, collecting an
 * int code, a string, a PendingIntent and a ConnectionInfo, plus a second int under id 1000, and
 * passes all five to the Status constructor. A field absent from the parcel keeps 0 or null.
 */
package common.status;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import connection.ConnectionInfo;

import parcel.ParcelReader;

public final class StatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        int i = 0;
        int i2 = 0;
        String str = null;
        PendingIntent pendingIntent = null;
        ConnectionInfo connectionInfo = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the low 16 bits of the header; for example, an id of 3 reads a
            // PendingIntent through PendingIntent.CREATOR.
            switch (65535 & header) {
                case 1:
                    i = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    str = ParcelReader.createString(parcel, header);
                    break;
                case 3:
                    pendingIntent = ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                case 4:
                    connectionInfo = ParcelReader.createParcelable(parcel, header, ConnectionInfo.CREATOR);
                    break;
                default:
                    // Ids other than 1 to 4 reach this nested switch, where only id 1000 is read,
                    // as an int; any other id is skipped.
                    switch (header & 65535) {
                        case 1000:
                            i2 = ParcelReader.readInt(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // The argument order differs from the field ids: the id-1000 value goes first, then the
        // id-1 value.
        return new Status(i2, i, str, pendingIntent, connectionInfo);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Status[i];
    }
}
