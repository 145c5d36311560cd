/*
 * Rebuilds a GoogleSignInAccount from a Parcel written in the tagged-field layout that
 * ParcelReader reads. The header gives the end offset, and each field starts with an int that
 * identifies it. Unknown fields are skipped, so extra fields do not break reading. Fields absent
 * from the parcel keep their null or zero defaults, and ParcelReader.ensureAtEnd is called with
 * the end offset once the loop stops.
 */
package signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import parcel.ParcelReader;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the offset where this object's fields end; the loop reads until the data
        // position reaches it.
        int end = ParcelReader.validateHeader(parcel);
        int i = 0;
        String id = null;
        String idToken = null;
        String email = null;
        String displayName = null;
        Uri photoUrl = null;
        String serverAuthCode = null;
        long expirationTime = 0L;
        String obfuscatedId = null;
        ArrayList grantedScopes = null;
        String tokenName = null;
        String tokenValue = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits choose the field; the whole header is passed on so that
            // ParcelReader can work out the field's length.
            switch (0xFFFF & header) {
                case 1:
                    i = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    id = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    idToken = ParcelReader.readString(parcel, header);
                    break;
                case 4:
                    email = ParcelReader.readString(parcel, header);
                    break;
                case 5:
                    displayName = ParcelReader.readString(parcel, header);
                    break;
                case 6:
                    photoUrl = ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 7:
                    serverAuthCode = ParcelReader.readString(parcel, header);
                    break;
                case 8:
                    expirationTime = ParcelReader.readLong(parcel, header);
                    break;
                case 9:
                    obfuscatedId = ParcelReader.readString(parcel, header);
                    break;
                case 10: {
                    // Field 10 is a typed list of Scope; size is its byte length, and the start
                    // position is saved so the cursor can be moved past the field afterward.
                    int size = ParcelReader.readSize(parcel, header);
                    int dataPosition = parcel.dataPosition();
                    // A zero-length field means no list was written, so grantedScopes stays null
                    // rather than becoming an empty list.
                    if (size == 0) {
                        grantedScopes = null;
                        break;
                    }
                    grantedScopes = parcel.createTypedArrayList(Scope.CREATOR);
                    // Moves to the field's recorded end however many bytes createTypedArrayList
                    // consumed.
                    parcel.setDataPosition(dataPosition + size);
                    break;
                }
                case 11:
                    tokenName = ParcelReader.readString(parcel, header);
                    break;
                case 12:
                    tokenValue = ParcelReader.readString(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new GoogleSignInAccount(i, id, idToken, email, displayName, photoUrl, serverAuthCode, expirationTime, obfuscatedId, grantedScopes, tokenName, tokenValue);
    }

    @Override
    public final Object[] newArray(int i) {
        // Required by Parcelable.Creator for arrays of this type; every element starts null.
        return new GoogleSignInAccount[i];
    }
}
