package it.ixvavo.bquadroapp.db;

import it.ixvavo.bquadroapp.model.CosmoElement;

import java.util.ArrayList;

/**
 * With this interface the sync can communicate with different UI to pass
 * messages regarding the sync
 * 
 */

public interface SyncWrapper {
	/**
	 * Inform the UI that a series of elements where inserted
	 */
	public void insertElementGruppo(boolean apply, ArrayList<CosmoElement> elements);
	
	/**
	 * Inform the UI that a series of elements where updated
	 */
	public void updateElementGruppo(boolean apply, ArrayList<CosmoElement> elements);
	
	/**
	 *  Inform the UI that a series of elements where deleted
	 */
	public void deleteElementGruppo(boolean apply, ArrayList<CosmoElement> elements);

}
