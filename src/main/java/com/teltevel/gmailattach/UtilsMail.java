package com.teltevel.gmailattach;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Builds the e-mail intent that sends a file of the app's cache directory as an attachment.
 */
public class UtilsMail {

    /**
     * The file must already be in the cache directory under fileName. The intent type is
     * text/plain; callers set a more precise type when they know it.
     *
     * @param email recipient, or null to let the user pick one
     */
    public static Intent getSendEmailIntent(Context context, String email, String subject, String message, String fileName) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        if (email != null) {
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        }
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, message);
        emailIntent.setType("text/plain");

        File file = new File(context.getCacheDir(), fileName);
        emailIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "it.ixvavo.bquadroapp.fileprovider", file));
        emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        return emailIntent;
    }
}
