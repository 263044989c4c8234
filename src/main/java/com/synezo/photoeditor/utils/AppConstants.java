/*
 * Static helpers used across screens. They format byte and megabyte sizes as text, build share,
 * view, email and browser intents, decode a downsampled bitmap from a content URI, show a delete
 * confirmation dialog and manage a temp folder in internal storage. The only shared state is the
 * ad object that loadAd creates and shareImage uses, so loadAd has to run before shareImage. The
 * list share helpers turn each stored string into a URI in a different way depending on the API
 * level. PRIVACY_POLICY_URL doubles as the fallback page when a link cannot be opened.
 */
package com.synezo.photoeditor.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.synezo.photoeditor.R;
import com.synezo.photoeditor.databinding.DialogDeleteBinding;
import com.synezo.photoeditor.model.DisplayData;
import com.synezo.photoeditor.model.ImageModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AppConstants {
    /**
     * Recipient address that EmailUs puts in the email intent.
     */
    public static String APP_EMAIL_ID = "feedback@photoapp.example";

    public static String DISCLOSURE_DIALOG_DESC = "We would like to inform you regarding the 'Consent to Collection and Use Of Data'\n\nTo capture photo from camera, give permission to access CAMERA.\n\nTo select and save generated image files, allow permission to access external storage (photos and media)." +
            "\n\nWe store your data on your device only, we don’t store them on our server.";

    /**
     * Opened by openUrl and uriparse when no app handles the requested link.
     */
    static public String PRIVACY_POLICY_URL = "https://google.com";
    /**
     * Set by loadAd and read by shareImage; it stays null until loadAd runs.
     */
    static TopOnAd topOnAd;

    /**
     * Replaces any earlier ad object, then starts loading a reward video so that shareImage can
     * show it later.
     */
    public static void loadAd(Activity activity) {
        topOnAd = new TopOnAd(activity, "YOUR_TOPON_PLACEMENT_ID");
        topOnAd.loadRewardVideoAd(false);
    }

    /**
     * The size is in MB; below 1 MB it is shown in KB. For example, 1.5 gives "1.50 MB" and 0.75
     * gives "768.00 KB".
     */
    public static String size(double size) {
        DecimalFormat format = new DecimalFormat("0.00");
        // A value of exactly 1 takes the else branch, so 1.0 gives "1024.00 KB".
        if (size > 1) {
            return format.format(size).concat(" MB");
        } else {
            return format.format(size * 1024).concat(" KB");
        }
    }

    /**
     * The order matches the Constants codes, JPG 0 to PDF 3, so a position in this list equals its
     * format code.
     */
    public static List<DisplayData> getList() {
        List<DisplayData> list = new ArrayList<>();
        list.add(new DisplayData("JPG", Constants.JPG));
        list.add(new DisplayData("PNG", Constants.PNG));
        list.add(new DisplayData("WEBP", Constants.WEBP));
        list.add(new DisplayData("PDF", Constants.PDF));
        return list;
    }

    /**
     * Asks the media scanner to index the file so it appears in gallery apps; any exception is
     * printed and swallowed.
     */
    public static void refreshGallery(Context context, File imageFile) {
        try {
            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            scanIntent.setData(Uri.fromFile(imageFile));
            context.sendBroadcast(scanIntent);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static String getUniqueId() {
        return UUID.randomUUID().toString();
    }

    /**
     * Picks the largest power of 1024 not above the value, using the base-1024 logarithm. For
     * example, 1536 bytes gives a log ratio of about 1.06, so digitGroups is 1 and the result is
     * "1.5 KB", while 500 bytes gives 0 and "500 B". Zero and negative sizes return "0 B" before
     * the logarithm is taken, since it is undefined there.
     */
    public static String getSize(long file_size_bytes) {
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        if (file_size_bytes <= 0) {
            return "0 B";
        }
        int digitGroups = (int) (Math.log10(file_size_bytes) / Math.log10(1024));

        return new DecimalFormat("#,##0.#").format(file_size_bytes / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * Converts bytes to megabytes and switches to gigabytes only above 1000 MB. For example,
     * 2147483648 bytes is 2048 MB, so it returns "2 GB", and 1572864 bytes returns "1.5 MB"; the
     * pattern drops trailing zeros.
     */
    public static String formatSize(long size) {
        float actual_size = size / 1024f / 1024f;
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        if (actual_size > 1000) {
            actual_size = actual_size / 1024f;
            return decimalFormat.format(actual_size) + " GB";
        }
        return decimalFormat.format(actual_size) + " MB";
    }

    public static void shareMultiplePDF(Context context, ArrayList<ImageModel> uriList) {

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        // Lets the chosen app read the shared content URIs without holding its own storage
        // permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("application/pdf");

        ArrayList<Uri> uris = new ArrayList<>();
        // On Android 10 and later the stored string is parsed as a URI. Earlier, it is taken as a
        // file path and exposed through the FileProvider whose authority is the package name plus
        // ".provider", which must match the provider declared for the app.
        for (ImageModel imageModel : uriList) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                uris.add(Uri.parse(imageModel.getImageUri()));
            } else {
                uris.add(
                        FileProvider.getUriForFile(context,
                                context.getPackageName() + ".provider",
                                new File(imageModel.getImageUri())));
            }
        }
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        context.startActivity(Intent.createChooser(intent, "Share PDF"));
    }

    public static void openPDF(Context context, Uri uri) {

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "application/pdf");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        context.startActivity(Intent.createChooser(intent, "Share"));
    }

    /**
     * Decodes twice: a bounds-only pass reads the dimensions, then a second pass decodes at a
     * power-of-two sample size. Each pass opens its own file descriptor because the first stream
     * is consumed. Returns null if BitmapFactory cannot decode the data.
     */
    public static Bitmap getBitmapFromUri(Context context, Uri uri) throws IOException {
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // calculate how much to scale down by
        options.inJustDecodeBounds = true;
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r");
             FileInputStream in = new FileInputStream(pfd.getFileDescriptor())) {
            BitmapFactory.decodeStream(in, null, options);
        }

        int width = options.outWidth;
        int height = options.outHeight;

        int sampleSize = 1;
        // Halves the width, then the height, and doubles the sample size only while both stay at
        // least 512. For 4000x3000 the loop goes 2000x1500 (size 2), then 1000x750 (size 4), then
        // a width of 500 stops it, so the bitmap decodes at about 1000x750. Images under 1024 wide
        // keep a size of 1.
        while (true) {
            width = width / 2;
            if (width < 512) break;
            height = height / 2;
            if (height < 512) break;
            sampleSize *= 2;
        }

        BitmapFactory.Options bfo = new BitmapFactory.Options();
        bfo.inSampleSize = sampleSize;
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r")) {
            bitmap = BitmapFactory.decodeFileDescriptor(pfd.getFileDescriptor(), null, bfo);
        }

        return bitmap;
    }

    public static void shareImage(Context context, Uri uri) {
        // Sharing happens only when the ad reports onOk; the start and error callbacks do nothing,
        // so an ad failure shares nothing.
        topOnAd.showRewardVideoAd(new TopOnAd.AdCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onOk() {
                try {
                    WX.shareImage(AppConstants.getBitmapFromUri(context, uri));
                } catch (IOException e) {
                    // A failed read shares nothing.
                    e.printStackTrace();
                }

            }
        });

    }

    public static void sharePDF(Context context, Uri uri) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // The promotional text and store link are added only for users who are not ads-free.
        if (!AppPref.IsAdsFree(context)) {
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, "By Lite Photo: Image Compressor, Reduce Photo in Kb App : \n" +
                    "https://play.google.com/store/apps/details?id=com.example.photocompressor");
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setDataAndType(uri, "application/pdf");
        context.startActivity(Intent.createChooser(intent, "Share"));
    }

    public static void shareMultipleImage(Context context, ArrayList<ImageModel> uriList) {

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);

        // As in sharePDF, the promotional text is added only when the user is not ads-free.
        if (!AppPref.IsAdsFree(context)) {
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, "By Lite Photo: Image Compressor, Reduce Photo in Kb App : \n" +
                    "https://play.google.com/store/apps/details?id=com.example.photocompressor");

        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("image/*");

        ArrayList<Uri> uris = new ArrayList<>();
        for (ImageModel imageModel : uriList) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                uris.add(Uri.parse(imageModel.getImageUri()));
            } else {

                uris.add(
                        FileProvider.getUriForFile(context,
                                context.getPackageName() + ".provider",
                                new File(imageModel.getImageUri())));
            }

        }
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        context.startActivity(Intent.createChooser(intent, "Share"));
    }

    public static void openUrl(Context context, String urlLink) {
        Uri webpage = Uri.parse(urlLink);
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        // Opens the link in its own document task, which is not kept in history.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Uri fallbackUri = Uri.parse(PRIVACY_POLICY_URL);
            Intent fallbackIntent = new Intent(Intent.ACTION_VIEW, fallbackUri);
            try {
                context.startActivity(fallbackIntent);
            } catch (ActivityNotFoundException e2) {
                e2.printStackTrace();
            }
        }
    }

    public static void EmailUs(Context context, String emailBody) {
        try {
            String deviceName = android.os.Build.MODEL;
            String manufacturer = android.os.Build.MANUFACTURER;
            // The mailto: selector limits the chooser to email apps, while the outer intent
            // carries the recipient and body. The device manufacturer, model, Android release and
            // a fixed app version are appended to the body. Any exception is silently dropped.
            Intent selectorIntent = new Intent(Intent.ACTION_SENDTO);
            selectorIntent.setData(Uri.parse("mailto:"));
            final Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{APP_EMAIL_ID});
            emailIntent.putExtra(Intent.EXTRA_TEXT, emailBody + "\n\nDevice Manufacturer : " + manufacturer
                    + "\nDevice Model : " + deviceName + "\nAndroid Version : " + Build.VERSION.RELEASE + "\nApp Version : 1.0.2");

            emailIntent.setSelector(selectorIntent);
            context.startActivity(emailIntent);
        } catch (Exception e) {

        }
    }

    public static void shareApp(Context context) {
        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            // The store link is built from the running package name, so it follows the installed
            // app ID.
            i.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
            context.startActivity(Intent.createChooser(i, "Share via"));
        } catch (Exception e) {
            Log.d("", "" + e.toString());
        }
    }

    public static void uriparse(Context context, String links) {
        Uri webpage = Uri.parse(links);
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Fallback when no app can handle the link, as in openUrl.
            Uri fallbackUri = Uri.parse(PRIVACY_POLICY_URL);
            Intent fallbackIntent = new Intent(Intent.ACTION_VIEW, fallbackUri);
            try {
                context.startActivity(fallbackIntent);
            } catch (ActivityNotFoundException e2) {
                e2.printStackTrace();
            }
        }
    }

    public static void applyFontToMenuItem(MenuItem menuItem, Context context) {
        Typeface font = ResourcesCompat.getFont(context, R.font.regular);
        SpannableString newTitle = new SpannableString(menuItem.getTitle());
        // The span covers the whole title, from 0 to its length, and applies the regular font in
        // white.
        newTitle.setSpan(new CustomTypeFaceSpan("", font, ContextCompat.getColor(context, R.color.white)), 0, newTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        menuItem.setTitle(newTitle);
    }

    /**
     * The dialog is passed to onCancel so the listener can dismiss it; the cancel button does not
     * dismiss it here. A back press or a touch outside also reaches onCancel through the cancel
     * listener. The OK button calls onOk and then dismisses the dialog.
     */
    public static void showDeleteDialog(Context context, TwoButtonDialogListener listener) {
        DialogDeleteBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_delete, null, false);
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                listener.onCancel(dialog);
            }
        });
        dialog.show();

        binding.linCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCancel(dialog);
            }
        });

        binding.linOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onOk();
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Shows the dialog only if it is not already showing; any exception from show is printed.
        try {
            if (dialog.isShowing()) return;
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the temp folder under internal files on first use and returns its absolute path.
     */
    public static String getTemp(Context context) {
        File temp = new File(context.getFilesDir(), "temp");
        if (!temp.exists()) temp.mkdir();
        return temp.getAbsolutePath();
    }

    /**
     * Deletes depth-first: children go before their folder, because File.delete does not remove a
     * non-empty directory. Failed deletes are ignored.
     */
    public static void deleteFolder(File file) {

        for (File subFile : file.listFiles()) {

            if (subFile.isDirectory()) {

                deleteFolder(subFile);

            } else {
                subFile.delete();
            }
        }
        file.delete();
    }

    /**
     * getTemp recreates the folder if needed, and then the folder is removed with its contents.
     * Any exception, including one from listing files, is printed and swallowed.
     */
    public static void deleteTempFile(Context context) {
        try {
            File temp = new File(getTemp(context));
            deleteFolder(temp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
