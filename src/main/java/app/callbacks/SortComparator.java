/*
 * Comparator whose sortKey picks what is compared: 1 orders CountryModel by location name, 0
 * orders CountryDataModel by ascending speed, and any other key orders File objects by name in
 * reverse.
 */
package app.callbacks;

import com.branevo.extrefastvpn.model.CountryDataModel;
import com.branevo.extrefastvpn.model.CountryModel;

import java.io.File;
import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int sortKey;

    public SortComparator(int sortKey) {
        this.sortKey = sortKey;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.sortKey) {
            case 1:
                return ((CountryModel) first).getLocationName().compareTo(((CountryModel) second).getLocationName());
            case 0:
                // Ascending order, so a speed of 20 sorts before 50. Integer.compare avoids the
                // overflow that subtracting the two speeds could cause.
                return Integer.compare(((CountryDataModel) first).getSpeed(), ((CountryDataModel) second).getSpeed());
            default:
                // Files sorted by name, newest name first
                return ((File) second).getName().compareTo(((File) first).getName());
        }
    }
}
