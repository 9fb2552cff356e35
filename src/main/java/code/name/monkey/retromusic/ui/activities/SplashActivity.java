/*
 * Launch screen that checks the read and write storage permissions before opening the main
 * activity. On Android M and above, onCreate checks each permission and, if any is missing,
 * requests them under request code 100. The result callback opens the main activity only if no
 * result is a denial; otherwise it shows a persistent snackbar offering either another request or
 * the app's settings page. Below M it opens the main activity straight away.
 */
package code.name.monkey.retromusic.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import code.name.monkey.retromusic.R;

public class SplashActivity extends AppCompatActivity {


    /**
     * Storage permissions needed at startup.
     */
    private String[] permissions;

    /**
     * Waits 300 ms, then starts MainActivity and finishes this one so it leaves the back stack.
     */
    private void startMainActivityDelayed() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }
        }, 300);
    }

    /**
     * Requests the storage permissions on Android M and above.
     */
    protected void requestStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (permissions != null) {
                requestPermissions(permissions, 100);
            }
        }
    }

    /**
     * Returns false at the first permission not granted. Below M, or while permissions is still
     * null, it returns true.
     */
    protected boolean hasStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (permissions != null) {
                for (String permission : permissions) {
                    if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Set before the checks, because both helpers skip their work while permissions is null.
        permissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasStoragePermissions()) {
                requestStoragePermissions();
            } else {
                startMainActivityDelayed();
            }
        } else {
            startMainActivityDelayed();
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, String[] permissions,
                                           int[] grantResults){
        // Only code 100, the one requestStoragePermissions uses, is handled. An empty grantResults
        // array skips the loop and opens the main activity.
        if (requestCode == 100) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    // The rationale check uses only the write permission. When it is true, the
                    // Grant action requests again; otherwise the Settings action opens this app's
                    // details screen.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        Snackbar.make(getWindow().getDecorView(), "One Permission Denied", Snackbar.LENGTH_INDEFINITE)
                                .setAction(R.string.action_grant, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        requestStoragePermissions();
                                    }
                                }).show();
                    } else {
                        Snackbar.make(getWindow().getDecorView(), "Permission Denied!", Snackbar.LENGTH_INDEFINITE)
                                .setAction(R.string.action_settings, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent();
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                                        startActivity(intent);
                                    }
                                }).show();
                    }
                    // Returns on the first denial so the main activity is not started.
                    return;
                }
            }
            startMainActivityDelayed();
        }
    }
}
