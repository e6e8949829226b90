/*
 * Base for sync commands; each subclass forwards a batch of elements to one SyncWrapper operation.
 */
package it.ixvavo.bquadroapp.sync;

import it.ixvavo.bquadroapp.db.SyncWrapper;
import it.ixvavo.bquadroapp.model.CosmoElement;

import java.util.ArrayList;

public abstract class Command {

	public abstract void executeGruppo(SyncWrapper wrapper, boolean apply, ArrayList<CosmoElement> elements);
}
