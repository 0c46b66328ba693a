/*
 * Base activity for screens that hide the action bar and ask for a fixed set of runtime
 * permissions. onCreate configures and then hides the support action bar. It checks six
 * permissions and, if any is denied with a rationale to show, opens a dialog whose button requests
 * all six under code 600. permissionGrant and hasPermissions serve subclasses for single or batch
 * checks, and onResume calls the empty hideDecorView so that a subclass override runs on every
 * resume.
 */
package sda.chinese.bible.commentary_light_version.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import sda.chinese.bible.commentary_light_version.R;

public class BaseActivity extends AppCompatActivity {
    private static final int PERMISSION_REQUEST_CODE = 600;   // Permission callback code

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These display options are set before hide(), so they only show if a subclass shows the
        // action bar again.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().hide();

        String[] PERMISSIONS = {Manifest.permission.ACCOUNT_MANAGER,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH};

        List<String> mPermissionList = new ArrayList<>();

        // A permission is collected only when it is denied and the system says a rationale should
        // be shown, which is false before the first request; so on a first launch the list stays
        // empty and no dialog appears.
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                boolean get = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
                if (get) {
                    ContextCompat.checkSelfPermission(this, permission);
                    mPermissionList.add(permission);
                }
            }
        }

        // Ask for the permissions if any of them still needs an explanation
        if (mPermissionList.size() > 0) {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
            alertBuilder.setCancelable(true);
            alertBuilder.setTitle(getString(R.string.permission_title));
            alertBuilder.setMessage(getString(R.string.permission_content));
            alertBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                public void onClick(DialogInterface dialog, int which) {
                    // The request covers the whole PERMISSIONS array, including ones already
                    // granted; mPermissionList only decides whether the dialog is shown.
                    ActivityCompat.requestPermissions(BaseActivity.this, PERMISSIONS, PERMISSION_REQUEST_CODE);
                }
            });
            AlertDialog alert = alertBuilder.create();
            alert.show();
        }
    }

    /**
     * Returns false only when the permission is denied, a rationale is due and the recheck reports
     * -1 (denied). Otherwise it returns true, either because the permission is held or because a
     * request under requestCode was just sent, so true does not mean granted yet.
     */
    protected boolean permissionGrant(String permission, int requestCode) {
        List<String> mPermissionList = new ArrayList<>();

        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            boolean get = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
            if (!get || ContextCompat.checkSelfPermission(this, permission) != -1) {
                ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideDecorView();

    }

    public void hideDecorView() {

    }

    public static boolean hasPermissions(Context context, String... permissions) {
        // Devices below M, a null context or a null array count as having every permission; an
        // empty array also returns true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || context == null || permissions == null) {
            return true;
        }
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first result for code 600 is inspected, and a grant is just logged; other
        // codes, including those passed to permissionGrant, fall through untouched.
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.d("Permission", "granted");
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
