/*
 * Orders CountryDataModel objects by ascending speed for kinds 0 and 1. Any other kind orders File
 * objects by the first y6.eb_2.tc characters of their names.
 */
package app.callbacks;

import com.branevo.extrefastvpn.model.CountryDataModel;

import java.io.File;
import java.util.Comparator;

public final class SortComparator2 implements Comparator {
    public final int kind;

    public SortComparator2(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        return switch (kind) {
            case 0 -> {
                CountryDataModel first = (CountryDataModel) o1;
                CountryDataModel second = (CountryDataModel) o2;
                // Integer.compare gives ascending order with no subtraction overflow; for example
                // speeds 10 and 40 give a negative result, so 10 sorts first.
                yield Integer.compare(first.getSpeed(), second.getSpeed());
            }
            case 1 -> {
                CountryDataModel first = (CountryDataModel) o1;
                CountryDataModel second = (CountryDataModel) o2;
                yield Integer.compare(first.getSpeed(), second.getSpeed());
            }
            default -> {
                File firstFile = (File) o1;
                File secondFile = (File) o2;
                // Compares only the fixed-length prefix of the file names
                int prefixLength = y6.eb_2.tc;
                // Each name must be at least prefixLength long or substring throws; with a length
                // of 3, "abc1" sorts before "abd0" because "abc" is less than "abd".
                yield firstFile.getName().substring(0, prefixLength)
                        .compareTo(secondFile.getName().substring(0, prefixLength));
            }
        };
    }
}
