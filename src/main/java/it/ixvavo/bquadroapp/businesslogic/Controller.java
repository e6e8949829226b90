/*
 * Acts as a static gateway to the app's local database: startup stores the Context and builds the
 * OSDBManager and OSDBWrapper, and nearly every other method forwards to that wrapper. It also
 * keeps per-class reflection caches keyed by model Class, decides from stored timestamps when a
 * sync or a localization is due, and turns pending Cache rows into the text sent during sync.
 * Paged publications are judged new or complete by checking whether their page images and document
 * files exist on the device. startup must run before any other call, because wrapper, manager and
 * context stay null until it does.
 */
package it.ixvavo.bquadroapp.businesslogic;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.fragment.app.Fragment;

import it.ixvavo.bquadroapp.db.OSDBManager;
import it.ixvavo.bquadroapp.db.OSDBWrapper;
import it.ixvavo.bquadroapp.model.Banner;
import it.ixvavo.bquadroapp.model.Cache;
import it.ixvavo.bquadroapp.model.Categorie;
import it.ixvavo.bquadroapp.model.CategorieNews;
import it.ixvavo.bquadroapp.model.Clienti;
import it.ixvavo.bquadroapp.model.Componibili;
import it.ixvavo.bquadroapp.model.Componibili2Prodotti;
import it.ixvavo.bquadroapp.model.ComponibiliVarianti;
import it.ixvavo.bquadroapp.model.Config;
import it.ixvavo.bquadroapp.model.CosmoElement;
import it.ixvavo.bquadroapp.model.Denti;
import it.ixvavo.bquadroapp.model.Fatture;
import it.ixvavo.bquadroapp.model.FattureDoc;
import it.ixvavo.bquadroapp.model.Impianti;
import it.ixvavo.bquadroapp.model.News;
import it.ixvavo.bquadroapp.model.OrdiniConfermati;
import it.ixvavo.bquadroapp.model.Prodotti;
import it.ixvavo.bquadroapp.model.ProdottiCarrelloLavagna;
import it.ixvavo.bquadroapp.model.ProdottiFiles;
import it.ixvavo.bquadroapp.model.ProdottiImmagini;
import it.ixvavo.bquadroapp.model.ProdottiLinks;
import it.ixvavo.bquadroapp.model.ProdottiOrdiniConfermati;
import it.ixvavo.bquadroapp.model.ProdottiVideos;
import it.ixvavo.bquadroapp.model.Promozioni;
import it.ixvavo.bquadroapp.model.Utenti;
import it.ixvavo.bquadroapp.model.Varianti;
import it.ixvavo.bquadroapp.model.paginae.PagAree;
import it.ixvavo.bquadroapp.model.paginae.PagAree2Elementi;
import it.ixvavo.bquadroapp.model.paginae.PagCategorie;
import it.ixvavo.bquadroapp.model.paginae.PagDocumenti;
import it.ixvavo.bquadroapp.model.paginae.PagPagine;
import it.ixvavo.bquadroapp.model.paginae.PagPagine2Documenti;
import it.ixvavo.bquadroapp.model.paginae.PagPubblicazioni;
import it.ixvavo.bquadroapp.paginae.Util_immagini;
import it.ixvavo.bquadroapp.util.Utils;

import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class Controller {

    /**
     * Package prefix for model classes; it ends in a dot so a simple class name can be appended
     * directly.
     */
    public static String PACKAGE_MODEL = "it.ixvavo.bquadroapp.model.";

    /**
     * Set by startup and read by getFolderPagine and getFolderDocumenti, so those two fail until
     * startup has run.
     */
    public static Context context;

    /**
     * Grid sizes, one constant for each pairing of device class and orientation: a portrait tablet
     * uses 4 lines and 3 elements, a landscape tablet 3 lines and 4 elements.
     */
    public static final int line_for_row_portrait_tablet = 4;
    public static final int line_for_row_landscape_tablet = 3;

    public static final int element_for_row_portrait_tablet = 3;
    public static final int element_for_row_landscape_tablet = 4;

    public static final int line_for_row_portrait_smartphone = 3;
    public static final int line_for_row_landscape_smartphone = 2;

    public static final int element_for_row_portrait_smartphone = 2;
    public static final int element_for_row_landscape_smartphone = 3;

    public static final String PASSING_CATEGORIA_CID = "categoria";

    /**
     * Per-class list of string arrays; setFieldsStrings replaces it with an empty list, and
     * getFieldsStrings returns it for callers to fill.
     */
    private static HashMap<Class<?>, ArrayList<String[]>> element_strings = new HashMap<Class<?>, ArrayList<String[]>>();
    /**
     * Per-class map from field name to reflected Field; setFields installs an empty map, and
     * callers fill it through getFields.
     */
    private static HashMap<Class<?>, HashMap<String, Field>> element_fields = new HashMap<Class<?>, HashMap<String, Field>>();
    /**
     * Ordered column names used for sync, registered per class by setArraySync; getMapSync derives
     * position lookups from this order.
     */
    private static HashMap<Class<?>, List<String>> element_arraysync = new HashMap<Class<?>, List<String>>();
    /**
     * Lazily built cache of name-to-position maps derived from element_arraysync; once built for a
     * class it is never rebuilt.
     */
    private static HashMap<Class<?>, HashMap<String, Integer>> element_mapsync = new HashMap<Class<?>, HashMap<String, Integer>>();

    /**
     * The reference is final but the list is mutable, so all callers share and modify the same
     * list of ids.
     */
    public static final List<Long> inDownload = new ArrayList<>();

    /**
     * Both are assigned in startup; if the OSDBManager constructor throws, both stay null and
     * every delegating method fails.
     */
    public static OSDBManager manager;
    public static OSDBWrapper wrapper;

    /**
     * Read by checkTime: 14,400,000 ms is 4 × 3,600,000 ms.
     */
    private static final long time_sync = 14400000; // Controllo la sync ogni 4 ore
    /**
     * Read by checkTimeLocalization: 1,800,000 ms is 30 × 60,000 ms.
     */
    private static final long time_localize = 1800000; // Ogni 30 minuti localizzo la posizione

    public static final int MY_PERMISSION_WRITE_STORAGE = 1;

    /**
     * Passed to Context.getDir, which creates the private app directory on first use.
     */
    public static final String NOME_CARTELLA_PAGINE = "pagine";
    public static final String NOME_CARTELLA_DOCUMENTI = "documenti";
    public static final String PASSING_PUBBLICAZIONE_CID = "cidPubblicazione";

    public static final String PASSING_IMMAGINE = "immagine";
    public static final String PASSING_PDF = "pdf";
    public static final String PASSING_VIDEO = "video";
    public static final String PASSING_LINK = "link";
    public static final String PASSING_DOCUMENTO = "documento";


    /**
     * Numeric type codes declared out of numeric order (PDF 1, video 2, image 3, link 4), so
     * compare against these constants rather than relying on declaration order.
     */
    public static final int EXTENSION_IMMAGINE = 3;
    public static final int EXTENSION_PDF = 1;
    public static final int EXTENSION_VIDEO = 2;
    public static final int EXTENSION_LINK = 4;

    /**
     * Any parse failure, including null or "12a", yields -1, so a genuine input of "-1" can't be
     * told apart from bad input.
     */
    public static Integer parseInt(String string){
        try{
            return Integer.parseInt(string);
        }
        catch(Exception e){
            return -1;
        }
    }

    /**
     * Returns null on failure rather than a sentinel, so callers that unbox the result into a
     * double must check for null first.
     */
    public static Double parseDouble(String string){
        try{
            return Double.parseDouble(string);
        }
        catch(Exception e){
            return null;
        }
    }

    /**
     * Same contract as parseDouble: null signals input that could not be parsed.
     */
    public static Float parseFloat(String string){
        try{
            return Float.parseFloat(string);
        }
        catch(Exception e){
            return null;
        }
    }

    /**
     * Replaces any existing map for the class, discarding fields already registered for it.
     */
    public static void setFields(Class<?> classname){
        element_fields.put(classname, new HashMap<String, Field>());
    }

    /**
     * Returns null for a class never passed to setFields, since HashMap.get returns null for a
     * missing key.
     */
    public static HashMap<String, Field> getFields(Class<?> classname){
        try{
            return element_fields.get(classname);
        }
        catch(Exception e){
            return null;
        }
    }

    /**
     * Returns null for a class never passed to setFieldsStrings.
     */
    public static ArrayList<String[]> getFieldsStrings(Class<?> classname){
        try{
            return element_strings.get(classname);
        }
        catch(Exception e){
            return null;
        }
    }

    /**
     * Installs a fresh empty list, dropping any arrays stored earlier for the class.
     */
    public static void setFieldsStrings(Class<?> classname){
        element_strings.put(classname, new ArrayList<String[]>());
    }

    /**
     * Stores the caller's list itself, but once getMapSync has built a map for the class, calling
     * this again does not refresh that map.
     */
    public static void setArraySync(Class<?> classname, List<String> array){
        element_arraysync.put(classname, array);
    }

    /**
     * Builds the map on first request by giving each name its list position, e.g. ["id","nome"]
     * becomes {id=0, nome=1}; with a duplicate name the later index overwrites the earlier one.
     * Requires setArraySync to have been called for the class beforehand.
     */
    public static HashMap<String, Integer> getMapSync(Class<?> classname){
        HashMap<String, Integer> map_sync = element_mapsync.get(classname);

        if(map_sync == null){
            map_sync = new HashMap<String, Integer>();
            List<String> sync = element_arraysync.get(classname);
            for(int i = 0; i < sync.size(); i++)
                map_sync.put(sync.get(i), i);
            element_mapsync.put(classname, map_sync);
        }

        return map_sync;
    }

    /**
     * Package-private entry point; the context is stored before the try, so it is set even if
     * building the database layer throws and the exception is only printed.
     */
    static void startup(Context inContext) {
        context = inContext;

        try{
            manager = new OSDBManager(inContext);
            wrapper = new OSDBWrapper(manager);
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns the wrapper's insert-or-update result; setCache uses the same wrapper call but
     * discards the result.
     */
    public static boolean save(CosmoElement ch){
        return wrapper.insertOrUpdate(ch);
    }

    public static ArrayList<Config> getConfigArray(){
        return wrapper.getConfigArray();
    }

    /**
     * Takes the first stored config row; returns null when the table is empty or the wrapper
     * returns null.
     */
    public static Config getConfig(){
        ArrayList<Config> configs = getConfigArray();
        if(configs != null && configs.size() > 0)
            return configs.get(0);
        else
            return null;
    }



    public static Utenti findUser() {
        return wrapper.findUser();
    }

    public static Clienti findClient(int id) {
        return wrapper.findClient(id);
    }

    /**
     * reset runs first so stored data and sync timestamps are cleared; then the saved credentials
     * are overwritten with empty strings.
     */
    public static void logout() {
        reset();
        wrapper.saveConfUserInfo("", "");
    }

    /**
     * With both timestamps cleared, the next checkTime returns true, so the next check forces a
     * sync.
     */
    public static void reset(){
        wrapper.deleteAllElements();
        wrapper.saveConfLastSync(null);
        wrapper.saveConfLastCheck(null);
    }

    public static void deleteCarrello(){
        wrapper.deleteCarrello();
    }

    public static void deleteRechargeCarrello(){ wrapper.deleteRechargeCarrello(); }

    public static void saveConfLastSync(String date){
        wrapper.saveConfLastSync(date);
    }

    public static void saveConfigUserInfo(String email, String password){
        wrapper.saveConfUserInfo(email, password);
    }

    public static void saveConfLastCheck(String date){
        wrapper.saveConfLastCheck(date);
    }

    public static void saveConfLastLocalize(String date){wrapper.saveConfLastLocalize(date);}

    public static void saveConfPreviousVersion(String previous_version){wrapper.saveConfPreviousVersion(previous_version);}

    public static String getPreviousVersion(){ return wrapper.getPreviousVersion();}

    /**
     * Uses the last check time and falls back to the last sync time; if both are null it returns
     * true. Example: a check five hours ago gives 18,000,000 > 14,400,000, so true; exactly four
     * hours gives false because the comparison is strict.
     */
    public static boolean checkTime(){
        Date last_check = wrapper.getLastCheck();
        if(last_check == null){
            last_check = wrapper.getLastSync();
            if(last_check == null)
                return true;
        }
        return (System.currentTimeMillis() - last_check.getTime()) > time_sync;
    }

    /**
     * A missing localization timestamp forces a new localization; otherwise it returns true only
     * after more than 30 minutes have passed.
     */
    public static boolean checkTimeLocalization(){
        Date last_localization = wrapper.getLastLocalization();
        if(last_localization == null) {
            return true;
        }
        return (System.currentTimeMillis() - last_localization.getTime()) > time_localize;
    }

    public static Cursor getCursorWhereOrder(String where, String orderby, String table_name){
        return wrapper.getCursorWhereOrder(where, orderby, table_name);
    }

    public static Cursor getCursorWhereOrderWithHaving(String where, String orderby, String table_name, String having){
        return wrapper.getCursorWhereOrderWithHaving(where, orderby, table_name, having);
    }

    public static Cursor getRawQuery(String query){
        return wrapper.getRawQuery(query);
    }

    /**
     * Any exception from the wrapper becomes null, so a null result can mean either no matching
     * row or a failed lookup.
     */
    public static <T extends CosmoElement> T getElementByIdRemoto(Class<T> elementClass, Integer id_remoto){
        T elemento = null;
        try {
            elemento =  wrapper.getElementByIdRemoto(elementClass, id_remoto);
        } catch (Exception e) {
            elemento = null;
        }
        return elemento;
    }

    public static <T extends CosmoElement> ArrayList<T> getArrayWhereOrder(String where, String orderby, String table_name, Class<T> cls){
        return wrapper.getArrayWhereOrder(where, orderby, table_name, cls);
    }

    /**
     * Unlike getElementByIdRemoto, it takes a template instance and a long id and does not catch
     * exceptions.
     */
    public static CosmoElement getElementByIDRemoto(CosmoElement ch, long id_remoto){
        return wrapper.getElementByIDRemoto(ch, id_remoto);
    }

    /**
     * A throwaway instance is created with newInstance as the template, so cls needs an accessible
     * no-argument constructor; failure there or in the lookup returns null.
     */
    public static CosmoElement getElementByCid(Class<? extends CosmoElement> cls, long cid){
        CosmoElement ch;

        try {
            ch = wrapper.getElementByCid(cls.newInstance(), cid);
        } catch (Exception e) {
            ch = null;
        }

        return ch;
    }

    public static Cursor getCursorWhereOrderLimit(String where, String orderby, String table_name, int limit){
        return wrapper.getCursorWhereOrderLimit(where, orderby, table_name, limit);
    }

    /**
     * Records a pending operation as a Cache row: the element's table, its remote id as cid, its
     * local id and the current local time. It then calls Utils.isConnect with the activity. ch.id
     * must be non-null because it is unboxed with intValue.
     */
    public static void addOrDeleteElement(CosmoElement ch, Fragment fragment, Activity activity, String operation) {
        Cache cache = new Cache();
        cache.tipo_elemento = ch.table_name;
        cache.cid_elemento = ch.id_remoto;
        cache.id_elemento = ch.id.intValue();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        cache.data = dateFormat.format(new Date());
        cache.operazione = operation;
        Controller.setCache(cache);

        Utils.isConnect(activity);
    }

    public static String getDeviceToken(){
        return wrapper.getDeviceToken();
    }

    public static void setDeviceToken(String token){
        wrapper.updateDeviceToken(token);
    }

    // Builds the sync string from the pending cache entries, dropping the ones that can no longer be sent
    public static String svuotaCache(){
        // Each kept entry adds one line starting with "||op||". For example, an "ins" gives
        // "||ins||" followed by the element's sync representation, and a "del" with local id 7 and
        // cid 42 gives "||del||7||42".
        String result = "";
        for (Cache cache : getAllCache()){
            // The newline goes only between appended lines; an entry that is dropped adds nothing,
            // so the result never starts with a separator.
            String separatore = "";
            if(!result.isEmpty()){
                separatore = "\n";
            }
            if( cache.operazione != null && (cache.operazione.equals("ins") || cache.operazione.equals("upd"))){
                // The element is reloaded by its local id with a null template; a null result
                // means the row no longer exists, so its cache entry is deleted instead of sent.
                CosmoElement ch = Controller.wrapper.getElement((CosmoElement) null, cache.id_elemento);
                if(ch == null){
                    Controller.deleteElement(cache);
                }
                else{
                    result += separatore + "||" + cache.operazione + "||" + ch.getSyncRepresentation();
                }
            }
            else if(cache.operazione != null && cache.operazione.equals("del")){
                // A local id of 0 is treated as having nothing to delete remotely, so the entry is
                // removed and not sent.
                if(cache.id_elemento != 0){
                    result += separatore + "||" + cache.operazione + "||" + cache.id_elemento + "||" + cache.cid_elemento;
                }
                else{
                    Controller.deleteElement(cache);
                }
            }
            else{
                // Entries with a null or unrecognized operation are deleted as a side effect of
                // building the string.
                Controller.deleteElement(cache);
            }
        }

        return result;
    }

    public static CosmoElement getElement(CosmoElement ch, long id){
        return wrapper.getElement(ch, id);
    }

    public static ArrayList<Cache> getAllCache(){
        return wrapper.getCache();
    }

    public static boolean updateElement(CosmoElement ch){
        return wrapper.updateElement(ch);
    }

    /**
     * Cache rows go through the same insert-or-update path as any other CosmoElement.
     */
    public static void setCache(Cache cache){
        wrapper.insertOrUpdate(cache);
    }

    public static boolean deleteElement(CosmoElement ch){
        return wrapper.deleteElement(ch);
    }

    public static Cache getCacheByCidElement(long cid){
        return wrapper.getCacheByCidElement(cid);
    }
    public static Cache getCacheByIdElement(long id){
        return wrapper.getCacheByIdElement(id);
    }

    public static void deleteAllElements(){
        wrapper.deleteAllElements();
    }

    public static boolean removeElement(String where, String table_name, String... whereArgs){
        return wrapper.removeElement(where, table_name, whereArgs);
    }

    /**
     * Hands all arguments to the wrapper's LIKE query; the cursor returned must be closed by the
     * caller.
     */
    public static Cursor getCursorSearch(String term, String table, String column_to_show, String column_like, String column_group_by, String whereClause) {
        return wrapper.likeQuery(term, table, column_to_show, column_like, column_group_by, whereClause);
    }

    /**
     * Returns false when no active network exists, and true while a connection is either
     * established or still being set up.
     */
    public static boolean isOnline(Activity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    public static ArrayList<Categorie> getRootCategories(){
        return wrapper.getRootCategories();
    }

    public static ArrayList<Categorie> getChildCategories(int cid){
        return wrapper.getChildCategories(cid);
    }

    public static boolean haveChildCategories(int cid){
        return wrapper.hasChildCategories(cid);
    }

    public static ArrayList<Componibili> getCategoryComponibili(int cid){
        return wrapper.getCategoryComponibili(cid);
    }

    public static ArrayList<Prodotti> getCategoryProducts(int cid){

        return wrapper.getCategoryProducts(cid);
    }

    public static List<Prodotti> getNewProducts(){
         return wrapper.getNewProducts();
    }

    public static List<Prodotti> getIndexedProducts(String key){
        return wrapper.getIndexedProducts(key);
    }

    public static ArrayList<Prodotti> searchProducts(String query){
        return wrapper.searchProducts(query);
    }

    public static ArrayList<Componibili> searchComponible(String query){
        return wrapper.searchComponible(query);
    }

    public static ArrayList<Componibili> searchComponible(String[] searchTerms){
        return wrapper.searchComponible(searchTerms);
    }

  public static Prodotti getProduct(int cid){
        return wrapper.getProduct(cid);
    }

    public static ArrayList<Prodotti> getProductByCode(String code){
        return wrapper.getProductByCode(code);
    }

    public static List<ProdottiImmagini> getProductImages(int cid){
        return wrapper.getProductImages(cid);
    }

    public static List<ProdottiVideos> getProductVideos(int cid){
        return wrapper.getProductVideos(cid);
    }

    public static List<ProdottiFiles> getProductFiles(int cid){
        return wrapper.getProductFiles(cid);
    }

    public static List<ProdottiLinks> getProductLinks(int cid){
        return wrapper.getProductLinks(cid);
    }

    public static List<Varianti> getProductVariants(int cid){
        return wrapper.getProductVariants(cid);
    }

    public static Varianti getProductVariant(int cid){
        return wrapper.getProductVariant(cid);
    }

    public static List<ProdottiCarrelloLavagna> getProductsInWishList(){
        return wrapper.getProductsInWishList();
    }

    public static ProdottiCarrelloLavagna getProductInWishList(int id_prodotto, Integer id_variante){
        return wrapper.getProductInWishList(id_prodotto, id_variante);
    }

    public static List<ProdottiCarrelloLavagna> getProductsInCart(){
        return wrapper.getProductsInCart();
    }

    public static ProdottiCarrelloLavagna getProductInCart(int id_prodotto, Integer id_variante){
        return wrapper.getProductInCart(id_prodotto, id_variante);
    }

    public static ProdottiCarrelloLavagna getProductInRecharge(int id_prodotto, Integer id_variante){
        return wrapper.getProductInRecharge(id_prodotto, id_variante);
    }

    public static List<ProdottiCarrelloLavagna> getProductsInRecharge(){
        return wrapper.getProductsInRecharge();
    }

    public static List<ProdottiCarrelloLavagna> getRecharge(){
        return wrapper.getRecharge();
    }

    public static List<FattureDoc> getInvoices(){
        return wrapper.getInvoices();
    }

    public static FattureDoc getInvoice(int cid){
        return wrapper.getInvoice(cid);
    }

    public static List<Fatture> getTrackings(int cid){ return wrapper.getTrackings(cid); }

    public static List<Fatture> getTrackings(int cid,String rif_fattura){ return wrapper.getTrackings(cid,rif_fattura); }

    public static List<Fatture> getTrackingInvoices(String numero_fattura, String tipo_documento){
        return wrapper.getTrackingInvoices(numero_fattura, tipo_documento);
    }

    public static List<CategorieNews> getRootNewsCategories(){ return wrapper.getRootNewsCategories(); }

    public static boolean hasChildrenNewsCategories(int cid){ return wrapper.hasChildrenNewsCategories(cid); }

    public static boolean hasChildrenNews(int cid){ return wrapper.hasChildrenNews(cid); }

    public static boolean hasChildrenOnlyCategories(int cid){ return wrapper.hasChildrenOnlyCategories(cid); }

    public static List<CategorieNews> getChildrenNewsCategories(int cid){ return wrapper.getChildrenNewsCategories(cid); }

    public static List<News> getNews(){ return wrapper.getNews(); }

    public static List<News> getNewNews(){ return wrapper.getNewNews(); }

    public static List<News> getNewsByCategoryId(int cid){ return wrapper.getNewsByCategoryId(cid); }

    public static News getNews(int cid){ return wrapper.getNews(cid); }

    public static ArrayList<Banner> getBanners(){
        return wrapper.getBanners();
    }

    /**
     * Estimates the diagonal in inches as sqrt((width/xdpi)² + (height/ydpi)²). For example,
     * 1200×1920 at 240 dpi gives sqrt(25+64) ≈ 9.4, so it is a tablet; 1080×1920 at 440 dpi gives
     * about 5.0, so it is not.
     */
    public static boolean isTablet(Activity activity){
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        double countheight = ((float) metrics.heightPixels/ (float) metrics.ydpi)*((float) metrics.heightPixels/ (float) metrics.ydpi);
        double countwidth = ((float) metrics.widthPixels/ (float) metrics.xdpi)*((float) metrics.widthPixels/ (float) metrics.xdpi);

        double screenInches = Math.sqrt(countwidth+countheight);
        return screenInches >= 7;
    }

    public static ArrayList<Promozioni> getPromozioni(Prodotti prodotto) {
        return wrapper.getPromozioni(prodotto);
    }

    public static Componibili getComponible(Integer id_componibile) {
        return wrapper.getComponibleFromRemoteId(id_componibile);
    }

    public static Cursor getComponibili2ProdottiFromComponibileId(Integer id_componibile, String variante1, boolean group_by_variante2){
        return wrapper.getComponibili2ProdottiFromComponibileId(id_componibile,variante1, group_by_variante2);
    }

    public static Cursor getComponibili2ProdottiFromComponibileId(Integer id_componibile, String variante1){
        return wrapper.getComponibili2ProdottiFromComponibileId(id_componibile,variante1);
    }

    public static Componibili2Prodotti getComponibile2ProdottiFromVariante1AndVariante2(Integer id_componibile, String variante1, String variante2){ return wrapper.getComponibile2ProdottiFromVariante1AndVariante2(id_componibile,variante1, variante2);}

    public static ComponibiliVarianti getComponibileVariantiFromComponibleId(Integer id_componibile){return wrapper.getComponibileVariantiFromComponibleId(id_componibile);}

    public static ArrayList<String> getAllVariant2DistinctFromComponibleId(Integer id_componibile){return wrapper.getAllVariant2DistinctFromComponibleId(id_componibile);}

    public static ArrayList<OrdiniConfermati> getOrders(int clientId){
        return wrapper.getOrders(clientId);
    }

    /**
     * Same wrapper query as getInventoryProductOrders but with a null second argument instead of
     * "S".
     */
    public static ArrayList<ProdottiOrdiniConfermati> getReassortmentProductOrders(int orderId){
        return wrapper.getProductOrders(orderId, null);
    }

    public static ArrayList<ProdottiOrdiniConfermati> getInventoryProductOrders(int orderId){
        return wrapper.getProductOrders(orderId, "S");
    }

    public static ArrayList<PagCategorie> getAllPagCategorie(){
        return wrapper.getAllPagCategorie();
    }

    public static ArrayList<PagCategorie> getAllPagCategoriePiene(){
        return wrapper.getAllPagCategoriePiene();
    }

    public static PagPubblicazioni getPagPubblicazione(int id_pubblicazione){
        return wrapper.getPagPubblicazione(id_pubblicazione);
    }

    /**
     * Resolves the publication by cid and then applies the file-existence check of the other
     * overload.
     */
    public static boolean isPagPubblicazioneNew(Integer cidPubblicazione){
        PagPubblicazioni pagPubblicazione = getPagPubblicazione(cidPubblicazione);
        return isPagPubblicazioneNew(pagPubblicazione);
    }

    /**
     * Passes null as the second argument; getPrimaPagina passes "1" to the same wrapper query.
     */
    public static ArrayList<PagPagine> getPagPaginePubblicazione(Integer cidPubblicazione){
        return wrapper.getPagPaginePubblicazione(cidPubblicazione, null);
    }

    public static ArrayList<PagPagine> getPrimaPagina(int item_id) {
        return wrapper.getPagPaginePubblicazione(item_id, "1");
    }

    public static ArrayList<PagPubblicazioni> getAllPagPubblicazioni(String where){
        return wrapper.getAllPagPubblicazioni(where);
    }

    public static ArrayList<PagAree> getPageAreas(int pagina_id){
        return wrapper.getPagAree(pagina_id);
    }

    /**
     * Only publications that pass the visibility filter are used, and their "1"-filtered page
     * lists are concatenated in publication order.
     */
    public static ArrayList<PagPagine> getPrimePagineCategoria(){
        ArrayList<PagPubblicazioni> pubblicazioni = getAllPagPubblicazioniVisibili(null);
        ArrayList<PagPagine> primePagine = new ArrayList<>();

        for(PagPubblicazioni pubblicazione : pubblicazioni){
            primePagine.addAll(wrapper.getPagPaginePubblicazione(pubblicazione.id_remoto, "1"));
        }

        return primePagine;
    }

    public static ArrayList<PagAree2Elementi> getPageAreaElements(int area_id){
        return wrapper.getPageAreaElements(area_id);
    }

    // A publication is new when a page image or one of its documents is not yet stored locally
    public static boolean isPagPubblicazioneNew(PagPubblicazioni pagPubblicazioni) {
        // Returns as soon as the first missing file is found, checking each page's image before
        // that page's documents. The file name is the text after the last "/", so "img/p1.jpg"
        // becomes "p1.jpg", and a name with no slash is used whole, because lastIndexOf returns -1
        // and adding 1 gives index 0.
        ArrayList<PagPagine> paginePubblicazione = getPagPaginePubblicazione(pagPubblicazioni.id_remoto);

        for (PagPagine pagPagine : paginePubblicazione){
            Log.d("Contoller", "pagina");
            String bquadro_immagine = pagPagine.bquadro_immagine;
            String nomeImmagineCosmoPage = pagPagine.bquadro_immagine.substring(bquadro_immagine.lastIndexOf("/")+1);
            boolean esisteImmaginePagina = Util_immagini.checkifImageExists(nomeImmagineCosmoPage);

            if(!esisteImmaginePagina){
                return true;
            }

            // Documents are fetched for one page at a time by wrapping that page's remote id in a
            // single-element list.
            ArrayList<Integer> idPagine = new ArrayList<Integer>();
            idPagine.add(pagPagine.id_remoto);
            ArrayList<PagDocumenti> documenti = getPagDocumentPage(idPagine);

            for (PagDocumenti documento : documenti){
                Log.d("Contoller","Documento");
                String nomeDocumento = documento.bquadro_file;
                // Documents with a null or empty file name are skipped and never count as missing.
                if (nomeDocumento != null && !nomeDocumento.equals("")) {
                    nomeImmagineCosmoPage = documento.bquadro_file.substring(documento.bquadro_file.lastIndexOf("/") + 1);
                    // Document files are looked up in the private documenti directory, while page
                    // images are checked through Util_immagini.
                    File file = new File(getFolderDocumenti()+"/"+nomeImmagineCosmoPage);
                    if (file.exists() == false) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Gathers the page-to-document link rows for every given page id, then resolves all of them in
     * one getDocumentPag call; an empty id list passes an empty link list.
     */
    public static ArrayList<PagDocumenti> getPagDocumentPage(ArrayList<Integer> array_id_remoto_pagine){
        ArrayList<PagPagine2Documenti> collegamenti = new ArrayList<>();
        for (int i = 0; i < array_id_remoto_pagine.size(); i++) {
            collegamenti.addAll(wrapper.getPagPagine2Documenti_unaPagina(array_id_remoto_pagine.get(i)));
        }
        return wrapper.getDocumentPag(collegamenti);
    }

    public static File getFolderPagine() {
        return context.getDir(NOME_CARTELLA_PAGINE, Context.MODE_PRIVATE);
    }

    public static File getFolderDocumenti() {
        return context.getDir(NOME_CARTELLA_DOCUMENTI, Context.MODE_PRIVATE);
    }

    /**
     * A user without client login sees only publications flagged as public; a logged-in client
     * gets the always-true "1=1". A caller filter such as "x=2" becomes "x=2 AND <filter>", and an
     * empty string is treated like null.
     */
    public static ArrayList<PagPubblicazioni> getAllPagPubblicazioniVisibili(String where) {
        String filtro = "";
        if(! getConfig().loginOkCliente()){
            filtro = PagPubblicazioni.VISIBILE_CLIENTI_PUBBLICO + " = 1";
        }
        else{
            filtro = "1=1";
        }

        if(where != null && !TextUtils.isEmpty(where)){
            where += " AND " + filtro;
        }
        else{
            where = filtro;
        }
        return getAllPagPubblicazioni(where);
    }

    /**
     * Unlike getPrimePagineCategoria, it applies no visibility filter and keeps a first page only
     * when its image is missing locally.
     */
    public static ArrayList<CosmoElement> getPrimePagine() {
        ArrayList<PagPubblicazioni> pubblicazioni = getAllPagPubblicazioni(null);
        ArrayList<CosmoElement> primePagine = new ArrayList<>();

        for(PagPubblicazioni pubblicazione : pubblicazioni) {
            System.out.println("pubblicazione: " + pubblicazione.bquadro_nome);
            ArrayList<PagPagine> pagine = getPagPaginePubblicazione(pubblicazione.id_remoto);
            // only the first page of each publication is checked
            for (PagPagine pagina : pagine) {
                String bquadro_immagine = pagina.bquadro_immagine;
                String nomeImmagineCosmoPage = bquadro_immagine.substring(bquadro_immagine.lastIndexOf("/") + 1);
                System.out.println("pagina: " + pagina.bquadro_immagine);
                boolean esisteImmaginePagina = Util_immagini.checkifImageExists(nomeImmagineCosmoPage);
                if (! esisteImmaginePagina) {
                    System.out.println("non esiste");
                    primePagine.add(pagina);
                }
                break;
            }
        }

        return primePagine;
    }

    public static ArrayList<Impianti> getPlants(){
        return wrapper.getPlants();
    }

    public static ArrayList<Impianti> getPlantsInStock(){
        return wrapper.getPlantsInStock();
    }

    /**
     * The filter string goes straight to the wrapper; the overload without it uses the wrapper's
     * own default query.
     */
    public static ArrayList<Impianti> getPlantsInStock(String filter){
        return wrapper.getPlantsInStock(filter);
    }

    public static Impianti getPlantFromRemoteId(int id) {
        return wrapper.getPlantFromRemoteId(id);
    }

    public static Impianti getPlantFromQr(String qr){ return wrapper.getPlantFromQr(qr);}

    public static ArrayList<Prodotti> getProductsWithRechargePoints(){ return wrapper.getProductsWithRechargePoints();}

    public static List<Prodotti> getProductsForTeeth(){
        return wrapper.getProductsForTeeth();
    }

    public static List<Denti> getTeeth(Integer remoteId){
        return wrapper.getTeeth(remoteId);
    }

    public static Denti getTooth(int cid){
        return wrapper.getTooth(cid);
    }

    /**
     * Same lookup shape as getProductInWishList, keyed by product id and an optional variant id.
     */
    public static ProdottiCarrelloLavagna getDenteInWishList(int id_prodotto, Integer id_variante){
        return wrapper.getDenteInWishList(id_prodotto, id_variante);
    }

    public static ProdottiCarrelloLavagna getDenteInCart(int id_prodotto, Integer id_variante){
        return wrapper.getDenteInCart(id_prodotto, id_variante);
    }

}
