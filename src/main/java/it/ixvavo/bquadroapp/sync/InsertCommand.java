/*
 * Command that forwards the apply flag and a batch of elements to the group insert of SyncWrapper.
 */
package it.ixvavo.bquadroapp.sync;

import it.ixvavo.bquadroapp.db.SyncWrapper;
import it.ixvavo.bquadroapp.model.CosmoElement;

import java.util.ArrayList;

class InsertCommand extends Command {

	@Override
	public void executeGruppo(SyncWrapper wrapper, boolean apply, ArrayList<CosmoElement> elements) {
		wrapper.insertElementGruppo(apply, elements);
	}

}
