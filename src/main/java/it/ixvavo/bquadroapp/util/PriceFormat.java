package it.ixvavo.bquadroapp.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * A price with two decimals, e.g. 12.5 gives "12.50"; the currency symbol has its own view.
 */
public class PriceFormat extends DecimalFormat {

    public PriceFormat() {
        super("#,##0.00", DecimalFormatSymbols.getInstance(Locale.ITALY));
    }
}
