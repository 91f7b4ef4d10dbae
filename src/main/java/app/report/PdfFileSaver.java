package app.report;

import app.consent.TimestampFormats;

import com.ralsatec.dailyexpensetracker.R;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;


import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

/**
 * Writes a finished PdfDocument into the public Downloads folder and shows a toast with the
 * result. Below Android 10 it writes a File directly; on Android 10 and up it goes through
 * MediaStore.
 */
public final class PdfFileSaver {

    public static final String TAG = "CKH_".concat(PdfFileSaver.class.getSimpleName());

    public final Context context;

    public PdfFileSaver(Context context) {
        this.context = context;
    }

    /**
     * Returns true only when the PDF bytes were handed to the output stream. The document is
     * closed on every path, so callers must not draw on it or write it again afterwards.
     */
    public boolean savePdf(String filename, PdfDocument pdfDocument) {
        Log.d(TAG, "***************  saveToFile()   ***************");

        // Add filename extension of .pdf if missing
        String outFileNameAndType = filename;
        Log.d(TimestampFormats.TAG, "formatFilenameWithFileType  in : filename=" + outFileNameAndType + "  filetype=pdf");
        // Names shorter than four characters always get the extension, because they cannot already
        // hold "pdf" plus a name.
        if (outFileNameAndType.length() < 4) {
            if (!outFileNameAndType.endsWith(".")) {
                outFileNameAndType = outFileNameAndType.concat(".");
            }
            outFileNameAndType = outFileNameAndType + "pdf";
        } else {
            // Only the last three characters are compared, ignoring case. So "a.PDF" and "xpdf"
            // are both left unchanged. The length is at least 4 here, so length - 3 never goes
            // negative.
            int length = outFileNameAndType.length();
            if (!outFileNameAndType.substring(length - 3, length).equalsIgnoreCase("pdf")) {
                if (!outFileNameAndType.endsWith(".")) {
                    outFileNameAndType = outFileNameAndType.concat(".");
                }
                outFileNameAndType = outFileNameAndType + "pdf";
            }
        }
        Log.d(TimestampFormats.TAG, "formatFilenameWithFileType  out : filename=" + outFileNameAndType + "  filetype=pdf");

        Log.d(TAG, "outFileNameAndType=" + outFileNameAndType);

        // Stays false unless a write path reaches its success assignment.
        boolean saveSuccess = false;

        // Check if we are running on Android 10 (API 29)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

            // We are running on Android 9 (API 28) or lower
            // Check if external storage is mounted
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

                // Get downloads folder on External Storage System Volume
                File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

                // Create file output in Downloads directory
                File file = new File(downloadDir, outFileNameAndType); // outFileName could be "mypdf.pdf"

                // Open a stream directly to the file
                try (FileOutputStream outputStream = new FileOutputStream(file)) {

                    // Write the PDF content directly to the stream
                    pdfDocument.writeTo(outputStream);
                    // Log success with the absolute path of the created file
                    Log.i("PdfUtils", "PDF created successfully: " + file.getAbsolutePath());

                    // Reached only after writeTo returned without an IOException.
                    saveSuccess = true;

                } catch (IOException e) {
                    // Handle and log any errors during file writing
                    Log.e("PdfUtils", "Error writing PDF file", e);
                } finally {
                    // Ensure the document is closed to free up resources
                    pdfDocument.close();
                }
            } else {
                Log.e("PdfUtils", "External storage is not mounted");
            }
        }

        // Android 10 and above (API 29+)
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            // We are running on Android 10 (API 29) or higher
            Log.d(TAG, "start get Uri to save the output PDF file");

            // On Android 10 and up the file is a MediaStore row. The row is inserted first and its
            // Uri is then opened for writing.
            try {
                // Get file Uri on External Storage System Volume
                MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);

                Log.d(TAG, "start create file output");

                ContentResolver contentResolver = context.getContentResolver();
                ContentValues contentValues = new ContentValues();

                // create the content file with the requested filename
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, outFileNameAndType);

                // mime type = "application/pdf"
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");

                // relative path is where the file will be created
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/");

                // insert returns null when the provider refuses the row. requireNonNull then
                // throws NullPointerException, which the catches below do not handle.
                Uri outUri = context.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);

                // assure that the outUri is not null, else throw an exception
                Objects.requireNonNull(outUri);

                // set up an OutputStream to write to the outUri
                OutputStream outUriStream = contentResolver.openOutputStream(outUri);

                // assure that the outUriStream is not null, else throw an exception
                Objects.requireNonNull(outUriStream);

                // set up a ByteArrayOutputStream to write the pdf to
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

                // The whole PDF is buffered in memory before being copied to the content stream,
                // so memory use grows with document size.
                try {
                    // write the pdf to this byteArrayOutputStream
                    pdfDocument.writeTo(byteArrayOutputStream);

                } catch (IOException e) {

                    e.printStackTrace();
                } finally {
                    pdfDocument.close();
                }

                // write the pdf from the ByteArrayOutputStream to the OutputStream
                try {
                    outUriStream.write(byteArrayOutputStream.toByteArray());
                } finally {
                    outUriStream.close();
                }

                saveSuccess = true;

            } catch (FileNotFoundException e) {
                Log.d(TAG, "saveToFile: FileNotFoundException e=" + e.toString());
                e.printStackTrace();
            } catch (IOException e) {
                Log.d(TAG, "saveToFile: IOException e=" + e.toString());
                e.printStackTrace();
            } finally {
                pdfDocument.close();
            }
        }

        // Toast must be shown from a thread with a Looper, normally the main thread.
        if (saveSuccess) {
            Toast.makeText(context,
                            context.getResources().getString(R.string.toast_file_save_complete) + outFileNameAndType,
                            Toast.LENGTH_SHORT)
                    .show();
        } else {
            Toast.makeText(context,
                            context.getResources().getString(R.string.toast_file_save_faile),
                            Toast.LENGTH_SHORT)
                    .show();
        }

        return saveSuccess;
    }
}
