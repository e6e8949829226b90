/*
 * Contract for line-by-line file access: open in a mode, read or append lines, then close.
 */
package it.ixvavo.bquadroapp.sync;

public interface IFileHandler {

	public void openFile(String path, int mode) throws Exception;

	public String getLine() throws Exception;

	public void closeFile() throws Exception;

	public void appendLine(String line) throws Exception;
}
