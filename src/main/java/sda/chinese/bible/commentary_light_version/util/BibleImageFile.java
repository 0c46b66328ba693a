/*
 * Moves PDFs and images between several places: the network, the bundled assets under
 * bible_asset/, an expansion directory taken from Constant, and the app's private files directory.
 * It then opens them in a viewer, a PdfRenderer, Bitmaps or view backgrounds. Most readers check
 * the expansion directory first, then private storage, then the bundled asset. The save methods
 * copy a stream into private storage with `openFileOutput` and report success as a boolean,
 * printing I/O errors instead of throwing them. The `loadBitmap` methods decode on an AsyncTask
 * and set the result on the main thread; `getPdfRenderer` and `getBitmapFromPdfRenderer` return
 * null below API 21.
 */
package sda.chinese.bible.commentary_light_version.util;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;

import com.commonsware.cwac.provider.StreamProvider;
import com.crashlytics.android.Crashlytics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import sda.chinese.bible.commentary_light_version.storage.Constant;

public class BibleImageFile {
    public BibleImageFile() {
    }

    /**
     * Absolute path of the app-specific Pictures directory on external storage.
     */
    public static String ROOT_PATH(Context context) {
        return context.getExternalFilesDir(
                Environment.DIRECTORY_PICTURES).getAbsolutePath();
    }

    /**
     * Downloads the URL `iDir` with a GET request and writes the body in 1 KB chunks into a
     * private file named `fileName`. Returns true on success or when a file at the path `fileName`
     * already exists, and false on any I/O error, including a malformed URL.
     */
    public static boolean savePdf(final Context context, final String iDir, final String fileName, final AsyncTask mResponseTasker) {

        try {
            File PDFFile = new File(fileName);
            if (PDFFile.exists()) {
                Log.w("file exists", fileName);
                return true;
            }
            OutputStream output = context.openFileOutput(fileName, Context.MODE_PRIVATE);

            URL url = new URL(iDir);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setDoOutput(false);
            connection.connect();
            int fileLength = connection.getContentLength();
            InputStream input = connection.getInputStream();
            byte[] buffer = new byte[1024];
            int bufferLength;
            // Copies until `read` signals end of stream; each chunk is written with its actual
            // length, which can be less than 1024.
            while ((bufferLength = input.read(buffer)) > 0) {
                output.write(buffer, 0, bufferLength);
            }

            output.close();

            return true;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same download and return rules as the overload above, without the AsyncTask argument.
     */
    public static boolean savePdf(final Context context, final String iDir, final String fileName) {

        try {
            File PDFFile = new File(fileName);
            if (PDFFile.exists()) {
                Log.w("file exists", fileName);
                return true;
            }
            OutputStream output = context.openFileOutput(fileName, Context.MODE_PRIVATE);

            URL url = new URL(iDir);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setDoOutput(false);
            connection.connect();
            InputStream input = connection.getInputStream();
            byte[] buffer = new byte[1024];
            int bufferLength;
            while ((bufferLength = input.read(buffer)) > 0) {
                output.write(buffer, 0, bufferLength);
            }

            output.close();

            return true;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Copies an already open stream into a private file named `ChainFileName`, replacing any
     * existing file, and returns false if reading or writing throws. This method does not close
     * the input stream, so the caller keeps ownership of it.
     */
    public static boolean saveObb(final Context context, final String ChainFileName, InputStream obbInputStream) {
        OutputStream output;

        try {
            byte[] buffer = new byte[1024];
            int len1 = 0;
            output = context.openFileOutput(ChainFileName, Context.MODE_PRIVATE);
            while ((len1 = obbInputStream.read(buffer)) > 0) {
                output.write(buffer, 0, len1);
            }
            output.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    // Copies a bundled asset into internal storage
    public static boolean savePdf(final Context context, final String ChainFileName) {

        // Returns true at once if a file of that name exists. Otherwise it copies the asset into
        // private storage and returns true, or returns false if the asset cannot be opened or the
        // copy fails.
        try {
            File PDFFile = new File(ChainFileName);
            if (PDFFile.exists()) {
                Log.w("file exists", ChainFileName);
                return true;
            }
            OutputStream output = context.openFileOutput(ChainFileName, Context.MODE_PRIVATE);
            InputStream input;
            // The asset path depends on whether the name contains ".pdf". Such names get ".pdf"
            // appended again, so "book.pdf" is read from bible_asset/book.pdf.pdf, while "book" is
            // read from bible_asset/book unchanged.
            if (ChainFileName.contains(".pdf")) input = context.getAssets().open("bible_asset/" + ChainFileName + ".pdf");
            else input = context.getAssets().open("bible_asset/" + ChainFileName);

            byte[] buffer = new byte[1024];
            int len1 = 0;
            while ((len1 = input.read(buffer)) > 0) {
                output.write(buffer, 0, len1);
            }
            output.close();

            return true;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Opens a PDF in an external viewer app through a StreamProvider content URI. If the expansion
     * directory holds the file under root/, it is first copied into private storage. Before
     * launch, every activity that can handle the view intent is granted read and write access to
     * the URI. If no viewer app is installed, the launch is silently skipped.
     */
    public static void readPdf(final Context context, final String ChainFileName) {

        File LocalPdfFile = new File(context.getFilesDir(), ChainFileName);
        File ObbFile = new File(Constant.getExpansionRootPathRef() + "/root/" + ChainFileName);
        Uri contentUri;
        if (ObbFile.exists()) {
            InputStream obbInputStream = null;
            try {
                obbInputStream = new FileInputStream(ObbFile);

                if (saveObb(context, ChainFileName, obbInputStream)) {
                    StreamProvider.getUriForFile("sda.chinese.bible.commentary_light_version.util", ObbFile);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        // This check comes after the expansion copy, so a file just copied from there is the one
        // served.
        if (LocalPdfFile.exists()) {
            contentUri = StreamProvider.getUriForFile("sda.chinese.bible.commentary_light_version.util", LocalPdfFile);
        } else {
            // Fallback URI built from the provider authority, its URI prefix and the assets path,
            // so the viewer reads the PDF straight from the bundled assets under bible_asset/.
            contentUri = Uri.parse("content://sda.chinese.bible.commentary_light_version.util").buildUpon()
                    .appendPath(StreamProvider.getUriPrefix("sda.chinese.bible.commentary_light_version.util"))
                    .appendPath("assets")
                    .appendPath("bible_asset/").appendPath(ChainFileName).build();
        }


        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(contentUri, "application/pdf");
        final PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> matches = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // Grants are made per package, which lets each resolving app read the URI even though it
        // is not one of this app's own components.
        for (ResolveInfo resolveInfo : matches) {
            String packageName = resolveInfo.activityInfo.packageName;
            context.grantUriPermission(packageName, contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }

        // `setFlags` replaces all earlier flags, so the grant flags have to be added after it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no PDF viewer installed
        }
    }

    /**
     * Returns a PdfRenderer for `filename`. It prefers the expansion copy under root/, then the
     * private-storage copy, and otherwise copies the bundled asset into private storage through
     * `savePdf` and opens that. Returns null below API 21, for a null name, or when the final open
     * fails. The caller owns the returned renderer and must close it.
     */
    public static PdfRenderer getPdfRenderer(final Context context, final String filename) {

        if (Build.VERSION.SDK_INT >= 21) {
            if (filename == null) return null;
            PdfRenderer pdfRenderer = null;
            try {
                File ObbFile = new File(Constant.getExpansionRootPathRef() + "/root/" + filename);
                if (ObbFile.exists()) {
                    pdfRenderer = new PdfRenderer(ParcelFileDescriptor.open(ObbFile, ParcelFileDescriptor.MODE_READ_ONLY));
                    return pdfRenderer;
                }
                if (context.getFileStreamPath(filename).exists()) {
                    pdfRenderer = new PdfRenderer(ParcelFileDescriptor.open(context.getFileStreamPath(filename), ParcelFileDescriptor.MODE_READ_ONLY));
                    return pdfRenderer;
                }

                savePdf(context, filename);

                pdfRenderer = new PdfRenderer(ParcelFileDescriptor.open(context.getFileStreamPath(filename), ParcelFileDescriptor.MODE_READ_ONLY));

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return pdfRenderer;
        } else
            return null;
    }

    /**
     * Renders one zero-based page into a new ARGB_4444 bitmap `iWidth` pixels wide, with the
     * height scaled to keep the page's aspect ratio. For example, a 612 by 792 page at width 1080
     * gives 1080 * 792 / 612 = 1397 after integer division. Returns null below API 21, on
     * out-of-memory (logged to Crashlytics), or when `openPage` throws IllegalStateException.
     */
    public static Bitmap getBitmapFromPdfRenderer(PdfRenderer pdfRenderer, int page, int iWidth) {
        if (Build.VERSION.SDK_INT >= 21) {
            Bitmap bitmap = null;
            try {
                PdfRenderer.Page rendererPage = pdfRenderer.openPage(page);
                int rendererPageWidth = rendererPage.getWidth();
                int rendererPageHeight = rendererPage.getHeight();
                // Multiplying before dividing keeps integer precision; dividing first would round
                // the ratio down to a whole number.
                int iHeight = iWidth * rendererPageHeight / rendererPageWidth;
                bitmap = Bitmap.createBitmap(iWidth, iHeight, Bitmap.Config.ARGB_4444);
                rendererPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                rendererPage.close();
            } catch (OutOfMemoryError e) {
                Crashlytics.logException(e);
                return null;
            } catch (IllegalStateException e) {
                e.printStackTrace();
                return null;
            }

            return bitmap;
        } else return null;
    }

    /**
     * Renders every page of the private-storage file `filename` into its own bitmap at width
     * `iWidth`, with heights worked out as in `getBitmapFromPdfRenderer`. The annotation adds no
     * runtime version check, so callers must already be on API 21 or later. On an I/O error the
     * returned list holds the pages rendered so far, or nothing if the file could not be opened.
     */
    @TargetApi(21)
    public static List<Bitmap> getPdfBitmaps(Context context, String filename, int iWidth) {
        List<Bitmap> bitmaps = new ArrayList<>();
        File file = context.getFileStreamPath(filename);


        PdfRenderer pdfRenderer;
        try {
            pdfRenderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));

            for (int i = 0; i < pdfRenderer.getPageCount(); i++) {
                PdfRenderer.Page rendererPage = pdfRenderer.openPage(i);
                int rendererPageWidth = rendererPage.getWidth();
                int rendererPageHeight = rendererPage.getHeight();
                int iHeight = iWidth * rendererPageHeight / rendererPageWidth;
                Bitmap bitmap = Bitmap.createBitmap(iWidth, iHeight, Bitmap.Config.ARGB_4444);
                bitmaps.add(bitmap);
                rendererPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                rendererPage.close();
            }
            pdfRenderer.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmaps;
    }

    /**
     * True when a file of that name exists in private storage, whatever its content.
     */
    public static boolean hasBitmap(final Context context, final String fileName) {
        File file = context.getFileStreamPath(fileName);
        return file.exists() ? true : false;
    }

    /**
     * Returns false both when the file is missing and when the delete fails.
     */
    public static boolean delBitmap(final Context context, final String fileName) {
        File file = context.getFileStreamPath(fileName);
        if (file.exists()) return file.delete();
        return false;
    }

    /**
     * Writes the bitmap as JPEG at quality 100 into a private file named `bitName`. It returns
     * true early if a file at the path `bitName` already exists. For a recycled bitmap the file is
     * still created and closed without image data, and true is returned.
     */
    public static boolean saveBitmap(final Context context, Bitmap bitmap, final String bitName) {

        try {
            File checkFile = new File(bitName);
            if (checkFile.exists()) {
                return true;
            }
            // internal private storage
            OutputStream fout = context.openFileOutput(bitName, Context.MODE_PRIVATE);
            if (!bitmap.isRecycled())
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
            fout.close();

            return true;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Decodes the image `name` off the main thread and sets it as the view's background. Sources
     * are tried in order: the expansion root directory, then private storage, then bible_asset/ in
     * the assets. Decoding uses the RGB_565 options from `setBitmapFactory`. If nothing decodes or
     * an I/O error occurs, the view is left unchanged.
     */
    public static void loadBitmap(final Context context, final String name, final View view) {

        // Checked on the calling thread before the task starts; the background work only reads the
        // captured result.
        final boolean fileExist = context.getFileStreamPath(name).exists();

        final AsyncTask<Void, Void, Bitmap> mCommonImageAsyncTask = new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap bitmap = null;
                InputStream fis;
                try {
                    File file = new File(Constant.getExpansionRootPathRef() + "/" + name);
                    if (file.exists())

                        bitmap = BitmapFactory.decodeFile(Constant.getExpansionRootPathRef() + "/" + name, setBitmapFactory());
                    else {
                        if (fileExist) {
                            fis = context.openFileInput(name);

                            bitmap = BitmapFactory.decodeStream(fis, null, setBitmapFactory());
                            fis.close();

                        } else {

                            fis = context.getAssets().open("bible_asset/" + name);
                            if (fis != null) {
                                bitmap = BitmapFactory.decodeStream(fis, null, setBitmapFactory());
                                fis.close();
                            }
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return bitmap;
            }

            @Override
            public void onPostExecute(final Bitmap bitmap) {
                if (bitmap != null)
                    view.setBackground(new BitmapDrawable(context.getResources(), bitmap));
            } // end onPostExecute()
        };
        mCommonImageAsyncTask.execute();
    }

    /**
     * Same lookup and decode as `loadBitmap`, then sets the LayoutParams width to `dw` and the
     * height to keep the image's aspect ratio. For example, a 400 by 300 image at `dw` 800 gives
     * 800 * 300 / 400 = 600. A null name returns before any work is done.
     */
    public static void loadBitmapW(final Context context, final String name, final View view, final int dw) {
        if (name == null) return;

        final boolean fileExist = context.getFileStreamPath(name).exists();

        final AsyncTask<Void, Void, Bitmap> mCommonImageAsyncTask = new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap bitmap = null;
                InputStream fis;
                try {
                    File file = new File(Constant.getExpansionRootPathRef() + "/" + name);
                    if (file.exists())

                        bitmap = BitmapFactory.decodeFile(Constant.getExpansionRootPathRef() + "/" + name, setBitmapFactory());
                    else {
                        if (fileExist) {
                            fis = context.openFileInput(name);

                            bitmap = BitmapFactory.decodeStream(fis, null, setBitmapFactory());
                            fis.close();

                        } else {

                            fis = context.getAssets().open("bible_asset/" + name);
                            if (fis != null) {
                                bitmap = BitmapFactory.decodeStream(fis, null, setBitmapFactory());
                                fis.close();
                            }
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return bitmap;
            }

            @Override
            public void onPostExecute(final Bitmap bitmap) {
                if (bitmap != null) {
                    view.setBackground(new BitmapDrawable(context.getResources(), bitmap));
                    view.getLayoutParams().width = dw;
                    int dh = dw * bitmap.getHeight() / bitmap.getWidth();
                    view.getLayoutParams().height = dh;
                }
            } // end onPostExecute()
        };
        mCommonImageAsyncTask.execute();
    }

    /**
     * Counterpart of `loadBitmapW` that fixes the height to `dh` and derives the width. For
     * example, a 400 by 300 image at `dh` 150 gives 150 * 400 / 300 = 200. It also logs I/O errors
     * to Crashlytics.
     */
    public static void loadBitmapH(final Context context, final String name, final View view, final int dh) {

        final boolean fileExist = context.getFileStreamPath(name).exists();

        final AsyncTask<Void, Void, Bitmap> mCommonImageAsyncTask = new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap bitmap = null;
                InputStream fis;
                try {
                    File file = new File(Constant.getExpansionRootPathRef() + "/" + name);
                    if (file.exists())
                        bitmap = BitmapFactory.decodeFile(Constant.getExpansionRootPathRef() + "/" + name, setBitmapFactory());
                    else {
                        if (fileExist) {
                            fis = context.openFileInput(name);

                            bitmap = BitmapFactory.decodeStream(fis, null, setBitmapFactory());
                            fis.close();

                        } else {
                            fis = context.getAssets().open("bible_asset/" + name);
                            if (fis != null) {
                                bitmap = BitmapFactory.decodeStream(fis, null, setBitmapFactory());
                                fis.close();
                            }
                        }
                    }
                } catch (IOException e) {
                    Crashlytics.logException(e);
                    e.printStackTrace();
                }
                return bitmap;
            }

            @Override
            public void onPostExecute(final Bitmap bitmap) {
                if (bitmap != null) {

                    view.setBackground(new BitmapDrawable(context.getResources(), bitmap));
                    view.getLayoutParams().height = dh;
                    int dw = dh * bitmap.getWidth() / bitmap.getHeight();
                    view.getLayoutParams().width = dw;
                }
            } // end onPostExecute()
        };
        mCommonImageAsyncTask.execute();
    }

    /**
     * Builds new options on each call, asking the decoder for RGB_565: 2 bytes per pixel and no
     * alpha.
     */
    public static BitmapFactory.Options setBitmapFactory() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        return options;
    }

}
