/*
 * Background worker that reads the downloaded sync file, writes its records to the database in
 * batches, then downloads first-page images and saves the sync time. doWork buffers the whole file
 * first: the first line holds the sync timestamp or a "***" error message, and the rest are
 * records. Parsed elements collect in three lists by operation, and commit() writes them through
 * the Interpreter and clears them. The lists and the syncIndex/syncIndexScrittura counters are
 * state shared by the loop and commit. Each return clears the application's sync-running flag.
 */
package it.ixvavo.bquadroapp.sync;

import static it.ixvavo.bquadroapp.sync.SyncWorkManagerUtils.PARSING_KEY_PROGRESS_DESCRIPTION;
import static it.ixvavo.bquadroapp.sync.SyncWorkManagerUtils.PARSING_KEY_PROGRESS_PERCENTAGE;
import static it.ixvavo.bquadroapp.sync.SyncWorkManagerUtils.PROGRESS_VALUE_ENDED;
import static it.ixvavo.bquadroapp.sync.SyncWorkManagerUtils.PROGRESS_VALUE_STARTED;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.model.CosmoElement;
import it.ixvavo.bquadroapp.model.Utenti;
import it.ixvavo.bquadroapp.model.paginae.PagPagine;
import it.ixvavo.bquadroapp.paginae.Util_immagini;
import it.ixvavo.bquadroapp.util.Utils;

import java.io.InputStream;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SyncParsingDataWorker extends Worker {
	private static final String TAG = "SyncParsingDataWorker";


	private final Context mContext;

	private final String filename;
	Interpreter interpreter;

	private final static String format = "yyyy-MM-dd HH:mm:ss";
	/**
	 * Pending count that forces a commit; since commit resets syncIndexScrittura, the 5000th
	 * element since the last commit triggers a write.
	 */
	private static final int soglia_scrittura = 5000;
	private final SimpleDateFormat formatter = new SimpleDateFormat
			(format, Locale.ITALY);

	ArrayList<CosmoElement> insertElements;
	ArrayList<CosmoElement> updateElements;
	ArrayList<CosmoElement> deleteElements;

	private final InsertCommand CMD_INSERT = new InsertCommand();
	private final UpdateCommand CMD_UPDATE = new UpdateCommand();
	private final DeleteCommand CMD_DELETE = new DeleteCommand();


	Boolean noAgg = false;//verifica se ci sono stati aggiornamenti
	/**
	 * syncIndex counts non-null parsed elements and syncIndexScrittura is its value at the last
	 * commit, so their difference is how many elements are waiting to be written.
	 */
	int syncIndex = 0;
	int syncIndexScrittura = 0;
	String resultString = "";

	private int tot = 0;
	private int count = 0;

	private PackageInfo pInfo = null;

	public SyncParsingDataWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
		super(context, workerParams);
		mContext = context;

		filename = mContext.getApplicationContext().getFilesDir().toString() + "/importSync.txt";
		setProgressAsync(new Data.Builder().putString(PARSING_KEY_PROGRESS_DESCRIPTION, PROGRESS_VALUE_STARTED).build());

		try {
			pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	@NonNull
	@Override

	public Result doWork() {

		Date date = null;
		int cambiato_cliente = 0;
		try {

			FileHandler fileHandler = new FileHandler();

			fileHandler.openFile(filename, FileHandler.READ);

			// The header line decides the outcome: missing means an empty file, and a "***" prefix
			// means an error message in place of data. Both fail without touching the database.
			String str0 = fileHandler.getLine();
			if (str0 == null){
				resultString = "";
				fileHandler.closeFile();
				Utils.getCosmoApplication(getApplicationContext()).setSyncRunning(false);
				return Result.failure();
			}
			else if (str0.startsWith("***")) {
				resultString = str0.substring(3);
				fileHandler.closeFile();
				Utils.getCosmoApplication(getApplicationContext()).setSyncRunning(false);
				return Result.failure();
			}

			interpreter = new Interpreter(Controller.wrapper);
			SyncParser ctrlSync = new SyncParser(Controller.wrapper);

			// Header fields are split on "||" and only the first, the timestamp, is used; a bad
			// timestamp closes the file and is rethrown so the outer catch reports failure.
			String obj[] = str0.split("\\|\\|");
			if (obj.length >= 1) {
				try {
					date = formatter.parse(obj[0]);
				} catch (ParseException pe) {
					fileHandler.closeFile();
					throw pe;
				}
			}

			String str = fileHandler.getLine();

			// All record lines are buffered first so the total is known for progress and the next
			// line's type can be looked up ahead.
			List<String> arrayListStr = new ArrayList<>();
			while(str!=null) {
				++tot;
				arrayListStr.add(str);
				str = fileHandler.getLine();
			}

			tot = arrayListStr.size();

			if (tot == 0)
				noAgg = true;

			fileHandler.closeFile();

			insertElements = new ArrayList<CosmoElement>();
			updateElements = new ArrayList<CosmoElement>();
			deleteElements = new ArrayList<CosmoElement>();

			int index = 0;

			for (String s : arrayListStr) {
				CosmoElement CE = ctrlSync.parse(s, mContext);

				if (CE != null) {
					// A Utenti record marks a client change when its client id is above zero and
					// differs from the current user's, e.g. stored 12 and incoming 15; an incoming
					// null or 0 never counts. A change skips the image download.
					if(CE instanceof Utenti)
					{
						Utenti ut1 = Controller.findUser();
						if(ut1!=null) {
							int ut1_cliente = (ut1.bquadro_id_clienti == null)?0:ut1.bquadro_id_clienti;

							int ut2_cliente = (((Utenti)CE).bquadro_id_clienti == null)?0:((Utenti)CE).bquadro_id_clienti;

							if (ut2_cliente > 0 && ut1_cliente != ut2_cliente) {
								System.out.println("CAMBIATO CLIENTE: " + ut1_cliente + " " + ut2_cliente);
								cambiato_cliente = 1;
							}
						}
					}
					if (CE.operation == CosmoElement.OPERATION_INS)
						insertElements.add(CE);
					else if (CE.operation == CosmoElement.OPERATION_UPD)
						updateElements.add(CE);
					else if (CE.operation == CosmoElement.OPERATION_DEL)
						deleteElements.add(CE);

					// scrive ogni soglia_scrittura elementi dall'ultimo commit, alla fine o al cambio di tipo
					if ((++syncIndex - syncIndexScrittura) % soglia_scrittura == 0 || tot <= syncIndex) {
						commit();
					} else {
						// Below the threshold, the batch is still written when the next line's
						// type differs from this element's class, so each commit holds consecutive
						// records of one type; the last line has no successor and relies on the
						// tot check.
						if(index < arrayListStr.size()-1) {
							String str1 = ctrlSync.getTipoClass(arrayListStr.get(index + 1));
							if (!str1.equals(CE.getClass().getSimpleName())) {
								System.out.println(str1);
								commit();
							}
						}
					}
				} else {
					// A line that parses to null writes whatever is pending, so the elements
					// before and after it go in separate batches.
					commit();
				}

				++count;

				// Progress is posted on the first record, every 1000th and the last; e.g. tot 2500
				// gives 0, 40, 80 and 100 percent.
				if (count == 1 || count % 1000 == 0 ||
						count == tot) {
					int progValue = count * 100 / tot;

					setProgressAsync(new Data.Builder().
							putInt(PARSING_KEY_PROGRESS_PERCENTAGE, progValue).build());

				}
				index++;
			}
		} catch(Exception ex)
		{
			// Batches committed before the error stay written, while pending elements are dropped
			// and no sync time is saved.
			Log.e(TAG,"errore "+ex.getMessage());
			ex.printStackTrace();

			Utils.getCosmoApplication(getApplicationContext()).setSyncRunning(false);
			return Result.failure();
		}

		setProgressAsync(new Data.Builder().putString(PARSING_KEY_PROGRESS_DESCRIPTION, PROGRESS_VALUE_ENDED).build());

		commit();

		//scarica le immagini delle prime pagine
		//solo se non è stato cambiato il cliente
		if(cambiato_cliente == 0) {
			// Each first page's image is fetched from its URL and saved under the URL's last path
			// segment unless that file already exists; a failed image is printed and the rest
			// continue.
			ArrayList<CosmoElement> arrayPagine = Controller.getPrimePagine();
			ArrayList<PagPagine> arrayList = new ArrayList<PagPagine>();
			for (CosmoElement pagine : arrayPagine) {
				PagPagine paginaC = (PagPagine) pagine;
				arrayList.add(paginaC);
			}
			for (PagPagine pagina : arrayList) {
				String strImageUrl = pagina.bquadro_immagine;
				try {

					URL myFileUrl =new URL(strImageUrl);
					String filename = strImageUrl.substring(strImageUrl.lastIndexOf("/") + 1);
					InputStream is = myFileUrl.openConnection().getInputStream();
					Bitmap bitmap = BitmapFactory.decodeStream(is);
					is.close();
					if(!Util_immagini.checkifImageExists(filename)) {
						Util_immagini.saveImage(bitmap, filename, mContext);
					}
					++count;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}

		if(date != null) {
			Controller.saveConfLastSync(formatter.format(date));
			Controller.saveConfPreviousVersion(pInfo.versionName);
		}

		Utils.getCosmoApplication(getApplicationContext()).setSyncRunning(false);
		return Result.success();
	}


	/**
	 * Writes pending batches in insert, update, delete order, one group call each with apply set,
	 * then empties the lists and records syncIndex so the threshold count restarts.
	 */
	protected void commit() {

		System.out.println("commit");

		if (!insertElements.isEmpty())
			interpreter.executeCommandGruppo(CMD_INSERT, true, insertElements);

		if (!updateElements.isEmpty())
			interpreter.executeCommandGruppo(CMD_UPDATE, true, updateElements);

		if (!deleteElements.isEmpty())
			interpreter.executeCommandGruppo(CMD_DELETE, true, deleteElements);

		insertElements.clear();
		updateElements.clear();
		deleteElements.clear();
		syncIndexScrittura = syncIndex;


		System.out.println("fine commit");
	}

}
