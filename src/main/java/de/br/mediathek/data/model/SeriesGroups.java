/*
 * Ordered, parcelable mapping from group name to a list of series. A LinkedHashMap keeps insertion
 * order. The parcel format is the entry count, then a name and its list for each entry, and
 * unparcelling replays the groups in that order through addGroup.
 */
package de.br.mediathek.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps group names to lists of series
 *
 */
public class SeriesGroups extends BasePagingModel implements Parcelable {

    private LinkedHashMap<String, List<Series>> groups = new LinkedHashMap<>();


    /**
     * Re-adding an existing name replaces its list but keeps the group's original position.
     */
    public void addGroup(String name, List<Series> series) {
        groups.put(name, series);
    }

    /**
     * Returns the live map, so changes made through it affect what gets parcelled.
     */
    public Map<String, List<Series>> getGroups() {
        return groups;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int mapSize = groups.size();
        dest.writeInt(mapSize);
        if(mapSize > 0) {
            for (Map.Entry<String, List<Series>> entry : groups.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeList(entry.getValue());
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SeriesGroups> CREATOR = new Creator<SeriesGroups>() {
        @Override
        public SeriesGroups createFromParcel(Parcel in) {
            SeriesGroups result = new SeriesGroups();
            int mapSize = in.readInt();
            for (int i = 0; i < mapSize; i++) {
                String name = in.readString();
                List<Series> series = new ArrayList<>();
                // Each list is read into a fresh ArrayList, so unparcelled groups hold ArrayLists
                // whatever list type was added.
                in.readList(series, Series.class.getClassLoader());
                result.addGroup(name, series);
            }
            return result;
        }

        @Override
        public SeriesGroups[] newArray(int size) {
            return new SeriesGroups[size];
        }
    };

}
