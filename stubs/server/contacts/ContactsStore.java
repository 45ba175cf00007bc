/*
 * Stand-in for the phone's contacts store (the contacts provider is a host app that is not here).
 * A content provider on the contacts authority, registered by the runs that need it
 * (ContactsStore.register()): raw contacts and their data rows (a given name, phone numbers) are
 * kept in memory; the phones view joins each number with its contact's id and name. Like the
 * phone's store, a read needs READ_CONTACTS and a write WRITE_CONTACTS.
 */
package contacts;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class ContactsStore extends ContentProvider {

    /** Data rows in insertion order. */
    public final List<ContentValues> data = new ArrayList<>();
    private long lastRawContactId;

    public static ContactsStore register() {
        return Robolectric.setupContentProvider(ContactsStore.class, ContactsContract.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        getContext().enforceCallingOrSelfPermission(Manifest.permission.WRITE_CONTACTS, "writing contacts");
        if (uri.equals(ContactsContract.RawContacts.CONTENT_URI)) {
            return ContentUris.withAppendedId(uri, ++lastRawContactId);
        }
        if (uri.equals(ContactsContract.Data.CONTENT_URI)) {
            long rawContactId = values.getAsLong(ContactsContract.Data.RAW_CONTACT_ID);
            if (rawContactId < 1 || rawContactId > lastRawContactId) {
                throw new IllegalArgumentException("no raw contact " + rawContactId);
            }
            data.add(new ContentValues(values));
            return ContentUris.withAppendedId(uri, data.size());
        }
        throw new IllegalArgumentException("unknown uri " + uri);
    }

    /** The phones view: one row per number, with its contact's id and display name. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Selection and sort order are ignored, unlike the contacts provider: every phone row
        // returns in insertion order.
        getContext().enforceCallingOrSelfPermission(Manifest.permission.READ_CONTACTS, "reading contacts");
        if (!uri.equals(Phone.CONTENT_URI)) {
            throw new IllegalArgumentException("unknown uri " + uri);
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues row : data) {
            if (Phone.CONTENT_ITEM_TYPE.equals(row.getAsString(ContactsContract.Data.MIMETYPE))) {
                long contactId = row.getAsLong(ContactsContract.Data.RAW_CONTACT_ID);
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    switch (projection[i]) {
                        case Phone.CONTACT_ID:
                            values[i] = contactId;
                            break;
                        case Phone.DISPLAY_NAME:
                            // Given name only, unlike the contacts provider's full display name.
                            values[i] = nameOf(contactId);
                            break;
                        default:
                            values[i] = row.getAsString(projection[i]);
                    }
                }
                cursor.addRow(values);
            }
        }
        return cursor;
    }

    private String nameOf(long contactId) {
        for (ContentValues row : data) {
            if (StructuredName.CONTENT_ITEM_TYPE.equals(row.getAsString(ContactsContract.Data.MIMETYPE))
                    && row.getAsLong(ContactsContract.Data.RAW_CONTACT_ID) == contactId) {
                return row.getAsString(StructuredName.GIVEN_NAME);
            }
        }
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Delete and update do nothing here, unlike the contacts provider.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
