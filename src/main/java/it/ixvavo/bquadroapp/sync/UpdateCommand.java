package it.ixvavo.bquadroapp.sync;

import it.ixvavo.bquadroapp.db.SyncWrapper;
import it.ixvavo.bquadroapp.model.CosmoElement;

import java.util.ArrayList;

/**
 * Sends a batch of parsed updates to the database in one call and passes the apply flag through
 * unchanged.
 */
class UpdateCommand extends Command {

	public UpdateCommand() {}

	@Override
	public void executeGruppo(SyncWrapper db, boolean apply, ArrayList<CosmoElement> collElement) {

		db.updateElementGruppo(apply, collElement);

	}
}
