/*
 * Runs a Command against the SyncWrapper given at construction, so callers choose insert or delete
 * by passing the matching command.
 */
package it.ixvavo.bquadroapp.sync;

import it.ixvavo.bquadroapp.db.SyncWrapper;
import it.ixvavo.bquadroapp.model.CosmoElement;

import java.util.ArrayList;

class Interpreter implements IInterpreter {

	private SyncWrapper wrapper;

	public Interpreter(SyncWrapper wrapper) {
		this.wrapper = wrapper;
	}

	public void executeCommandGruppo(Command command, boolean apply, ArrayList<CosmoElement> elements) {
		// A null command is ignored.
		if (command == null)
			return;

		command.executeGruppo(wrapper, apply, elements);
	}
}
