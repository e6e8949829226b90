/*
 * Wraps a server reply string and classifies it into a result_type value by exact, case-sensitive
 * comparison.
 */
package it.ixvavo.bquadroapp.sync;

public class CheckResponse {

	private enum result_type {

		DELETED,
		
		PWDFAIL,

		UPDATEOK,

		UPDATENO,

		UNDEFINED,

		OK

	};

	public String result_string;

	public result_type result;

	public CheckResponse(String result) {
		this.result_string = result;
		// Any text other than the five known replies maps to UNDEFINED, including a known reply
		// with surrounding whitespace; a null argument throws.
		if (result.equals("deleted"))
			this.result = result_type.DELETED;
		else if (result.equals("pwdfail"))
			this.result = result_type.PWDFAIL;
		else if (result.equals("updateok"))
			this.result = result_type.UPDATEOK;
		else if (result.equals("updateno"))
			this.result = result_type.UPDATENO;
		else if (result.equals("ok"))
			this.result = result_type.OK;
		else
			this.result = result_type.UNDEFINED;
	}

}
