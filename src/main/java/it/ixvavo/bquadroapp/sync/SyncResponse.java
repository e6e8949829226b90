/*
 * Maps a server reply to SYNCOK only when it is exactly "ok", and keeps the message without a
 * leading "***".
 */
package it.ixvavo.bquadroapp.sync;

public class SyncResponse {
	private result_type result;
	private String result_string;

	public SyncResponse(String sr)
	{
		if(sr.equals("ok"))
		{
			result = result_type.SYNCOK;
		}
		else
		{
			result = result_type.SYNCKO;
		}

		if(sr.startsWith("***"))
		{
			result_string = sr.substring(3);
		}
		else
		{
			result_string = sr;
		}

	}

	private enum result_type
	{
		SYNCOK,
		SYNCKO
	}
}
