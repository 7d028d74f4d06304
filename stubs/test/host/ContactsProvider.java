/*
 * Stand-in for the phone's contacts provider (authority com.android.contacts), which Robolectric
 * lacks. It holds the contacts added to it and answers the two queries HandyAccess makes: a
 * contact's display name by its contacts/<id> uri, and the phone numbers of a display name from
 * data/phones with the selection "display_name=?". Tests register it with
 * Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY).
 */
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import java.util.LinkedHashMap;
import java.util.Map;

public class ContactsProvider extends ContentProvider
{
	private final Map<Long, String> names = new LinkedHashMap<Long, String>();
	private final Map<Long, String[]> numbers = new LinkedHashMap<Long, String[]>();

	/** Adds a contact and returns its uri, as the contact picker hands it back. */
	public Uri add(long id, String name, String... phoneNumbers)
	{
		names.put(id, name);
		numbers.put(id, phoneNumbers);
		return ContentUris.withAppendedId(Contacts.CONTENT_URI, id);
	}

	@Override
	public boolean onCreate()
	{
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
	{
		// Any phone uri is answered by matching selectionArgs[0] exactly against the stored names,
		// ignoring the selection text and sortOrder, unlike the real provider, which evaluates the
		// selection; requested columns other than NUMBER get the display name.
		if (uri.getPath().startsWith(Phone.CONTENT_URI.getPath()))
		{
			// Only "display_name=?" is asked: the rows are the numbers of the contacts of that name.
			MatrixCursor phones = new MatrixCursor(projection);
			for (Map.Entry<Long, String> contact : names.entrySet())
			{
				if (contact.getValue().equals(selectionArgs[0]))
				{
					for (String number : numbers.get(contact.getKey()))
					{
						Object[] row = new Object[projection.length];
						for (int i = 0; i < projection.length; i++)
						{
							row[i] = Phone.NUMBER.equals(projection[i]) ? number : contact.getValue();
						}
						phones.addRow(row);
					}
				}
			}
			return phones;
		}
		long id = ContentUris.parseId(uri);
		// Always returns _ID and DISPLAY_NAME whatever projection is asked, unlike the real
		// provider, which returns the requested columns.
		MatrixCursor contact = new MatrixCursor(new String[] {Contacts._ID, Contacts.DISPLAY_NAME});
		if (names.containsKey(id))
		{
			contact.addRow(new Object[] {id, names.get(id)});
		}
		return contact;
	}

	@Override
	public String getType(Uri uri)
	{
		return null;
	}

	/**
	 * insert, delete and update change nothing here, unlike the real provider, which writes
	 * contacts.
	 */
	@Override
	public Uri insert(Uri uri, ContentValues values)
	{
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs)
	{
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
	{
		return 0;
	}
}
