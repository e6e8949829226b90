/*
 * Maps a PagPagine2Documenti row that joins a page id to a document id with an order value. Each
 * column constant sits beside its field, and getArraySync returns all three names with the page id
 * first.
 */
package it.ixvavo.bquadroapp.model.paginae;

import it.ixvavo.bquadroapp.model.CosmoElement;

public class PagPagine2Documenti extends CosmoElement {
        public static String ID_PAGINE="bquadro_id_pagine";
        public Integer bquadro_id_pagine;

        public static String ID_DOCUMENTI="bquadro_id_documenti";
        public Integer bquadro_id_documenti;

        public static String ORDINE="bquadro_ordine";
        public Integer bquadro_ordine;

        public static final String TABLE_NAME = "PagPagine2Documenti";
        public PagPagine2Documenti() {
                super(TABLE_NAME);
                table_name=TABLE_NAME;
        }
        @Override
        protected String[] getArraySync() {
            return new String[]{ID_PAGINE,ID_DOCUMENTI, ORDINE};
        }
    }
