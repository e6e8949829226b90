/*
 * Componibili2Prodotti entity for the "Componibili2Prodotti" table. Each row pairs a componibile
 * id with a product id and adds two variant strings and an integer order.
 */
package it.ixvavo.bquadroapp.model;

import android.database.Cursor;

/*
Classe che rappresenta l'entità di tipo Componibile2Prodotti.
 */

public class Componibili2Prodotti extends CosmoElement {

    public static final String TABLE_NAME = "Componibili2Prodotti";
    public static final String COMPONIBLE_ID = "bquadro_id_componibili";
    public static final String PRODUCT_ID = "bquadro_id_prodotti";
    public static final String VARIANT_1 = "bquadro_variante_1";
    public static final String VARIANT_2 = "bquadro_variante_2";
    public static final String ORDER = "bquadro_ordine";

    public Integer bquadro_id_componibili;
    public Integer bquadro_id_prodotti;
    public String bquadro_variante_1;
    public String bquadro_variante_2;
    public Integer bquadro_ordine;

    public Componibili2Prodotti() {
        super(TABLE_NAME);
    }

    public Componibili2Prodotti(Cursor c) {
        super(c, TABLE_NAME);
    }

    /**
     * Returns all five column constants in declaration order: the two ids first, then both
     * variants and the order.
     */
    @Override
    protected String[] getArraySync() {
        return new String[]{
                COMPONIBLE_ID,
                PRODUCT_ID,
                VARIANT_1,
                VARIANT_2,
                ORDER
        };
    }
}
