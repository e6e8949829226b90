/*
 * Base of the model rows stored in SQLite, mapping Java fields to columns by reflection. The first
 * instance of each subclass registers its fields and column definitions in Controller through
 * populateFields. createTableString, getContentValues, populateObject and the cursor readers then
 * all work from that per-class registry. populateObject turns a sync string row into a new
 * instance, with field positions taken from Controller's sync map. getContentValues and the cursor
 * readers move values to and from the database. Subclasses may override populateFields,
 * getArraySync and the conversion methods with explicit versions.
 */
package it.ixvavo.bquadroapp.model;

import android.content.ContentValues;
import android.database.Cursor;

import it.ixvavo.bquadroapp.businesslogic.Controller;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

public class CosmoElement {

    /**
     * Operation codes. populateObject reads field values for every code except OPERATION_DEL,
     * which only sets the remote id.
     */
    public static int OPERATION_INS = 1;
    public static int OPERATION_UPD = 2;
    public static int OPERATION_DEL = 3;

    public static String TABLE_ID = "_id";
    public static String TABLE_ID_REMOTO = "id_remoto";

    /**
     * -1 marks an element without a local row id; getContentValues adds _id only when id is
     * positive.
     */
    public Long id = (long) -1;
    public Integer id_remoto;
    public String id_name = "_id";
    public String id_remoto_name = "id_remoto";
    public String table_name;
    public int operation;

    /**
     * Field registration runs once per class, only while Controller has no field map for it. It
     * runs inside the superclass constructor, before subclass field initializers, so overrides of
     * populateFields can rely only on the class and static values.
     */
    public CosmoElement(String table_name) {
        this.table_name = table_name;
        if (Controller.getFields(this.getClass()) == null)
            populateFields();
    }

    /**
     * Registers the class if needed, then copies the cursor's current row into this instance.
     */
    public CosmoElement(Cursor cur, String table_name) {
        this(table_name);
        populateObjectFromCursor(this, cur);
    }

    /**
     * Needs an accessible no-argument constructor; any reflection failure returns null.
     */
    public CosmoElement getInstance() {
        Class klaz = this.getClass();
        try {
            return (CosmoElement) klaz.newInstance();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds the statement from the registered column definitions. For example, table X with _id
     * and id_remoto gives "CREATE TABLE X (_id integer primary key autoincrement not
     * null,id_remoto integer);". Entries with fewer than two strings are skipped without leaving a
     * stray comma.
     */
    public String createTableString() {
        String s = "CREATE TABLE " + table_name + " (";

        if (Controller.getFields(this.getClass()) == null)
            populateFields();

        // If registration still left no field map, no columns are emitted and the parentheses stay
        // empty.
        if (Controller.getFields(this.getClass()) != null) {
            boolean first = true;

            for (String[] fieldName : Controller.getFieldsStrings(this.getClass())) {
                if (fieldName.length < 2) {
                    continue;
                }
                if (first) {
                    first = false;
                } else {
                    s += ",";
                }
                s += fieldName[0] + " " + fieldName[1];
            }
        }

        s += ");";

        return s;
    }

    /**
     * Registers id_remoto and every field whose name contains bquadro_, inherited ones up to
     * CosmoElement included, so the reflective converters read and write them.
     */
    public void populateFields() {
        Controller.setFieldsStrings(this.getClass());
        Controller.setFields(this.getClass());

        for (final Field field : getAllFields(new ArrayList<Field>(), this.getClass())) {


            final String n = field.getName();
            field.setAccessible(true);

            if (n.equals("id_remoto") || n.contains("bquadro_")) {
                Controller.getFields(this.getClass()).put(n, field);
            }

        }
        String[] arraySync = getArraySync();
        if (arraySync!=null)
            Controller.setArraySync(this.getClass(), Arrays.asList(arraySync));

        // Column order: _id and id_remoto first, then one column per registered name starting with
        // bquadro_, in the iteration order of the map Controller returns.
        ArrayList<String[]> fieldsStrings = Controller.getFieldsStrings(this.getClass());
        fieldsStrings.add(new String[] {TABLE_ID, "integer primary key autoincrement not null"});
        fieldsStrings.add(new String[]{TABLE_ID_REMOTO, "integer"});

        String type;

        for (Map.Entry entry : Controller.getFields(this.getClass()).entrySet()) {
            try{
                // A name that contains bquadro_ without starting with it stays registered for
                // reading and writing, but gets no column.
                if (!((String)entry.getKey()).startsWith("bquadro_")) {
                    continue;
                }
                type = null;
                Field field = (Field) entry.getValue();
                if (field.getType().equals(Integer.class)) {
                    type = "integer";
                } else if (field.getType().equals(Double.class) || field.getType().equals(Float.class)) {
                    type = "float";
                } else if (field.getType().equals(String.class)) {
                    type = "text";
                } else if (field.getType().equals(Boolean.class)) {
                    type = "boolean";
                }
                // A type outside Integer, Double, Float, String and Boolean, such as byte[],
                // produces no column definition.
                if (type!=null)
                    fieldsStrings.add(new String[]{(String) entry.getKey(), type});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Hook for subclasses. Returning null, as here, registers no sync list for the class.
     */
    protected String[] getArraySync() {
        return null;
    }

    /**
     * values[2] holds the remote id. For any operation other than delete, each registered field
     * with a position in Controller's sync map takes its value from the row. Fields without a
     * position, with a null value, or of a type other than String, Integer, Double and Float keep
     * their defaults.
     */
    public CosmoElement populateObject(String[] values, int operation) {
        CosmoElement ris = getInstance();
        ris.id_remoto = Controller.parseInt(values[2]);

        if (operation != OPERATION_DEL) {
            for (Map.Entry entry : Controller.getFields(this.getClass()).entrySet()) {
                try {
                    Integer pos = (Integer) Controller.getMapSync(this.getClass()).get(entry.getKey());
                    if (pos!=null) {
                        // field values follow the first three columns of the sync row
                        Integer valueFieldPos = pos + 3;
                        // Negative positions and positions past the end of the row are ignored.
                        // For example, position 5 in a row of length 7 would need index 8, so it
                        // is skipped.
                        if ( valueFieldPos >= 3 && valueFieldPos < values.length) {
                            String value = values[valueFieldPos];
                            if (value == null) {
                                continue;
                            }
                            Field field = (Field) entry.getValue();
                            if (field.getType().equals(String.class)) {
                                field.set(ris, value);
                            } else if (field.getType().equals(Integer.class)) {
                                field.set(ris, Controller.parseInt(value));
                            } else if (field.getType().equals(Double.class)) {
                                field.set(ris, Controller.parseDouble(value));
                            } else if (field.getType().equals(Float.class)) {
                                // Parsed as Double, then narrowed to Float; a null parse result
                                // stays null.
                                Double d = Controller.parseDouble(value);
                                field.set(ris, d == null ? null : d.floatValue());
                            }
                        }
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }

        return ris;
    }

    /**
     * Appends the declared fields, static and private ones included, of the class and each
     * superclass, subclass first. It stops after CosmoElement, so fields of Object are never
     * added.
     */
    static ArrayList<Field> getAllFields(ArrayList<Field> fields, Class<?> type) {
        Collections.addAll(fields, type.getDeclaredFields());

        if (type.equals(CosmoElement.class))
            return fields;

        if (type.getSuperclass() != null) {
            fields = getAllFields(fields, type.getSuperclass());
        }
        return fields;
    }

    /**
     * The base version returns an empty string.
     */
    public String getSyncRepresentation() {
        return "";
    }

    /**
     * Boolean becomes "1" or "0", with null as "0". Byte arrays are kept as blobs. Anything else
     * goes through "" + value, and null is stored as SQL NULL.
     */
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        for (Map.Entry entry : Controller.getFields(this.getClass()).entrySet()) {
            String v = null;
            // A field that throws IllegalAccessException is left out of this result; it is only
            // made accessible for later calls.
            try {
                Field field = (Field) entry.getValue();

                if (field.getType().equals(Boolean.class)){
                    if (field.get(this) != null && field.get(this).equals(true)){
                        v = "1";
                    }else{
                        v = "0";
                    }
                }else if (field.getType().equals(byte[].class)){
                    values.put(entry.getKey().toString(),(byte[]) field.get(this));
                    continue;
                }else{
                    Object o = field.get(this);
                    v = o == null ? null : "" + o;
                }


                if (!((String)entry.getKey()).equals("$change") && !((String)entry.getKey()).equals("serialVersionUID"))
                    values.put(entry.getKey().toString(), v);
            } catch (IllegalAccessException e) {
                ((Field) entry.getValue()).setAccessible(true);
            }
        }

        // Values for an element never given a local id carry no _id at all.
        if (id > 0) {
            values.put("_id", id);
        }
        return values;
    }

    public void deleteExt(int id) {

    }



    /**
     * Reads _id, then each registered field according to its Java type. Each field read has its
     * own try, so one bad column is logged and the rest still load, while a failure reading _id
     * skips every field. Booleans are read as integers, true when above 0. Float and other types
     * are not read.
     */
    private static void populateObjectFromCursor(CosmoElement i, Cursor cur) {
        if (i==null)
            return;
        try {
            i.id = cur.getLong(cur.getColumnIndex(TABLE_ID));

            for (Map.Entry entry : Controller.getFields(i.getClass()).entrySet()) {

                Field field = (Field) entry.getValue();
                if (field.getType().equals(String.class)) {
                    try {
                        field.set(i,cur.getString(cur.getColumnIndex( (String) entry.getKey())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (field.getType().equals(Integer.class)) {
                    try {
                        field.set(i, cur.getInt(cur.getColumnIndex( (String) entry.getKey())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (field.getType().equals(Double.class)) {
                    try {
                        field.set(i, cur.getDouble(cur.getColumnIndex((String) entry.getKey())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (field.getType().equals(Boolean.class)) {
                    try {
                        boolean res = cur.getInt(cur.getColumnIndex((String) entry.getKey())) > 0;
                        field.set(i, res);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a new instance filled from the cursor's current row, or null if instantiation fails.
     */
    public CosmoElement populateObjectFromCursor(Cursor cur) {
        CosmoElement i = getInstance();
        populateObjectFromCursor(i, cur);
        return i;
    }
}
