/*
 * Carries three tracking parameter strings. All three are set by the public constructor, and the
 * ati one can be replaced later through its setter. They cross parcels in a fixed order.
 */
package de.br.mediathek.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class TrackingInfo extends BasePagingModel implements Parcelable, Serializable {

    private String nilsenParameter;
    private String atiParameter;
    private String gtmParameter;

    public String getAtiParameter() {
        return atiParameter;
    }

    public String getGtmParameter() {
        return gtmParameter;
    }

    public String getNilsenParameter() {
        return nilsenParameter;
    }

    public void setAtiParameter(String atiParameter) {
        this.atiParameter = atiParameter;
    }

    /**
     * There is no no-argument constructor, so an instance comes either from these three strings or
     * from a parcel.
     */
    public TrackingInfo(String nilsenParameter, String atiParameter, String gtmParameter) {
        this.nilsenParameter = nilsenParameter;
        this.atiParameter = atiParameter;
        this.gtmParameter = gtmParameter;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is nilsen, ati, then gtm, matching the Parcel constructor. Because all three
        // are strings, a swapped order would not fail and would only put values into the wrong
        // fields.
        dest.writeString(this.nilsenParameter);
        dest.writeString(this.atiParameter);
        dest.writeString(this.gtmParameter);
    }

    protected TrackingInfo(Parcel in) {
        this.nilsenParameter = in.readString();
        this.atiParameter = in.readString();
        this.gtmParameter = in.readString();
    }

    public static final Creator<TrackingInfo> CREATOR = new Creator<TrackingInfo>() {
        @Override
        public TrackingInfo createFromParcel(Parcel source) {
            return new TrackingInfo(source);
        }

        @Override
        public TrackingInfo[] newArray(int size) {
            return new TrackingInfo[size];
        }
    };
}
