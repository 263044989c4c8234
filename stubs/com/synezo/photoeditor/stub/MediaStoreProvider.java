// Stand-in for the device's photo store: the platform's MediaStore provider (authority "media").
// It is not in the app's manifest; the tests and the start register it with
// Robolectric.setupContentProvider(MediaStoreProvider.class, "media").
// It serves content://media/<volume>/images/media[/id] (image rows only) and
// content://media/<volume>/file[/id] (all rows). Rows live in an in-memory SQLite table, the bytes
// in files under files/media-store, one per row, named by the row id.
package com.synezo.photoeditor.stub;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class MediaStoreProvider extends ContentProvider {

    private static final int IMAGES = 1;
    private static final int IMAGE_ID = 2;
    private static final int FILES = 3;
    private static final int FILE_ID = 4;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI("media", "*/images/media", IMAGES);
        MATCHER.addURI("media", "*/images/media/#", IMAGE_ID);
        MATCHER.addURI("media", "*/file", FILES);
        MATCHER.addURI("media", "*/file/#", FILE_ID);
    }

    private SQLiteDatabase db;
    private File dir;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _display_name TEXT,"
                + " relative_path TEXT, mime_type TEXT, date_added INTEGER, date_modified INTEGER,"
                + " datetaken INTEGER, bucket_display_name TEXT, bucket_id INTEGER, _size INTEGER)");
        dir = new File(getContext().getFilesDir(), "media-store");
        dir.mkdirs();
        return true;
    }

    /**
     * Unknown Uris (thumbnails, for one) answer null, as for a missing provider.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (MATCHER.match(uri) == UriMatcher.NO_MATCH) {
            return null;
        }
        // _size follows the file, which grows after insert, when the writer closes its stream.
        Cursor rows = db.query("files", new String[]{"_id"}, null, null, null, null, null);
        while (rows.moveToNext()) {
            ContentValues size = new ContentValues();
            size.put("_size", new File(dir, rows.getString(0)).length());
            db.update("files", size, "_id = ?", new String[]{rows.getString(0)});
        }
        rows.close();
        List<String> args = new ArrayList<>();
        String where = where(uri, selection, selectionArgs, args);
        return db.query("files", projection, where, args.toArray(new String[0]), null, null, sortOrder);
    }

    /**
     * As the platform does: relative_path ends with "/", the bucket is its last folder, and a name
     * ending in an image or PDF extension sets mime_type.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        String path = row.getAsString("relative_path");
        if (!path.endsWith("/")) {
            path = path + "/";
        }
        String folder = path.substring(0, path.length() - 1);
        row.put("relative_path", path);
        row.put("bucket_display_name", folder.substring(folder.lastIndexOf('/') + 1));
        row.put("bucket_id", folder.hashCode());
        row.put("mime_type", typeOf(row.getAsString("_display_name"), row.getAsString("mime_type")));
        long now = System.currentTimeMillis() / 1000;
        if (!row.containsKey("date_added")) {
            row.put("date_added", now);
        }
        if (!row.containsKey("date_modified")) {
            row.put("date_modified", now);
        }
        long id = db.insert("files", null, row);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        List<String> args = new ArrayList<>();
        String where = where(uri, selection, selectionArgs, args);
        String[] whereArgs = args.toArray(new String[0]);
        Cursor rows = db.query("files", new String[]{"_id"}, where, whereArgs, null, null, null);
        while (rows.moveToNext()) {
            new File(dir, rows.getString(0)).delete();
        }
        rows.close();
        return db.delete("files", where, whereArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("update is not served");
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String id = column(uri, "_id");
        if (id == null) {
            throw new FileNotFoundException("No row for " + uri);
        }
        return ParcelFileDescriptor.open(new File(dir, id), ParcelFileDescriptor.parseMode(mode));
    }

    /**
     * A row's mime_type: ImageDecoder opens content Uris as "image/*", which checks it.
     */
    @Override
    public String getType(Uri uri) {
        int match = MATCHER.match(uri);
        return match == IMAGE_ID || match == FILE_ID ? column(uri, "mime_type") : null;
    }

    private String column(Uri uri, String column) {
        List<String> args = new ArrayList<>();
        String where = where(uri, null, null, args);
        Cursor row = db.query("files", new String[]{column}, where, args.toArray(new String[0]), null, null, null);
        String value = row.moveToFirst() ? row.getString(0) : null;
        row.close();
        return value;
    }

    /**
     * The Uri's rows (image types only under images, the one id when given), and the caller's
     * selection with its arguments.
     */
    private String where(Uri uri, String selection, String[] selectionArgs, List<String> args) {
        int match = MATCHER.match(uri);
        if (match == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        String where = "1";
        if (match == IMAGES || match == IMAGE_ID) {
            where += " AND mime_type LIKE ?";
            args.add("image/%");
        }
        if (match == IMAGE_ID || match == FILE_ID) {
            where += " AND _id = ?";
            args.add(uri.getLastPathSegment());
        }
        if (selection != null) {
            where += " AND (" + selection + ")";
            if (selectionArgs != null) {
                args.addAll(Arrays.asList(selectionArgs));
            }
        }
        return where;
    }

    private static String typeOf(String name, String given) {
        switch (name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT)) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
                return "image/png";
            case "webp":
                return "image/webp";
            case "gif":
                return "image/gif";
            case "pdf":
                return "application/pdf";
            default:
                return given;
        }
    }
}
