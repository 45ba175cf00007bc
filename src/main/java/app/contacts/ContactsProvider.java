/*
 * Wraps the system contacts provider. insertContact writes one contact with a name and a mobile
 * number. queryContacts reads the phone rows, merges the rows of each contact and returns the list
 * sorted by section. The projection names the three columns the query reads.
 */
package app.contacts;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ContactsProvider {
    public static final String[] contactProjection = new String[]{
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER};

    /**
     * Returns 1 only when all three inserts run without throwing, and 0 otherwise; any exception
     * is swallowed, and inserts made before the failure stay in place.
     */
    public static int insertContact(Context context, String name, String mobile) {
        int insertStatus = 0;
        try {
            ContentValues values = new ContentValues();

            //首先向RawContacts.CONTENT_URI执行一个空值插入，目的是获取系统返回的rawContactId
            long rawContactId = ContentUris.parseId(context.getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, values));
            // The same ContentValues object is reused, and clearing it keeps one row's keys out of
            // the next.
            values.clear();

            //添加姓名
            values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
            values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
            values.put(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, name);
            context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
            values.clear();

            //添加电话
            values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
            values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
            values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, mobile);
            // The number is always stored with the mobile type.
            values.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
            context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
            insertStatus = 1;
        } catch (Exception e) {
            insertStatus = 0;
        }
        return insertStatus;
    }

    public static List<ContactEntry> queryContacts(Context context) {
        // The phone table yields one row per number, so a contact with two numbers comes back as
        // two rows.
        Cursor cursor = context.getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                contactProjection,
                "HAS_PHONE_NUMBER = 1",
                null, null);
        if (cursor == null) {
            // A null cursor is reported as SecurityException, the type the exporter catches as a
            // refused read.
            throw new SecurityException();
        }
        Map<String, ContactEntry> contactEntryMap = new ArrayMap<>(cursor.getCount());
        if (cursor.getCount() > 0) {
            int contactIdIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID);
            int displayNameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            int numberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            String contactId;
            String name;
            String number;
            ContactEntry entry;
            while (cursor.moveToNext()) {
                contactId = cursor.getString(contactIdIndex);
                name = cursor.getString(displayNameIndex);
                number = cursor.getString(numberIndex);
                // Rows are merged by contact id: the first row builds the entry, and its section,
                // from that row's name. Later rows only append their numbers, e.g. id "7" with
                // rows "111" and "222" gives phones "111,222".
                entry = contactEntryMap.get(contactId);
                if (entry == null) {
                    contactEntryMap.put(contactId, new ContactEntry(contactId, name, number));
                } else {
                    entry.setPhones(entry.getPhones() + "," + number);
                }
            }
        }
        cursor.close();
        List<ContactEntry> contacts = new ArrayList<>(contactEntryMap.values());
        // Sorts by section only, '#' before 'A'..'Z'; the stable sort keeps the map's value order
        // within a section.
        Collections.sort(contacts);
        return contacts;
    }
}
