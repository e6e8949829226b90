/*
 * Provides line-oriented text file access behind IFileHandler. openFile creates the file if it is
 * missing, then opens a reader for READ or a writer for any other mode. getLine and appendLine use
 * that reader or writer, and closeFile releases whichever one is open.
 */
package it.ixvavo.bquadroapp.sync;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

public class FileHandler implements IFileHandler {

	public static final int READ = 0;

	BufferedReader reader;

	BufferedWriter writer;

	@Override
	public void openFile(String path, int mode) throws Exception {
		File file = new File(path);
		if (!file.exists())
			file.createNewFile();

		if (mode == READ) {
			reader = new BufferedReader(new FileReader(file));
		} else {
			// FileWriter without the append flag truncates the file, so opening for writing
			// discards its previous content.
			writer = new BufferedWriter(new FileWriter(file));
		}
	}

	@Override
	public String getLine() throws Exception {
		return reader.readLine();
	}

	@Override
	public void closeFile() throws Exception {

		if (reader != null) {
			reader.close();
			reader = null;
		}

		if (writer != null) {
			writer.close();
			writer = null;
		}

	}

	@Override
	public void appendLine(String line) throws Exception {
		writer.append(line + "\n");
	}

}
