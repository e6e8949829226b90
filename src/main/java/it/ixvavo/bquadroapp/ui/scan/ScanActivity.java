/*
 * Builds a DecoratedBarcodeView in code, fills the activity_scan root with it and asks for a
 * single decode with this activity as the callback. The camera runs between onResume and onPause,
 * and only once CAMERA is granted; a refused request finishes the activity. The first decoded text
 * goes back in the "value" extra.
 */
package it.ixvavo.bquadroapp.ui.scan;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.databinding.ActivityScanBinding;
import it.ixvavo.bquadroapp.ui.core.CoreActivity;

/**
 * Reads one barcode or QR code with the camera and returns its text in the "value" extra with
 * RESULT_OK. Back or a refused camera permission returns RESULT_CANCELED.
 */
public class ScanActivity extends CoreActivity implements BarcodeCallback {

    private static final int REQUEST_CODE_CAMERA = 1;

    private DecoratedBarcodeView mScanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root must be a ViewGroup for the cast below; otherwise onCreate fails.
        ActivityScanBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_scan);

        // The layout is only a container; the scanner fills it.
        mScanner = new DecoratedBarcodeView(this);
        ((ViewGroup) binding.getRoot()).addView(mScanner, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // decodeSingle delivers one result to barcodeResult and then stops decoding, so a second
        // code is never reported.
        mScanner.decodeSingle(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The check runs on every resume, so a permission revoked while paused is asked for again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            mScanner.resume();
        } else if (!isFinishing()) {
            // After the permission dialog closes onResume runs again and starts the camera.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with resume, so the camera is released whenever the activity leaves the
        // foreground.
        mScanner.pause();
    }

    @Override
    protected boolean hasDefaultMenu() {
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty grantResults, as when the request is interrupted, counts as refused.
        if (requestCode == REQUEST_CODE_CAMERA
                && (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            // No setResult happens on this path, so the caller receives RESULT_CANCELED.
            finish();
        }
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        Intent data = new Intent();
        // The caller reads the decoded text under the key "value".
        data.putExtra("value", result.getText());
        setResult(RESULT_OK, data);
        finish();
    }
}
