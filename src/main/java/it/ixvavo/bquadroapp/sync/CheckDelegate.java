/*
 * Receives the outcome of Check: sync needed and started, sync not needed, or check failed.
 */
package it.ixvavo.bquadroapp.sync;

public interface CheckDelegate {

	void onSyncNeeded();

	void onSyncNotNeeded();

	void onCheckFailed();

}
