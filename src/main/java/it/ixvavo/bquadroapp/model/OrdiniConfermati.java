/*
 * Models a row of the OrdiniConfermati table, which stores an order reference, client and
 * destination details held directly in the row, ids for providers, payment conditions, shipments,
 * deliveries and transporters, and a status. Each of the 33 columns has a constant and a public
 * field with the same name. getArraySync returns all 33 constants in declared order.
 */
package it.ixvavo.bquadroapp.model;

import android.database.Cursor;

public class OrdiniConfermati extends CosmoElement {

    public static final String TABLE_NAME = "OrdiniConfermati";

    /**
     * bquadro_idOrdini, bquadro_cl_partitaIva and bquadro_cl_codiceFiscale mix upper and lower
     * case, unlike the other column names; changing a constant's value changes the column it
     * refers to.
     */
    public static final String ORDER_ID = "bquadro_idOrdini";
    public static final String SHIP_DATE = "bquadro_data_invio";
    public static final String MANAGEMENT_ID = "bquadro_id_gestionale";
    public static final String MANAGEMENT_DATE = "bquadro_data_gestionale";
    public static final String REFERENCE = "bquadro_riferimento";
    public static final String NOTE = "bquadro_note";
    public static final String CLIENT_ID = "bquadro_id_clienti";
    /**
     * The constants from CL_NAME to CL_CODE all carry the bquadro_cl_ prefix, and their fields are
     * Strings, CL_CAP, CL_PHONE and CL_FAX included.
     */
    public static final String CL_NAME = "bquadro_cl_nome";
    public static final String CL_PIVA = "bquadro_cl_partitaIva";
    public static final String CL_CF = "bquadro_cl_codiceFiscale";
    public static final String CL_CITY = "bquadro_cl_citta";
    public static final String CL_ADDRESS = "bquadro_cl_indirizzo";
    public static final String CL_CAP = "bquadro_cl_cap";
    public static final String CL_PROVINCE = "bquadro_cl_provincia";
    public static final String CL_MAIL = "bquadro_cl_email";
    public static final String CL_PHONE = "bquadro_cl_telefono";
    public static final String CL_FAX = "bquadro_cl_fax";
    public static final String CL_CODE = "bquadro_cl_codice";
    public static final String DESTINATION_ID = "bquadro_id_destinazioni";
    /**
     * The D_ constants cover the bquadro_d_ columns, whose fields are all Strings; they follow
     * DESTINATION_ID, whose field is an Integer.
     */
    public static final String D_NAME = "bquadro_d_nome";
    public static final String D_ADDRESS = "bquadro_d_indirizzo";
    public static final String D_CITY = "bquadro_d_citta";
    public static final String D_CAP = "bquadro_d_cap";
    public static final String D_PROVINCE = "bquadro_d_provincia";
    public static final String D_PHONE = "bquadro_d_telefono";
    public static final String D_MAIL = "bquadro_d_email";
    /**
     * The trailing id columns have Integer fields, so CosmoElementFactory fills them with getInt,
     * while STATUS and DOCUMENT_TYPE are Strings.
     */
    public static final String PROVIDERS_ID = "bquadro_id_fornitori";
    public static final String PAYMENT_CONDITION_ID = "bquadro_id_condizioni_pagamento";
    public static final String SHIPMENT_ID = "bquadro_id_spedizioni";
    public static final String DELIVERY_ID = "bquadro_id_consegne";
    public static final String STATUS = "bquadro_stato";
    public static final String DOCUMENT_TYPE = "bquadro_tipo_documento";
    public static final String TRANSPORTERS_ID = "bquadro_id_trasportatori";

    public Integer bquadro_idOrdini;
    public String bquadro_data_invio;
    /**
     * bquadro_id_gestionale is a String, while the other eight id fields are Integer, so it is
     * read with getString.
     */
    public String bquadro_id_gestionale;
    public String bquadro_data_gestionale;
    public String bquadro_riferimento;
    public String bquadro_note;
    public Integer bquadro_id_clienti;
    public String bquadro_cl_nome;
    public String bquadro_cl_partitaIva;
    public String bquadro_cl_codiceFiscale;
    public String bquadro_cl_citta;
    public String bquadro_cl_indirizzo;
    public String bquadro_cl_cap;
    public String bquadro_cl_provincia;
    public String bquadro_cl_email;
    public String bquadro_cl_telefono;
    public String bquadro_cl_fax;
    public String bquadro_cl_codice;
    public Integer bquadro_id_destinazioni;
    public String bquadro_d_nome;
    public String bquadro_d_indirizzo;
    public String bquadro_d_citta;
    public String bquadro_d_cap;
    public String bquadro_d_provincia;
    public String bquadro_d_telefono;
    public String bquadro_d_email;
    public Integer bquadro_id_fornitori;
    public Integer bquadro_id_condizioni_pagamento;
    public Integer bquadro_id_spedizioni;
    public Integer bquadro_id_consegne;
    public String bquadro_stato;
    public String bquadro_tipo_documento;
    public Integer bquadro_id_trasportatori;

    public OrdiniConfermati() {
        super(TABLE_NAME);
    }

    public OrdiniConfermati(Cursor c) {
        super(c, TABLE_NAME);
    }


    /**
     * Returns the 33 constants in declaration order: the client block, then the destination block,
     * then the trailing ids.
     */
    @Override
    protected String[] getArraySync() {
        return new String[]{
                ORDER_ID,
                SHIP_DATE,
                MANAGEMENT_ID,
                MANAGEMENT_DATE,
                REFERENCE,
                NOTE,
                CLIENT_ID,
                CL_NAME,
                CL_PIVA,
                CL_CF,
                CL_CITY,
                CL_ADDRESS,
                CL_CAP,
                CL_PROVINCE,
                CL_MAIL,
                CL_PHONE,
                CL_FAX,
                CL_CODE,
                DESTINATION_ID,
                D_NAME,
                D_ADDRESS,
                D_CITY,
                D_CAP,
                D_PROVINCE,
                D_PHONE,
                D_MAIL,
                PROVIDERS_ID,
                PAYMENT_CONDITION_ID,
                SHIPMENT_ID,
                DELIVERY_ID,
                STATUS,
                DOCUMENT_TYPE,
                TRANSPORTERS_ID
        };
    }
}
