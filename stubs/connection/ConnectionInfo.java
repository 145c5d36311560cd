package connection;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

/** Stand-in for Play services' connection result: an error code and its message. */
public class ConnectionInfo {
    public final int errorCode;
    public final String message;

    public ConnectionInfo(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public static final Parcelable.Creator<ConnectionInfo> CREATOR = new Parcelable.Creator<ConnectionInfo>() {
        @Override
        public ConnectionInfo createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            int errorCode = 0;
            String message = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // ConnectionResult in Play services keeps version in field 1, code in 2, message
                // in 4; here code is 1, message 2.
                if ((header & 0xFFFF) == 1) {
                    errorCode = ParcelReader.readInt(parcel, header);
                } else if ((header & 0xFFFF) == 2) {
                    message = ParcelReader.createString(parcel, header);
                } else {
                    ParcelReader.skipUnknownField(parcel, header);
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new ConnectionInfo(errorCode, message);
        }

        @Override
        public ConnectionInfo[] newArray(int size) {
            return new ConnectionInfo[size];
        }
    };
}
