/*
 * Turns one text line into a CosmoElement, given an Android Context.
 */
package it.ixvavo.bquadroapp.sync;

import android.content.Context;

import it.ixvavo.bquadroapp.model.CosmoElement;

interface IParser {

	CosmoElement parse(String line, Context context);

}
