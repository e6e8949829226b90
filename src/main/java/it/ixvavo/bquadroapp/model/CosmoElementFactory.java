/*
 * Creates an instance of a CosmoElement subclass and fills it from the current Cursor row.
 * getInstanceOfT builds the empty object. populateObjectFromCursor then takes each entry of the
 * map from Controller.getFields, treats its key as a column name and copies the value using the
 * Cursor getter that matches the field's declared type. Errors are swallowed, so callers receive
 * null or a partly filled object rather than an exception.
 */
package it.ixvavo.bquadroapp.model;

import android.database.Cursor;

import it.ixvavo.bquadroapp.businesslogic.Controller;

import java.lang.reflect.Field;
import java.sql.Blob;
import java.util.Map;

public class CosmoElementFactory<T extends CosmoElement>  {

    /**
     * Needs an accessible no-argument constructor on type; if reflection cannot create the object,
     * the stack trace is printed and null is returned.
     */
    public T getInstanceOfT(Class<T> type) {

        try {
            return type.newInstance();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }

        return null;

    }

    public T populateObjectFromCursor(Cursor cursor, Class<T> type) {

        T newT = getInstanceOfT(type);

        // A null cursor still yields the fresh, unfilled object; only a failed instantiation
        // yields null.
        if (newT == null || cursor == null) return newT;

        try {

            // Values come from the row at the cursor's current position, so the caller must
            // already have moved it onto a row; an empty cursor leaves every field at its default.
            if (cursor.getCount() > 0) {
                for (Map.Entry<String, Field> field : Controller.getFields(newT.getClass()).entrySet()) {
                    Field fieldToSet = field.getValue();
                    int index = cursor.getColumnIndex(field.getKey());

                    // getColumnIndex gives -1 when the key is not a column of the cursor, and such
                    // fields are left untouched.
                    if (index < 0) continue;

                    // Each type test below is independent; a field whose type matches none of
                    // them, such as Long or int, keeps its default value.
                    if (fieldToSet.getType().equals(String.class) ) {

                        try {
                            fieldToSet.set(newT, cursor.getString(index));
                        } catch(Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (fieldToSet.getType().equals(Integer.class) ) {

                        try {
                            fieldToSet.set(newT, cursor.getInt(index));
                        } catch(Exception e) { }
                    }

                    if (fieldToSet.getType().equals(Double.class) ) {

                        try {
                            fieldToSet.set(newT, cursor.getDouble(index));
                        } catch(Exception e) { }
                    }

                    // Boolean fields are read as integers: 1 or 5 become true, while 0 or -1
                    // become false.
                    if (fieldToSet.getType().equals(Boolean.class) ) {

                        try {
                            fieldToSet.set(newT, (cursor.getInt(index) > 0));
                        } catch(Exception e) { }
                    }

                    if (fieldToSet.getType().equals(Float.class) ) {

                        try {
                            fieldToSet.set(newT, cursor.getFloat(index));
                        } catch(Exception e) { }
                    }

                    if (fieldToSet.getType().equals(float.class) ) {

                        try {
                            fieldToSet.set(newT, cursor.getFloat(index));
                        } catch(Exception e) { }
                    }

                    // Blob and byte[] fields both receive the value of cursor.getBlob.
                    if (fieldToSet.getType().equals(Blob.class) ) {

                        try {
                            fieldToSet.set(newT, cursor.getBlob(index));
                        } catch(Exception e) { }
                    }

                    if (fieldToSet.getType().equals(byte[].class) ) {

                        try {
                            fieldToSet.set(newT, cursor.getBlob(index));
                        } catch(Exception e) { }
                    }


                }
            }

        } catch(Exception e) { }

        return newT;

    }
}
