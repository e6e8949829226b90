/*
 * Queues local insert, update and delete operations on elements as Cache rows and pushes them to
 * the sync server. insertElement, updateElement and deleteElement save a Cache row and, when
 * asked, call doSync, which runs SyncOutTask in the background. The task reads Cache rows in id
 * order, builds a request with one line per row, posts it with the configured credentials and
 * interprets the reply. responseReceived copies server-assigned remote ids onto local elements and
 * then drops the sent Cache rows. An empty result string means success and is reported to the
 * Delegate together with the caller's type, while a progress HUD is shown during the task.
 */
package it.ixvavo.bquadroapp.sync;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.util.Log;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.model.Cache;
import it.ixvavo.bquadroapp.model.Config;
import it.ixvavo.bquadroapp.model.CosmoElement;
import it.ixvavo.bquadroapp.util.SafeAsyncTask;
import it.ixvavo.bquadroapp.util.Utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;

public class SyncOut extends Dialog {

	public final String TAG = "SyncOut";
	
	/**
	 * These values are only stored and echoed back to the Delegate callbacks; nothing in this
	 * class branches on them.
	 */
	public static final int TYPE_ADD_TO_WISH_LIST = 0;
	public static final int TYPE_ADD_TO_SHOP_LIST = 1;
	public static final int TYPE_ADD_TO_RECHARGE_LIST = 2;
	public static final int TYPE_UPDATE_SHOP_LIST = 3;
	public static final int TYPE_UPDATE_WISH_LIST = 4;
	public static final int TYPE_UPDATE_RECHARGE_LIST = 5;
	
	public static final String format = "yyyy-MM-dd HH:mm:ss";
	SimpleDateFormat formatterServer = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");
	public static final String format2 = "yyyy-MM-dd HH:mm:ss";
	/**
	 * Stamps the data field of each queued Cache row with the device's local time in this pattern.
	 */
	SimpleDateFormat formatter = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");
	String deviceID = null;
	Activity parent;
	ProgressHUD mProgressHUD;
	int type;
	private Delegate delegate;
	Config config;
	// Last Cache row read for sending: rows queued while the request is out stay for the next send
	int lastCacheId;
	
	/**
	 * Called on completion: onOkResponse when the task result is empty, onKoResponse with the
	 * message otherwise.
	 */
	public interface Delegate {
		void onOkResponse(int type);
		void onKoResponse(String message, int type);
	}
	
	/**
	 * The dialog cannot be dismissed by the user. Config is fetched once here, and its email and
	 * password are what later requests send.
	 */
	public SyncOut(Activity parent, int type, Delegate d) {
		super(parent);
		setCancelable(false);
		this.type = type;
		this.parent = parent;		
		this.delegate = d;		
		this.config = Controller.getConfig();
	}


    /**
     * Always saves an 'ins' row, even if rows for the element are already pending; s.id must be
     * non-null or intValue throws.
     */
    public  void insertElement(CosmoElement s,Boolean sync) {

    	
    	Cache c = new Cache();
    	c.operazione = "ins";
    	// getName gives the bare class name while update and delete use toString ("class " +
    	// name); the sender strips "class ", so both forms resolve.
    	c.tipo_elemento = s.getClass().getName();
    	c.cid_elemento = s.id_remoto;
		c.id_elemento = s.id.intValue();
		c.data = formatter.format(new Date());    
		
		Controller.save(c);
		
		if(sync)
			doSync();
    	
    }   

    /**
     * An 'upd' row is saved only when no Cache row for the element is pending, looked up by remote
     * id and then by local id. The sender loads the element's current fields at send time, so a
     * pending row already carries the update.
     */
    public  void updateElement(CosmoElement s,Boolean sync) {
    	
    	Boolean semplice = true;
    	
    	Cache c = new Cache();
    	c.operazione = "upd";
    	c.tipo_elemento = s.getClass().toString();
    	
    	if (s.id_remoto != null && s.id_remoto > 0) {
    		if (Controller.getCacheByCidElement(s.id_remoto) != null) {
    			semplice = false;
    		}
    		else if (s.id != null && s.id > 0 && Controller.getCacheByIdElement(s.id) != null) {
    			semplice = false;
    		}
    	}
    	else if (s.id != null && s.id > 0) {
    		if (Controller.getCacheByIdElement(s.id) != null) {
    			semplice = false;
    		}
    	}
    	
    	
    	c.cid_elemento = s.id_remoto;
		c.id_elemento = s.id.intValue();
		c.data = formatter.format(new Date());    
		
		if (semplice)
			Controller.save(c);
	
		if(sync)
			doSync();
    	
    }
    
    /**
     * Drops at most one pending row for the element (by remote id, else by local id), then always
     * queues a 'del' row, so an unsent 'ins' is replaced by the delete.
     */
    public  void deleteElement(CosmoElement s,Boolean sync) {

    	
    	Cache c = new Cache();
    	c.operazione = "del";
    	c.tipo_elemento = s.getClass().toString();
    	c.cid_elemento = s.id_remoto;
		c.id_elemento = s.id.intValue();
		c.data = formatter.format(new Date());
		
		if (s.id_remoto != null && s.id_remoto > 0) {
			Cache temp = Controller.getCacheByCidElement(s.id_remoto);    	
	    	if (temp != null) {
	    		Controller.deleteElement(temp);		
	    	}
	    	else {
	    		if (s.id != null && s.id > 0) {
	    			temp = Controller.getCacheByIdElement(s.id);
		    		if (temp != null)
		    			Controller.deleteElement(temp);
	    		}
	    	}
		}
		else {
			if (s.id != null && s.id > 0) {
				Cache temp = Controller.getCacheByIdElement(s.id);
		    	if (temp != null) {
		    		Controller.deleteElement(temp);		
		    	}
			}
		}		
    		
    	Controller.save(c);
    	
    	if(sync)
			doSync();    	
    }
	/**
	 * Returns immediately; the outcome reaches the Delegate through the task's onCompletion.
	 */
	public void doSync() {

		SyncOutTask task = new SyncOutTask(this.parent);
		task.execute();
	}

	private void onOkResponse(){
		// Range delete: if lastCacheId is 12, rows 1 to 12 go, whether or not the server listed
		// each one.
		Controller.removeElement(Cache.TABLE_ID + " <= ?",  new Cache().table_name, String.valueOf(lastCacheId));
	}

	private String onKoResponse(String message) {
		return String.format("Impossibile sincronizzare. Il server ha restituito il seguente messaggio: %s",message);
	}
	
	/**
	 * Wipes all local data; the non-empty message makes the Delegate get onKoResponse.
	 */
	private String onValidateFail() {
		Controller.deleteAllElements();
		return "Il tuo account non è più valido. Tutti i dati saranno cancellati";
	}

	/**
	 * The reply uses the literal two-character separator "/n" added by inputStreamToString. Each
	 * line is "localId||Type||remoteId". For "15||Appuntamento||902/n", class Appuntamenti gets
	 * remote id 902 on local element 15 if no element holds 902, then the Cache row for cid 902,
	 * or else for id 15, is deleted.
	 */
	private String responseReceived(String response) {
		
		// These whole-body matches only occur for single-line replies.
		if(response.equals("deleted/n")||response.equals("pswfail/n"))
			return onValidateFail();
		
		String[] result_array = null;
		try {
		
			result_array = response.split("/n");
			// Length 0 only when the reply is nothing but separators, such as "/n". Success is
			// then reported without clearing Cache.
			if (result_array.length <= 0) {
				return "";
			}
			 
			for (String riga : result_array) {
				
				String[] temp = riga.split("\\|\\|");
				if (temp.length >= 3) {
					
					String tipo = temp[1];
		    		// These parses sit outside the inner try, so a non-numeric id aborts the whole
		    		// reply via the outer catch and leaves Cache untouched.
		    		Integer id_locale = Integer.parseInt(temp[0]);
		    		Integer id_remoto = Integer.parseInt(temp[2]);
		    		
					try {

						Class classType; 
						
						String pkg = Controller.PACKAGE_MODEL;
						
						// The server's name differs from the local model class name for this one
						// type.
						if(tipo.equals("Appuntamento"))
							tipo = "Appuntamenti";
						
						classType = Class.forName(pkg + tipo);

					    // The remote id is assigned only when no element of this class already
					    // holds it.
					    if ( Controller.getElementByCid(classType, id_remoto) == null )
					    {
					    	CosmoElement el = Controller.getElement((CosmoElement)classType.newInstance(), id_locale.intValue());
					    	if (el != null) el.id_remoto = id_remoto;
					    	Controller.save(el);
					    	
					    }
					    	
					    Cache c = Controller.getCacheByCidElement(id_remoto);
					    if (c == null) {
					    	c = Controller.getCacheByIdElement(id_locale);
					    	if (c != null) {
					    		Controller.deleteElement(c);
					    	}
					    }
					    else {
					    	Controller.deleteElement(c);
					    }
					}
					catch (Exception ex) {
						ex.printStackTrace();
					}			      		
				}
			}
		
			// Reaching here empties the Cache rows that were sent, including those the server did
			// not list in its reply.
			onOkResponse();
			
			return "";
			
		} catch (Exception ex) {
			return "Impossibile sincronizzare. C'è stato il seguente errore: " + ex.toString();
		}	
	}
	
	private class SyncOutTask extends SafeAsyncTask<Void, String, String> {

		public SyncOutTask(Activity ctx) {
			super(ctx);
		}

		@Override
		protected String doInBackground(Void... params) {
			
			// Offline returns "", which the Delegate sees as success although nothing was sent and
			// Cache is unchanged.
			Boolean result = Controller.isOnline(parent);
			if (!result) {
				return "";
			}
			
			String request = "";
			
			// Ascending order leaves lastCacheId at the highest id read, which is the bound
			// onOkResponse deletes up to.
			Cursor c = Controller.getCursorWhereOrder( null, Cache.TABLE_ID + " ASC" , "Cache" );
			if (c.getCount() == 0) {
				c.close();
				return "";
			}
			c.moveToFirst();
			while(!c.isAfterLast()) {
				// This is set for every row, including rows removed below without being sent.
				lastCacheId = c.getInt(c.getColumnIndex(Cache.TABLE_ID));
				if (c.getString(c.getColumnIndex(Cache.TABLE_OPERAZIONE)).equals("ins") ||
						c.getString(c.getColumnIndex(Cache.TABLE_OPERAZIONE)).equals("upd")) {
				
					CosmoElement e = null;
					try {
						e = (CosmoElement) Controller.getElement((CosmoElement)Class.forName(c.getString(c.getColumnIndex(Cache.TABLE_TIPO_ELEMENTO)).replace("class ", ""))
								.newInstance(), c.getInt(c.getColumnIndex(Cache.TABLE_ID_ELEMENTO)));
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					if (e != null)
						try {
							// The line has the form "Type||op||cid||id||representation" and ends
							// with a real newline, unlike the "/n" separator in replies.
							request += c.getString(c.getColumnIndex(Cache.TABLE_TIPO_ELEMENTO)).replace("class ", "").replace(Controller.PACKAGE_MODEL, "") + "||" +
									c.getString(c.getColumnIndex(Cache.TABLE_OPERAZIONE)) + "||" +
						            c.getInt(c.getColumnIndex(Cache.TABLE_CID_ELEMENTO)) + "||" +
									c.getInt(c.getColumnIndex(Cache.TABLE_ID_ELEMENTO)) + "||" + 
									e.getSyncRepresentation() + "\n";

						}
						catch (Exception ex) {
							ex.printStackTrace();
							c.close();
							return onKoResponse(ex.toString());
						}
					else {
						// The element no longer exists locally, so its row is discarded unsent.
						Controller.removeElement(Cache.TABLE_ID + " = " + c.getInt(c.getColumnIndex(Cache.TABLE_ID)), "Cache");
					}
					
				} 
				else if (c.getString(c.getColumnIndex(Cache.TABLE_OPERAZIONE)).equals("del")) {
					// A delete whose local id reads 0 is dropped without being sent.
					if (c.getInt(c.getColumnIndex(Cache.TABLE_ID_ELEMENTO)) != 0) {
						request += c.getString(c.getColumnIndex(Cache.TABLE_TIPO_ELEMENTO)).replace("class ", "").replace(Controller.PACKAGE_MODEL, "") + "||" +
								c.getString(c.getColumnIndex(Cache.TABLE_OPERAZIONE)) + "||" +
					            c.getInt(c.getColumnIndex(Cache.TABLE_CID_ELEMENTO)) + "||" +
								c.getInt(c.getColumnIndex(Cache.TABLE_ID_ELEMENTO)) + "\n";
					}
					else {
						Controller.removeElement(Cache.TABLE_ID + " = " + c.getInt(c.getColumnIndex(Cache.TABLE_ID)), "Cache");
					}
				}
				else {
					Controller.removeElement(Cache.TABLE_ID + " = " + c.getInt(c.getColumnIndex(Cache.TABLE_ID)), "Cache");
				}
				c.moveToNext();
			}
			c.close();
			
			// If every row was discarded, the request is empty and a non-empty error string is
			// returned.
			if (request == null || request.equals("")) {
				return parent.getResources().getString(R.string.errore_invio_dati_label);
			}
			
			// invio richiesta 
			String response = "";
			try {
				
				/*controlliamo versione dell'app*/
				PackageInfo pInfo = null;
				
				pInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
				
				
				// The payload is posted as a UTF-8 form with username, password, element, version,
				// platform and source fields.
				List nameValuePairs = new ArrayList(2);
				nameValuePairs.add(new BasicNameValuePair("username", ""
						+ config.email));
				nameValuePairs.add(new BasicNameValuePair("password", ""
						+ config.password));
				
				nameValuePairs.add(new BasicNameValuePair("element", "" + request));
				nameValuePairs.add(new BasicNameValuePair("version", "" + pInfo.versionName));
				nameValuePairs.add(new BasicNameValuePair("platform", "android"));
			
				nameValuePairs.add(new BasicNameValuePair("source", Utils.APP_NAME));
				
				HttpClient httpclient = new DefaultHttpClient();
				HttpPost httppost = new HttpPost("https://sync.example/clapp/syncout");
				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));

				httppost.addHeader(new BasicHeader("Content-Type", "application/x-www-form-urlencoded"));
			
				HttpResponse httpResponse = httpclient.execute(httppost);
				response = inputStreamToString(httpResponse.getEntity().getContent());


			} catch (Exception e) {
				Log.v(TAG, "errore in get: " + e.getMessage() + ", " + e.toString());
				return onKoResponse(e.toString());
			}
			
			if(response.equals("ko/n"))
				return onKoResponse(response);
			else{
				if(response.equals("validatefail/n"))
					return onValidateFail();
				else
					return responseReceived(response);
			}
		
		}

		@Override
		protected void onPreExecute() {
			showCaricamento();
		}

		@Override
		protected void onProgressUpdate(String... values) {
			super.onProgressUpdate(values);
		}

		/**
		 * Only hides the HUD; the Delegate gets no callback on cancel.
		 */
		@Override
		protected void onCancelled() {
			hideCaricamento();
		}

		@Override
		protected void onCompletion(String result) {
			if (!result.equals("")) {
				delegate.onKoResponse(result, type);
			}
			else {	
				delegate.onOkResponse(type);
			}
			hideCaricamento();
		}
	}
	
	private void showCaricamento() {
		mProgressHUD = ProgressHUD.show(parent, "Wait a moment..", true, false, null);
	}

	private void hideCaricamento() {
		if(mProgressHUD != null)
			mProgressHUD.cancel();

	}


	/** InputStream to string function */
	private static String inputStreamToString(InputStream is)
			throws IOException {
		String line = "";
		StringBuilder total = new StringBuilder();

		// Wrap a BufferedReader around the InputStream
		BufferedReader rd = new BufferedReader(new InputStreamReader(is));

		// Read response until the end
		while ((line = rd.readLine()) != null) {
			// Lines are rejoined with the literal "/n", which is why replies are compared against
			// strings such as "ko/n".
			total.append(line + "/n");
		}
		// Return full string
		return total.toString();
	}

}
