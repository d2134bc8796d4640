/*
 * Mutable, parcelable pair of ints named start and end, with value equality over both. Parcelling
 * writes start, then end, and the package-private constructor reads them in the same order.
 */
package de.br.mediathek.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Pair of int primitives to be used as a tuple.
 */
public class IntPair implements Parcelable {

    int start;

    int end;

    public IntPair(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public int getEnd() {
        return end;
    }

    public int getStart() {
        return start;
    }

    /**
     * The setters change the hash, so a pair changed while it is a HashMap key or a HashSet member
     * can no longer be found.
     */
    public void setEnd(int end) {
        this.end = end;
    }

    public void setStart(int start) {
        this.start = start;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        IntPair intPair = (IntPair) o;

        if (start != intPair.start) return false;
        return end == intPair.end;

    }

    @Override
    public int hashCode() {
        int result = start;
        // Hash is 33 times end plus 12 times start. For example, start 1 and end 2 gives 66 + 12 =
        // 78; equal pairs always hash alike since both fields feed the sum.
        result = 33 * (end) + 12 * (result);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(start);
        dest.writeInt(end);
    }

    public static final Creator<IntPair> CREATOR = new Creator<IntPair>() {
        @Override
        public IntPair createFromParcel(Parcel in) {
            return new IntPair(in);
        }

        @Override
        public IntPair[] newArray(int size) {
            return new IntPair[size];
        }
    };

    IntPair(Parcel in) {
        start = in.readInt();
        end = in.readInt();
    }
}
