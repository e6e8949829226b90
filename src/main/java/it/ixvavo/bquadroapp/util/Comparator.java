package it.ixvavo.bquadroapp.util;

/**
 * Base of the list sort orders: subclasses compare the field they sort on and fall back to
 * super.compare, which keeps two items whose field is missing in their current order.
 */
public class Comparator<T> implements java.util.Comparator<T> {

    @Override
    public int compare(T o1, T o2) {
        return 0;
    }
}
