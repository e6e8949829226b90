/*
 * Clienti entity for the "Clienti" table, holding 37 customer attributes. Each attribute has a
 * column-name constant whose text matches the public field of the same name, mixed-case ones such
 * as bquadro_partitaIva included. getArraySync returns all 37 constants in an order of its own,
 * which is not the order they are declared in.
 */
package it.ixvavo.bquadroapp.model;

import android.database.Cursor;

/*
Classe che rappresenta l'entità di tipo Clienti.
 */

public class Clienti extends CosmoElement {

    public static final String TABLE_NAME = "Clienti";
    public static final String CODE = "bquadro_codice";
    public static final String NAME = "bquadro_nome";
    public static final String CENSUS = "bquadro_censimento";

    /**
     * Five parallel class columns, all held as strings.
     */
    public static final String CLASS_1 = "bquadro_classe1";
    public static final String CLASS_2 = "bquadro_classe2";
    public static final String CLASS_3 = "bquadro_classe3";
    public static final String CLASS_4 = "bquadro_classe4";
    public static final String CLASS_5 = "bquadro_classe5";

    /**
     * Address columns. The value of CAP is bquadro_cap, and COUNTRY maps to bquadro_nazione.
     */
    public static final String ADDRESS = "bquadro_indirizzo";
    public static final String CAP = "bquadro_cap";
    public static final String CITY = "bquadro_citta";
    public static final String PROVINCE = "bquadro_provincia";
    public static final String COUNTRY = "bquadro_nazione";


    /**
     * Contact and tax columns, all strings. P_IVA and C_F point at the camel-case fields
     * bquadro_partitaIva and bquadro_codiceFiscale.
     */
    public static final String MAIL = "bquadro_email";
    public static final String FAX = "bquadro_fax";
    public static final String PHONE = "bquadro_telefono";
    public static final String SMARTPHONE = "bquadro_cellulare";
    public static final String P_IVA = "bquadro_partitaIva";
    public static final String C_F = "bquadro_codiceFiscale";
    public static final String NOTE = "bquadro_note";


    public static final String IBAN = "bquadro_codiceIban";
    public static final String ISO_CODE = "bquadro_codiceIso";


    /**
     * Renaming the text of any of these constants, or the field it names, breaks the pairing
     * between them.
     */
    public static final String DESTINATION_ID = "bquadro_id_destinazioni";
    public static final String LIST_TYPE_ID = "bquadro_id_tipi_listino";
    public static final String STOP_ORDER = "bquadro_blocco_ordini";
    /**
     * The value has to match the field bquadro_recharge_coefficiente.
     */
    public static final String RECHARGE_COEFFICIENT = "bquadro_recharge_coefficiente";
    /**
     * Like RECHARGE_COEFFICIENT, this is held in a Double field.
     */
    public static final String RECHARGE_POINTS = "bquadro_recharge_punti";


    /**
     * Columns for payment, shipment, delivery, carrier and status codes, plus an integer carrier
     * id and an integer discount.
     */
    public static final String CLIENT_CLASS_CODE = "bquadro_codice_classi_clienti";
    public static final String PAYMENT_CONDITION_CODE = "bquadro_codice_condizioni_pagamento";
    public static final String PAYMENT_DESCRIPTION = "bquadro_descrizione_pagamento";
    public static final String CARRIER_ID = "bquadro_id_trasportatori";
    public static final String DESTINATION_DEFAULT_CODE = "bquadro_codice_destinazione_default";
    public static final String CARRIER_CODE = "bquadro_codice_trasportatori";
    public static final String SHIPMENT_CODE = "bquadro_codice_spedizioni";
    public static final String DELIVERIES_CODE = "bquadro_codice_consegne";
    public static final String DISCOUNT = "bquadro_sconto";
    public static final String STATUS = "bquadro_stato";


    /**
     * Id-like fields, discount, bquadro_blocco_ordini and bquadro_censimento are Integer; the two
     * recharge values are Double; every other field is a String.
     */
    public String bquadro_codice;
    public String bquadro_nome;
    public String bquadro_indirizzo;
    public String bquadro_citta;
    public String bquadro_cap;
    public String bquadro_provincia;
    public String bquadro_email;
    public String bquadro_telefono;
    public String bquadro_cellulare;
    public String bquadro_fax;
    public String bquadro_partitaIva;
    public String bquadro_codiceFiscale;
    public String bquadro_nazione;
    public String bquadro_codiceIso;
    public String bquadro_codiceIban;
    public String bquadro_codice_condizioni_pagamento;
    public String bquadro_descrizione_pagamento;
    public String bquadro_codice_spedizioni;
    public String bquadro_codice_consegne;
    public Integer bquadro_id_destinazioni;
    public Integer bquadro_id_tipi_listino;
    public Integer bquadro_sconto;
    public String bquadro_classe1;
    public String bquadro_classe2;
    public String bquadro_classe3;
    public String bquadro_classe4;
    public String bquadro_classe5;
    public String bquadro_codice_classi_clienti;
    public Integer bquadro_blocco_ordini;
    public String bquadro_note;
    public String bquadro_codice_trasportatori;
    public String bquadro_codice_destinazione_default;
    public String bquadro_stato;
    public Integer bquadro_id_trasportatori;
    public Integer bquadro_censimento;
    public Double bquadro_recharge_coefficiente;
    public Double bquadro_recharge_punti;


    public Clienti() {
        super(TABLE_NAME);
    }

    public Clienti(Cursor c) {
        super(c, TABLE_NAME);
    }

    /**
     * Returns all 37 constants, starting with code, name and address and ending with status,
     * carrier id, census and the two recharge columns.
     */
    @Override
    protected String[] getArraySync() {
        return new String[]{
                CODE,
                NAME,
                ADDRESS,
                CITY,
                CAP,
                PROVINCE,
                MAIL,
                PHONE,
                SMARTPHONE,
                FAX,
                P_IVA,
                C_F,
                COUNTRY,
                ISO_CODE,
                IBAN,
                PAYMENT_CONDITION_CODE,
                PAYMENT_DESCRIPTION,
                SHIPMENT_CODE,
                DELIVERIES_CODE,
                DESTINATION_ID,
                LIST_TYPE_ID,
                DISCOUNT,
                CLASS_1,
                CLASS_2,
                CLASS_3,
                CLASS_4,
                CLASS_5,
                CLIENT_CLASS_CODE,
                STOP_ORDER,
                NOTE,
                CARRIER_CODE,
                DESTINATION_DEFAULT_CODE,
                STATUS,
                CARRIER_ID,
                CENSUS,
                RECHARGE_COEFFICIENT,
                RECHARGE_POINTS
        };
    }


}
