/*
 * Maps a PagAree row: an area on a page, with a page id, a bquadro_id_libaree id, x, y, z, w, h
 * and teta values and a link. Each column name sits in a static constant beside the field of the
 * same name. getArraySync returns those names to the CosmoElement base. getValidElements is the
 * check ActivityDocumento runs before opening a product list for a tapped area.
 */
package it.ixvavo.bquadroapp.model.paginae;

import android.database.Cursor;

import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.model.CosmoElement;

import java.util.ArrayList;
import java.util.List;

public class PagAree extends CosmoElement {

    public static String ID_PAGINE = "bquadro_id_pagine";
    public Integer bquadro_id_pagine;

    public static String ID_LIBAREE = "bquadro_id_libaree";
    public Integer bquadro_id_libaree;

    public static String X = "bquadro_x";
    public Double bquadro_x;

    public static String Y = "bquadro_y";
    public Double bquadro_y;

    public static String Z = "bquadro_z";
    public Double bquadro_z;

    public static String W = "bquadro_w";
    public Double bquadro_w;

    public static String H = "bquadro_h";
    public Double bquadro_h;

    public static String TETA = "bquadro_teta";
    public Double bquadro_teta;

    public static String LINK = "bquadro_link";
    public String bquadro_link;

    public static final String TABLE_NAME = "PagAree";

    public PagAree() {
        super(TABLE_NAME);
        table_name = TABLE_NAME;

    }

    public PagAree(Cursor cursor) {
        super(cursor, TABLE_NAME);
    }

    @Override
    protected String[] getArraySync() {
        // Lists all nine column constants in field order, so a column added to this class also
        // needs an entry here to appear in this array.
        return new String[]{ID_PAGINE, ID_LIBAREE, X, Y, Z, W, H, TETA,LINK};
    }


    /** Returns the elements of the area whose product is known locally. */
    public static List<PagAree2Elementi> getValidElements(int idArea) {
        // Gets every PagAree2Elementi row for the area, then keeps only the rows whose product
        // Controller can resolve.
        List<PagAree2Elementi> l = Controller.getPageAreaElements(idArea);
        List<PagAree2Elementi> ret = new ArrayList<>();
        for (PagAree2Elementi elem : l) {
            // Example: three elements where Controller.getProduct returns null for one yield a
            // two-element list, in the same order as the input.
            if (Controller.getProduct(elem.bquadro_id_elementi) != null) {
                ret.add(elem);
            }
        }
        return ret;
    }
}
