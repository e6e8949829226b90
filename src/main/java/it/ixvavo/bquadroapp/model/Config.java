/*
 * Holds the app's settings row (sync and check times, app version, login credentials, device
 * token, store language) and answers login and recharge-points questions by asking Controller for
 * the current user, client, products and variants. getConfig returns the first stored row, or
 * builds and saves a fresh one on first run. It is the way to get an instance with real data.
 * Persistence uses explicit column lists in populateFields, getContentValues and
 * populateObjectFromCursor. The recharge methods chain: okRecharge gates getRechargePunti, and the
 * remaining-points and maximum-credit figures subtract what the current recharge lines already
 * use.
 */
package it.ixvavo.bquadroapp.model;

import android.app.Activity;
import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.text.TextUtils;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.businesslogic.Controller;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Config extends CosmoElement {

    public static final String TABLE_NAME = "Config";

    /**
     * These are column names, not columns. populateFields skips every field whose name contains
     * TABLE_, so none of these constants becomes a column.
     */
    public static String TABLE_LASTSYNC = "last_sync";
    public static String TABLE_LASTCHECK = "last_check";

    public static String TABLE_VERSIONE = "versione";
    public static String TABLE_VERSIONE_PRECEDENTE = "versione_precedente";
    public static String TABLE_LOCALIZE = "last_localize";
    public static String TABLE_NOME = "nome";
    public static String TABLE_COGNOME = "cognome";
    public static String TABLE_EMAIL = "email";
    public static String TABLE_PASSWORD = "password";
    public static String TABLE_CODICEFB = "codice_fb";
    public static String TABLE_URLIMAGEFACEBOOK = "url_image_facebook";
    public static String TABLE_IDUTENTEREMOTO = "id_utente_remoto";
    public static String TABLE_DEVICETOKEN = "device_token";
    public static String TABLE_STORELANGUAGE = "store_language";

    public String last_sync;
    public String last_check;
    public String versione;
    public String versione_precedente;
    public String last_localize;
    /**
     * A freshly created row sets this to 0, not null (see getConfig).
     */
    public Integer id_utente_remoto;
    public String nome;
    public String cognome;
    public String email;
    public String password;
    public String codice_fb;
    public String url_image_facebook;
    public String device_token;
    public String store_language;

    public Config() {
        super(TABLE_NAME);
    }

    /**
     * Purely local: true when both the stored email and password are non-null and non-empty.
     */
    public boolean loginOk() {
        return !TextUtils.isEmpty(email) && !TextUtils.isEmpty(password);
    }

    /**
     * Stricter than loginOk. Controller must also find the current user and the client referenced
     * by that user's bquadro_id_clienti, and any missing link gives false.
     */
    public boolean loginOkCliente() {
        if (!loginOk())
            return false;

        Utenti utenti = Controller.findUser();
        if (utenti==null)
            return false;
        Clienti cliente = Controller.findClient(utenti.bquadro_id_clienti);
        if (cliente==null)
            return false;
        return true;
    }

    /**
     * Same chain as loginOkCliente, but it returns the client, or null at the first failed step.
     */
    public Clienti getCliente() {
        if (!loginOk())
            return null;

        Utenti utenti = Controller.findUser();
        if (utenti==null)
            return null;

        return Controller.findClient(utenti.bquadro_id_clienti);
    }

    /**
     * Null when recharge is not enabled for the user (okRecharge), when the client is missing, or
     * when the client has no bquadro_recharge_punti value.
     */
    public Double getRechargePunti() {
        if (!okRecharge())
            return null;
        Clienti c = getCliente();
        if (c==null)
            return null;
        return c.bquadro_recharge_punti;
    }

    /**
     * Overwrites the client's point balance and persists it through Controller.updateElement. It
     * does nothing when there is no client or the balance was never set, so a null balance is
     * never turned into a number here. Unlike getRechargePunti, it does not check okRecharge.
     */
    public void updateRechargePunti(double puntiNew) {
        Clienti c = getCliente();
        if (c==null)
            return;
        if (c.bquadro_recharge_punti==null)
            return;
        c.bquadro_recharge_punti=puntiNew;
        Controller.updateElement(c);
    }

    /**
     * Builds "productLocalId-variantLocalId" from the local ids of the looked-up product and
     * variant. For example, product id 7 and variant id 3 give "7-3". A line without a positive
     * variant id, or whose variant is not found, yields an empty string. The product lookup is
     * dereferenced before any check, so the line's product must exist.
     */
    public String getKeyProd(ProdottiCarrelloLavagna p) {
        Prodotti pAux = Controller.getProduct(p.bquadro_id_prodotti);
        String key = String.valueOf(pAux.id);
        if (p.bquadro_id_varianti!=null && p.bquadro_id_varianti>0) {
            Varianti vAux = Controller.getProductVariant(p.bquadro_id_varianti);
            if (vAux==null)
                return "";
            return key + "-" + vAux.id;
        }
        else {
            return "";
        }
    }

    /**
     * Resolves the line's product, and its variant only when the line carries a positive variant
     * id. The variant stays null otherwise, or when it is not found.
     */
    public ProductAndVariant getProductAndVariant(ProdottiCarrelloLavagna p) {
        Prodotti pAux = Controller.getProduct(p.bquadro_id_prodotti);
        Varianti vAux = null;
        if (p.bquadro_id_varianti!=null && p.bquadro_id_varianti>0)
            vAux = Controller.getProductVariant(p.bquadro_id_varianti);
        return new ProductAndVariant(pAux, vAux);
    }

    /**
     * Pairs a product with a variant. As a non-static inner class, each instance holds a reference
     * to its enclosing Config.
     */
    class ProductAndVariant {
        Prodotti p;
        Varianti v;
        public ProductAndVariant(Prodotti p, Varianti v) {
            this.p=p;
            this.v=v;
        }
    }

    /**
     * Sums quantity times the product's bquadro_recharge_punti_premio over the lines from
     * Controller.getProductsInRecharge. For example, 2 × 5 plus 1 × 10 gives 20.0, and an empty
     * list gives 0.0. Both values are unboxed, so each line needs a quantity and a product with a
     * premio value.
     */
    public Double getRechargePuntiUtilizzati() {
        List<ProdottiCarrelloLavagna> productsInRecharge = Controller.getProductsInRecharge();
        Double ris = 0.0;
        for (ProdottiCarrelloLavagna p : productsInRecharge) {
            Prodotti pAux = Controller.getProduct(p.bquadro_id_prodotti);
            ris += p.bquadro_quantita_recharge * pAux.bquadro_recharge_punti_premio;
        }
        return ris;
    }

    /**
     * Available balance minus the points already committed. The subtraction unboxes
     * getRechargePunti, which is null whenever okRecharge fails or no balance is set, so it
     * requires both to hold.
     */
    public Double getRechargePuntiRimanenti() {
        return getRechargePunti() - getRechargePuntiUtilizzati();
    }

    public List<ProdottiCarrelloLavagna> getRecharge() {
        return Controller.getRecharge();
    }

    /**
     * One product per recharge line, in line order. Lines whose product is not found are dropped,
     * so the result can be shorter than getRecharge(), and a product on several lines appears
     * several times.
     */
    public List<Prodotti> getRechargeProdotti() {
        List<ProdottiCarrelloLavagna> ris = getRecharge();
        List<Prodotti> ris2 = new ArrayList<Prodotti>();
        for (ProdottiCarrelloLavagna p : ris) {
            Prodotti aux = Controller.getProduct(p.bquadro_id_prodotti);
            if (aux != null)
                ris2.add(aux);
        }
        return ris2;
    }

    /**
     * Total quantity across the recharge lines, counting a null quantity as 0. An empty recharge
     * gives 0.
     */
    public Integer getRechargeProdottiQuantita() {
        List<ProdottiCarrelloLavagna> ris = getRecharge();
        int ris2 = 0;
        for (ProdottiCarrelloLavagna p : ris) {
            if (p.bquadro_quantita_recharge!=null) {
                ris2 += p.bquadro_quantita_recharge;
            }
        }
        return ris2;
    }

    /**
     * Wraps the product and optional variant in a throwaway cart line keyed by remote ids. The
     * overload it calls looks only at the product, so the variant does not change the result.
     */
    public double getMaxCreditoFor(Prodotti p, Varianti v) {
        ProdottiCarrelloLavagna pAux = new ProdottiCarrelloLavagna();
        pAux.bquadro_id_prodotti=p.id_remoto;
        pAux.bquadro_id_varianti= v ==null? null: v.id_remoto;
        return getMaxCreditoFor(pAux);
    }

    /**
     * How many units the remaining points can buy: remaining / premio, not rounded. For example,
     * 50 remaining and a premio of 20 give 2.5. A premio of zero or below returns 0 instead of
     * dividing.
     */
    public double getMaxCreditoFor(ProdottiCarrelloLavagna p) {
        Prodotti ris = Controller.getProduct(p.bquadro_id_prodotti);
        double pPR = ris.bquadro_recharge_punti_premio;
        if (pPR>0)
            return getRechargePuntiRimanenti() / pPR;
        else
            return 0;
    }

    /**
     * Matches recharge lines by product remote id, skipping lines that lack a quantity or a
     * product id. When the line has a non-zero variant and vOut is given, the variant remote ids
     * must also match. If either side has no variant, a product match alone returns true; for
     * example, a line for a variant still counts when vOut is null.
     */
    public boolean isProductInRecharge(Prodotti pOut, Varianti vOut) {
        List<ProdottiCarrelloLavagna> productsInRecharge = getRecharge();
        for (ProdottiCarrelloLavagna p : productsInRecharge) {
            if (p.bquadro_quantita_recharge==null || p.bquadro_id_prodotti==null)
                continue;
            Prodotti pAux = Controller.getProduct(p.bquadro_id_prodotti);
            if (pAux==null || !pAux.id_remoto.equals(pOut.id_remoto))
                continue;
            if (p.bquadro_id_varianti!=null && p.bquadro_id_varianti!=0 && vOut!=null) {
                Varianti vAux = Controller.getProductVariant(p.bquadro_id_varianti);
                if (vAux != null && vAux.id_remoto.equals(vOut.id_remoto)) {
                    return true;
                }
            }
            else {
                return true;
            }
        }
        return false;
    }

    /**
     * Recharge is enabled only for a logged-in client whose user has bquadro_climp_recharge equal
     * to 1. Null or any other value gives false.
     */
    public boolean okRecharge() {
        if (!loginOkCliente())
            return false;
        boolean ok = false;
        Utenti utenti = Controller.findUser();
        if (utenti==null)
            return ok;

        if (utenti.bquadro_climp_recharge!=null && utenti.bquadro_climp_recharge==1)
            ok = true;
        return ok;
    }

    /**
     * Same check as okRecharge, but on bquadro_climp_plant.
     */
    public boolean okPlant() {
        if (!loginOkCliente())
            return false;
        boolean ok = false;
        Utenti utenti = Controller.findUser();
        if (utenti==null)
            return ok;

        if (utenti.bquadro_climp_plant!=null && utenti.bquadro_climp_plant==1)
            ok = true;
        return ok;
    }

    /**
     * Ignores result and returns the stored or newly created settings row from getConfig.
     */
    public Config populateObjects(String[] result, Activity a) {
        return getConfig(a);
    }

    /**
     * Lists columns explicitly so null fields stay SQL NULL.
     */
    @Override
    public ContentValues getContentValues() {
        ContentValues values  = new ContentValues();

        values.put(TABLE_LASTSYNC, last_sync);
        values.put(TABLE_LASTCHECK, last_check);
        values.put(TABLE_VERSIONE, versione);
        values.put(TABLE_VERSIONE_PRECEDENTE, versione_precedente);
        // _id is put even when it holds the default -1, whereas the base class version writes _id
        // only when it is positive.
        values.put(TABLE_ID, id);
        values.put(TABLE_ID_REMOTO, id_remoto);
        values.put(TABLE_LOCALIZE, last_localize);
        values.put(TABLE_NOME, nome);
        values.put(TABLE_COGNOME, cognome);
        values.put(TABLE_EMAIL, email);
        values.put(TABLE_PASSWORD, password);
        values.put(TABLE_CODICEFB, codice_fb);
        values.put(TABLE_URLIMAGEFACEBOOK, url_image_facebook);
        values.put(TABLE_IDUTENTEREMOTO, id_utente_remoto);
        values.put(TABLE_DEVICETOKEN, device_token);
        values.put(TABLE_STORELANGUAGE, store_language);


        return values;
    }

    /**
     * The CosmoElement constructor calls this while Controller has no field map for Config. It
     * registers every field from getAllFields, inherited ones included, except the listed names
     * and TABLE_ constants. Unlike the base version, it writes the column list by hand instead of
     * deriving it from field types, and the order of the add calls is the column order in
     * createTableString.
     */
    @Override
    public void populateFields() {
        Controller.setFieldsStrings(this.getClass());
        Controller.setFields(this.getClass());

        for (Field field : getAllFields(new ArrayList<Field>(), this.getClass())) {

            String n = field.getName();
            field.setAccessible(true);

            if ( ( !n.equals("id_name") &&
                    !n.equals("id_remoto_name") &&
                    !n.equals("table_name") &&
                    !n.equals("fields") &&
                    !n.equals("fields_string") &&
                    !n.equals("id") &&
                    !n.contains("TABLE_")) )
                Controller.getFields(this.getClass()).put(n, field);

        }
        // _id and id_remoto come first, as in the base layout. Any column added here also needs a
        // matching put in getContentValues and a read in populateObjectFromCursor.
        Controller.getFieldsStrings(Config.class).add(new String[] {TABLE_ID, "integer primary key autoincrement not null"});
        Controller.getFieldsStrings(Config.class).add(new String[] {TABLE_ID_REMOTO, "integer"});

        Controller.getFieldsStrings(Config.class).add(new String[] {TABLE_LASTCHECK, "text"});
        Controller.getFieldsStrings(Config.class).add(new String[] {TABLE_LASTSYNC, "text"});

        Controller.getFieldsStrings(Config.class).add(new String[] {TABLE_VERSIONE, "text"});
        Controller.getFieldsStrings(Config.class).add(new String[] {TABLE_VERSIONE_PRECEDENTE, "text"});
        Controller.getFieldsStrings(Config.class).add(new String[] {TABLE_LOCALIZE, "text"});

        Controller.getFieldsStrings(Config.class).add(new String[] {TABLE_NOME, "text"});
        Controller.getFieldsStrings(Config.class).add(new String[] {TABLE_COGNOME, "text"});
        Controller.getFieldsStrings(Config.class).add(new String[] {TABLE_EMAIL, "text"});
        Controller.getFieldsStrings(Config.class).add(new String[] {TABLE_PASSWORD, "text"});
        Controller.getFieldsStrings(Config.class).add(new String[] {TABLE_CODICEFB, "text"});
        Controller.getFieldsStrings(Config.class).add(new String[] {TABLE_URLIMAGEFACEBOOK, "text"});
        Controller.getFieldsStrings(Config.class).add(new String[] {TABLE_IDUTENTEREMOTO, "integer"});
        Controller.getFieldsStrings(Config.class).add(new String[] {TABLE_DEVICETOKEN, "text"});
        Controller.getFieldsStrings(Config.class).add(new String[] {TABLE_STORELANGUAGE, "text"});
    }

    /**
     * Returns the first stored Config row. On first run, it instead builds a row with empty login
     * data and saves it through Controller.save.
     */
    public Config getConfig(Activity a) {

        ArrayList<Config> cs = Controller.getConfigArray();
        Date d = new Date();
        Calendar cal = Calendar.getInstance();

        cal.setTime(d);

        Config c;

        if (cs.size() == 0) {
            c = new Config();

            c.last_sync = null;
            c.last_check = null;
            c.last_localize = null;
            c.nome = null;
            c.cognome = null;
            c.email = null;
            c.password = null;
            c.codice_fb = null;
            c.url_image_facebook = null;
            c.device_token = null;
            c.id_utente_remoto = 0;


            // Any failure reading the language resource leaves store_language null rather than
            // stopping row creation.
            try {
                c.store_language = a.getResources().getString(R.string.language);
            } catch (Exception e) {
                c.store_language = null;
            }

            PackageInfo manager = null;
            // If the package lookup fails, versione stays null and the row is still saved.
            try {
                manager = a.getPackageManager().getPackageInfo(a.getPackageName(), 0);
                c.versione="" + manager.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            c.versione_precedente = "";

            Controller.save(c);
        } else {
            // Only the first row is used. Its in-memory id is set to 1 whatever its stored _id,
            // and any other rows are ignored.
            cs.get(0).id = (long)1;
            c = cs.get(0);
        }


        return c;
    }

    /**
     * Fills a fresh Config by column name. Any failed read, such as a missing column, ends the try
     * block silently: later fields keep their defaults and the partial object is still returned.
     * The result is null only when instantiation fails.
     */
    @Override
    public CosmoElement populateObjectFromCursor(Cursor cur) {
        Config i = (Config) getInstance();
        if (i==null)
            return null;
        try {
            i.id_remoto = cur.getInt(cur.getColumnIndex(TABLE_ID_REMOTO));
            i.id = cur.getLong(cur.getColumnIndex(TABLE_ID));
            i.last_check = cur.getString(cur.getColumnIndex(TABLE_LASTCHECK));
            i.last_sync = cur.getString(cur.getColumnIndex(TABLE_LASTSYNC));
            i.last_localize = cur.getString(cur.getColumnIndex(TABLE_LOCALIZE));
            i.versione = cur.getString(cur.getColumnIndex(TABLE_VERSIONE));
            i.versione_precedente = cur.getString(cur.getColumnIndex(TABLE_VERSIONE_PRECEDENTE));
            i.nome = cur.getString(cur.getColumnIndex(TABLE_NOME));
            i.cognome = cur.getString(cur.getColumnIndex(TABLE_COGNOME));
            i.email = cur.getString(cur.getColumnIndex(TABLE_EMAIL));
            i.password = cur.getString(cur.getColumnIndex(TABLE_PASSWORD));
            i.codice_fb = cur.getString(cur.getColumnIndex(TABLE_CODICEFB));
            i.url_image_facebook = cur.getString(cur.getColumnIndex(TABLE_URLIMAGEFACEBOOK));
            i.device_token = cur.getString(cur.getColumnIndex(TABLE_DEVICETOKEN));
            i.id_utente_remoto = cur.getInt(cur.getColumnIndex(TABLE_IDUTENTEREMOTO));
            i.store_language = cur.getString(cur.getColumnIndex(TABLE_STORELANGUAGE));
        }catch (Exception e){

        }
        return i;

    }
}
