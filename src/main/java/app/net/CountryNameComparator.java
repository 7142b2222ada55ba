/*
 * Orders CountryModel objects by location name with String.compareTo, which is case-sensitive, so
 * "Zambia" sorts before "austria".
 */
package app.net;

import com.branevo.extrefastvpn.model.CountryModel;

import java.util.Comparator;

public final class CountryNameComparator implements Comparator {
    public CountryNameComparator() {
    }

    @Override
    public final int compare(Object countryModel, Object countryModel2) {
        String locationName = ((CountryModel) countryModel).getLocationName();
        String locationName2 = ((CountryModel) countryModel2).getLocationName();
        return locationName.compareTo(locationName2);
    }
}
