/*
 * Keeps one row of comma-separated category codes per bank in a small SQLite table, keyed by the
 * selected bank's id from BanksHelper. All access goes through static methods that fetch a lazily
 * created helper tied to the application context. saveCategories overwrites the bank's row, and
 * getCategories reads it back.
 */
package ru.taltavia.faktura.multibank.api.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import ru.taltavia.faktura.multibank.util.FakturaApp;

/** The app's database of the bank's payment services; here, the list of payment categories. */
public class ServicesDbHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "services.db";
	private static final String TABLE = "categories";
	private static final String KEY = "bank_id";
	private static final String VALUE = "codes";
	private static ServicesDbHelper instance;

	private ServicesDbHelper(Context context) {
		super(context, DB_NAME, null, 1);
		this.context = context;
	}

	private final Context context;

	/** One helper for the running application. */
	private static synchronized ServicesDbHelper get() {
		// The helper is rebuilt whenever FakturaApp returns a different context object. The
		// synchronized keyword keeps two threads from creating two helpers at once.
		if (instance == null || instance.context != FakturaApp.getContext()) instance = new ServicesDbHelper(FakturaApp.getContext());
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE + " (" + KEY + " TEXT PRIMARY KEY, " + VALUE + " TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	private static String bankId() {
		String id = ru.taltavia.faktura.multibank.datamanager.BanksHelper.getSelectedBankId();
		// A missing bank id is mapped to one fixed key, so reads and writes made without a
		// selected bank share a single row.
		return id == null ? "" : id;
	}

	/** The selected bank's category codes, comma-separated; null before they were loaded. */
	public static String getCategories() {
		try (Cursor c = get().getReadableDatabase().query(TABLE, new String[]{VALUE}, KEY + " = ?",
				new String[]{bankId()}, null, null, null)) {
			// Only the first row is read, and the primary key allows at most one row per bank.
			return c.moveToFirst() ? c.getString(0) : null;
		}
	}

	public static void saveCategories(String codes) {
		// The insert below uses CONFLICT_REPLACE, so a second save for the same bank overwrites
		// the row and it always holds the latest codes.
		ContentValues values = new ContentValues();
		values.put(KEY, bankId());
		values.put(VALUE, codes);
		get().getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}
}
