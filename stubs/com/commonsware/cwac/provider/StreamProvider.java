// Stand-in for cwac-provider's StreamProvider (com.commonsware.cwac:provider), which no registry
// serves: a ContentProvider that serves the app's own files (under getFilesDir()) and its assets
// to other apps. It needs no meta-data in the manifest. Its URIs are
//   content://<authority>/<prefix>/files/<absolute path of the file>
//   content://<authority>/<prefix>/assets/<asset path>
// Assets are copied once into the cache folder, so a viewer can read them as a seekable file.
package com.commonsware.cwac.provider;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class StreamProvider extends ContentProvider {

    private static final String PREFIX = "stream";
    private static final String FILES = "files";
    private static final String ASSETS = "assets";

    /**
     * The URI of a file; only files under the app's files folder can be opened through it.
     */
    public static Uri getUriForFile(String authority, File file) {
        return new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(authority)
                .encodedPath("/" + PREFIX + "/" + FILES + Uri.fromFile(file).getEncodedPath()).build();
    }

    /**
     * The first path segment of every URI this provider serves; assets follow it as
     * assets/<asset path>.
     */
    public static String getUriPrefix(String authority) {
        // The authority is not used and the prefix is fixed here, unlike cwac-provider, where the
        // prefix comes from the provider with that authority.
        return PREFIX;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = getFile(uri);
        if (!file.isFile()) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.getLastPathSegment()));
        return type == null ? "application/octet-stream" : type;
    }

    /**
     * Answers OpenableColumns.DISPLAY_NAME and SIZE; other columns are null.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file;
        try {
            file = getFile(uri);
        } catch (FileNotFoundException e) {
            return null;
        }
        if (projection == null) {
            projection = new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
        }
        Object[] row = new Object[projection.length];
        for (int i = 0; i < projection.length; i++) {
            if (OpenableColumns.DISPLAY_NAME.equals(projection[i])) {
                row[i] = file.getName();
            } else if (OpenableColumns.SIZE.equals(projection[i])) {
                row[i] = file.length();
            }
        }
        MatrixCursor cursor = new MatrixCursor(projection, 1);
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("read-only provider");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only provider");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only provider");
    }

    /**
     * The file behind a URI: a file under the files folder, or the cached copy of an asset.
     */
    private File getFile(Uri uri) throws FileNotFoundException {
        List<String> segments = uri.getPathSegments();
        if (segments.size() < 3 || !PREFIX.equals(segments.get(0))) {
            throw new FileNotFoundException(uri.toString());
        }
        // A segment may itself hold slashes (such as "bible_asset/"), so repeated ones are folded.
        String path = TextUtils.join("/", segments.subList(2, segments.size())).replaceAll("/+", "/");
        try {
            if (FILES.equals(segments.get(1))) {
                File file = new File("/" + path).getCanonicalFile();
                if (file.getPath().startsWith(getContext().getFilesDir().getCanonicalPath() + "/")) {
                    return file;
                }
            } else if (ASSETS.equals(segments.get(1))) {
                return copyAsset(path);
            }
        } catch (IOException e) {
            // falls through to the not-found below
        }
        throw new FileNotFoundException(uri.toString());
    }

    private File copyAsset(String path) throws IOException {
        File file = new File(new File(getContext().getCacheDir(), ASSETS), path);
        if (!file.exists()) {
            InputStream in = getContext().getAssets().open(path);
            file.getParentFile().mkdirs();
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
            out.close();
            in.close();
        }
        return file;
    }
}
