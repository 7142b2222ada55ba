package app.callbacks;

import com.branevo.extrefastvpn.model.CountryDataModel;
import com.branevo.extrefastvpn.model.CountryModel;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;

import app.files.FileCharsets;

/**
 * The element type depends on sortKey. Key 0 orders CountryDataModel by ascending speed, 1 orders
 * CountryModel by location name, and any other key orders File names descending.
 */
public final class SortComparator implements Comparator {
    public final int sortKey;

    public SortComparator(int i) {
        this.sortKey = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.sortKey) {
            case 1:
                return ((CountryModel) obj).getLocationName().compareTo(((CountryModel) obj2).getLocationName());
            case 0:
                // Integer.compare cannot overflow the way subtracting speeds could.
                return Integer.compare(((CountryDataModel) obj).getSpeed(), ((CountryDataModel) obj2).getSpeed());
            default:
                File file = (File) obj;
                File file2 = (File) obj2;
                Charset charset = FileCharsets.CHARSET;
                // Files sorted by name, newest name first
                return file2.getName().compareTo(file.getName());
        }
    }
}
