// Stand-in for Google Play services' Status (not served here): a call's outcome, with the screen that resolves it, if any.
package com.google.android.gms.common.api;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class Status extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        @Override
        public Status createFromParcel(final Parcel parcel) {
            return new Status(parcel.readInt(), parcel.readString(), parcel.readParcelable(Intent.class.getClassLoader()));
        }

        @Override
        public Status[] newArray(final int n) {
            return new Status[n];
        }
    };

    private final int statusCode;
    private final String statusMessage;
    /**
     * Unlike Play services, whose Status keeps its resolution as a PendingIntent, this stub keeps
     * a plain Intent.
     */
    private final Intent resolution;

    public Status(final int statusCode, final String statusMessage, final Intent resolution) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.resolution = resolution;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public Intent getResolution() {
        return resolution;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeInt(statusCode);
        parcel.writeString(statusMessage);
        parcel.writeParcelable(resolution, flags);
    }
}
