/*
 * Wraps one Intent in a safe-parcelable request. writeToParcel stores it as field 1 inside an
 * object header, and CREATOR supplies the creator used to read it back.
 */
package app.rpc;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class IntentRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntentRequest> CREATOR = new IntentRequestCreator();
    Intent intent;

    public IntentRequest(Intent intent) {
        this.intent = intent;
    }

    public Intent getIntent() {
        return this.intent;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The header start offset is kept so finishObjectHeader can go back and record the
        // object's size once the fields are written. The final false skips a null intent instead
        // of writing a null entry.
        int headerStart = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeParcelable(out, 1, this.intent, flags, false);
        SafeParcelWriter.finishObjectHeader(out, headerStart);
    }
}
