/*
 * Cache entity for the "Cache" table: each row records an element's cid and id, its type name, an
 * operation string and a data string. Unlike the other entities, it builds its own field registry
 * and column definitions in populateFields and reads cursor rows by hand in
 * populateObjectFromCursor.
 */
package it.ixvavo.bquadroapp.model;

import android.database.Cursor;

import it.ixvavo.bquadroapp.businesslogic.Controller;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/*
Classe che rappresenta l'entità di tipo Cache.
 */

public class Cache extends CosmoElement {
    public static final String TABLE_NAME = "Cache";

    /**
     * These column-name constants are not final, and populateFields and populateObjectFromCursor
     * both look columns up through them.
     */
    public static String TABLE_CID_ELEMENTO = "cid_elemento";
    public static String TABLE_ID_ELEMENTO = "id_elemento";
    public static String TABLE_TIPO_ELEMENTO = "tipo_elemento";
    public static String TABLE_OPERAZIONE = "operazione";
    public static String TABLE_DATA = "data";


    public Integer cid_elemento;
    public String data;
    public Integer id_elemento;
    public String operazione;
    public String tipo_elemento;

    public Cache() {
        super(TABLE_NAME);
    }

    public Cache(Cursor c) {
        super(c, TABLE_NAME);
    }


    /**
     * Fills the Controller registries for this class. Reflected fields are put into the field map
     * keyed by name, then a column name and SQL type pair is added for every column, with the
     * inherited TABLE_ID first.
     */
    @Override
    public void populateFields() {
        // Both Controller set-up calls come before getFields and getFieldsStrings are used for
        // this class below.
        Controller.setFieldsStrings(this.getClass());
        Controller.setFields(this.getClass());

        List<Field> declaredFields = getAllFields(new ArrayList<Field>(), this.getClass());

        for (Field field : declaredFields) {
            String fName = field.getName();
            field.setAccessible(true);
            // Only id_remoto and the five cache columns are registered, so any other field found,
            // inherited or declared, stays out of the map.
            if (fName.equals("id_remoto") || fName.equals(TABLE_CID_ELEMENTO) || fName.equals(TABLE_DATA) || fName.equals(TABLE_ID_ELEMENTO) || fName.equals(TABLE_OPERAZIONE) || fName.equals(TABLE_TIPO_ELEMENTO)) {
                Controller.getFields(this.getClass()).put(fName, field);
            }
        }


        // Pairs are added in table column order. The id is the only autoincrement primary key, and
        // the remaining columns are integer or text as listed.
        Controller.getFieldsStrings(Cache.class).add(new String[]{TABLE_ID, "integer primary key autoincrement not null"});
        Controller.getFieldsStrings(Cache.class).add(new String[]{TABLE_ID_REMOTO, "integer"});
        Controller.getFieldsStrings(Cache.class).add(new String[]{TABLE_CID_ELEMENTO, "integer"});
        Controller.getFieldsStrings(Cache.class).add(new String[]{TABLE_ID_ELEMENTO, "integer"});
        Controller.getFieldsStrings(Cache.class).add(new String[]{TABLE_TIPO_ELEMENTO, "text"});
        Controller.getFieldsStrings(Cache.class).add(new String[]{TABLE_OPERAZIONE, "text"});
        Controller.getFieldsStrings(Cache.class).add(new String[]{TABLE_DATA, "text"});
    }

    /**
     * Builds a new Cache from getInstance() and copies every column from the cursor's current row
     * into it. If getInstance() yields null, it returns null without reading the cursor.
     */
    @Override
    public CosmoElement populateObjectFromCursor(Cursor cursor) {

        Cache cache = (Cache) getInstance();

        if (cache != null) {
            // Any exception thrown during the reads is swallowed. The object is still returned,
            // and only the fields assigned before the failure are set.
            try {
                cache.id_remoto = cursor.getInt(cursor.getColumnIndex(TABLE_ID_REMOTO));
                cache.id = cursor.getLong(cursor.getColumnIndex(CosmoElement.TABLE_ID));

                cache.cid_elemento = cursor.getInt(cursor.getColumnIndex(TABLE_CID_ELEMENTO));
                cache.id_elemento = cursor.getInt(cursor.getColumnIndex(TABLE_ID_ELEMENTO));

                cache.tipo_elemento = cursor.getString(cursor.getColumnIndex(TABLE_TIPO_ELEMENTO));

                cache.operazione = cursor.getString(cursor.getColumnIndex(TABLE_OPERAZIONE));
                cache.data = cursor.getString(cursor.getColumnIndex(TABLE_DATA));
            } catch (Exception e) {
            }
        }
        return cache;
    }
}
