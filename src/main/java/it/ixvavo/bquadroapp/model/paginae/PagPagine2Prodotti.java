/*
 * Maps a PagPagine2Prodotti row that links a page to a product with an order value. getArraySync
 * returns the page, product and order column constants in that order.
 */
package it.ixvavo.bquadroapp.model.paginae;

import it.ixvavo.bquadroapp.model.CosmoElement;

public class PagPagine2Prodotti extends CosmoElement {
    public static String ID_PAGINE = "bquadro_id_pagine";
    public Integer bquadro_id_documenti;

    public static String ID_PRODOTTI = "bquadro_id_prodotti";
    public Integer bquadro_id_prodotti;

    public static String ORDINE = "bquadro_ordine";
    public Integer bquadro_ordine;

    public static final String TABLE_NAME = "PagPagine2Prodotti";

    public PagPagine2Prodotti() {
        super(TABLE_NAME);
        table_name = TABLE_NAME;
    }

    @Override
    protected String[] getArraySync() {
        return new String[]{ID_PAGINE, ID_PRODOTTI, ORDINE};
    }
}
