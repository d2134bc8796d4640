/*
 * Parcelable and serializable age rating with an optional hour window, where NONE (-1) marks a
 * value as unset. isCurrentRestricted checks the current hour against the window. The parcel
 * constructor reads the three ints back in the same order writeToParcel writes them: age,
 * startHour, endHour.
 */
package de.br.mediathek.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import util.DateUtils2;

import java.io.Serializable;

@Keep
@SuppressWarnings({"WeakerAccess", "unused"})
public class AgeRestriction implements Parcelable, Serializable {

    public static final int NONE = -1;

    public static final Parcelable.Creator<AgeRestriction> CREATOR = new Parcelable.Creator<AgeRestriction>() {

        @Override
        public AgeRestriction createFromParcel(Parcel source) {
            return new AgeRestriction(source);
        }

        @Override
        public AgeRestriction[] newArray(int size) {
            return new AgeRestriction[size];
        }
    };
    private int age = NONE;
    private int startHour = NONE;
    private int endHour = NONE;

    public AgeRestriction(int age) {
        this.age = age;
        startHour = NONE;
        endHour = NONE;
    }

    public AgeRestriction(int age, int startHour, int endHour) {
        this.age = age;
        this.startHour = startHour;
        this.endHour = endHour;
    }

    public AgeRestriction(Parcel in) {
        age = in.readInt();
        startHour = in.readInt();
        endHour = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    // True only when both hours are set and the current hour h satisfies endHour <= h < startHour;
    // with startHour 22 and endHour 6, hour 10 is restricted, while 23 and 3 are not.
    public boolean isCurrentRestricted() {
        int currentHour = DateUtils2.getHourOfDay(System.currentTimeMillis());
        return startHour != NONE && endHour != NONE && currentHour < startHour && currentHour >= endHour;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(age);
        dest.writeInt(startHour);
        dest.writeInt(endHour);
    }
}
