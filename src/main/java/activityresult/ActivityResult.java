/*
 * Holds the outcome of a launched activity, a result code and an optional Intent, and carries it
 * across a Parcel. writeToParcel writes the code, then a 0 or 1 flag for whether an Intent
 * follows, then the Intent. CREATOR reads the same three parts in that order, so the two must
 * change together.
 */
package activityresult;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityResult implements Parcelable {
    public static final Parcelable.Creator<ActivityResult> CREATOR = new Parcelable.Creator<ActivityResult>() {
        /** Reads what writeToParcel wrote: the code, the presence flag, then the Intent if present. */
        @Override
        public ActivityResult createFromParcel(Parcel parcel) {
            int resultCode = parcel.readInt();
            Intent data = parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel);
            return new ActivityResult(data, resultCode);
        }

        @Override
        public ActivityResult[] newArray(int size) {
            return new ActivityResult[size];
        }
    };
    /**
     * May be null; a null Intent is written as flag 0 with nothing after it.
     */
    public final Intent data;
    public final int resultCode;

    public ActivityResult(Intent intent, int resultCode) {
        this.resultCode = resultCode;
        this.data = intent;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        String str;
        // The Android constants RESULT_OK (-1) and RESULT_CANCELED (0) print by name and other
        // codes print as numbers, so code 5 with no Intent gives ActivityResult{resultCode=5,
        // data=null}.
        int i = this.resultCode;
        if (i == -1) {
            str = "RESULT_OK";
        } else if (i == 0) {
            str = "RESULT_CANCELED";
        } else {
            str = String.valueOf(i);
        }
        StringBuilder sb = new StringBuilder("ActivityResult{resultCode=");
        sb.append(str);
        sb.append(", data=");
        sb.append(this.data);
        sb.append('}');
        return sb.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeInt(this.resultCode);
        Intent intent = this.data;
        parcel.writeInt(intent == null ? 0 : 1);
        if (intent != null) {
            intent.writeToParcel(parcel, i);
        }
    }
}
