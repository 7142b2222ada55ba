package app.ui;

import com.branevo.extrefastvpn.model.CountryDataModel;

import java.util.Comparator;

// comparator for sorting servers list based on speed lowest to highest

public final class SpeedComparator implements Comparator
{
    @Override
    public int compare(Object left, Object right)
    {
        CountryDataModel model1 = (CountryDataModel) left;
        CountryDataModel model2 = (CountryDataModel) right;

        // Integer.compare avoids the overflow that subtracting speeds could hit, and sorts from
        // lowest speed to highest.
        return Integer.compare(model1.getSpeed(), model2.getSpeed());
    }
}
