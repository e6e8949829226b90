package it.ixvavo.bquadroapp.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * A discount percentage without the sign, e.g. 10.0 gives "10" and 12.5 gives "12,5".
 */
public class DiscountFormat extends DecimalFormat {

    public DiscountFormat() {
        super("#0.##", DecimalFormatSymbols.getInstance(Locale.ITALY));
    }
}
