/*
 * A Parcelable.Creator that rebuilds an IntentRequest from a safe-parcel object. It reads field
 * headers up to the object's end, keeps field 1 as the Intent and skips every other field.
 */
package app.rpc;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads back an IntentRequest written by IntentRequest.writeToParcel: the intent is field 1.
 */
public final class IntentRequestCreator implements Parcelable.Creator<IntentRequest> {
    @Override
    public IntentRequest createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        // Stays null when field 1 is absent, and the IntentRequest is then built with a null
        // intent.
        Intent intent = null;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            if (SafeParcelReader.getFieldId(header) == 1) {
                intent = SafeParcelReader.createParcelable(in, header, Intent.CREATOR);
            } else {
                SafeParcelReader.skipUnknownField(in, header);
            }
        }
        // Checks that reading stopped exactly at the end the object header declared.
        SafeParcelReader.ensureAtEnd(in, end);
        return new IntentRequest(intent);
    }

    @Override
    public IntentRequest[] newArray(int size) {
        return new IntentRequest[size];
    }
}
