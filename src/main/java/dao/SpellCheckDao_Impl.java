/*
 * Implements SpellCheckDao over the spell_check table with Room. Inserts go through an
 * EntityInsertionAdapter inside a transaction. Reads take a pooled RoomSQLiteQuery, run it through
 * DBUtil, find columns by name, and close the cursor and release the statement in finally. One
 * Gson instance and a List<String> type token convert the options list to and from JSON, and both
 * the insert binding and getAll share them.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privivia.braintrainingapp23.models.SpellCheckWord;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SpellCheckDao_Impl implements SpellCheckDao {
  private final RoomDatabase __db;

  // Built once in the constructor with an INSERT OR REPLACE statement, so a conflicting row is
  // overwritten instead of failing the insert.
  private final EntityInsertionAdapter<SpellCheckWord> __insertionAdapterOfSpellCheckWord;

  // options is stored in its TEXT column as a JSON array.
  private final Gson __gson = new Gson();

  // The anonymous TypeToken subclass keeps the List<String> element type, which Gson needs to
  // rebuild a typed list.
  private final Type __optionsType = new TypeToken<List<String>>() {}.getType();

  public SpellCheckDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSpellCheckWord = new EntityInsertionAdapter<SpellCheckWord>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `spell_check` (`image`,`level`,`options`,`correctOption`,`selectedOption`,`text`,`category`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SpellCheckWord value) {
        // image and correctOption are bound with no null check, and bindString rejects null, so a
        // word must have both set.
        stmt.bindString(1, value.getImage());
        stmt.bindLong(2, value.getLevel());
        // The list is stored as JSON text: options "cat" and "kat" become the string
        // ["cat","kat"].
        stmt.bindString(3, __gson.toJson(value.getOptions()));
        stmt.bindString(4, value.getCorrectOption());
        // selectedOption and text are the nullable columns: null is bound as SQL NULL, and getAll
        // reads NULL back as null.
        if (value.getSelectedOption() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSelectedOption());
        }
        if (value.getText() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getText());
        }
        // level and category are ints, widened to long for bindLong.
        stmt.bindLong(7, value.getCategory());
      }
    };
  }

  @Override
  public void insert(final SpellCheckWord word) {
    // Throws when called inside a suspending transaction on this thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSpellCheckWord.insert(word);
      // Without this call, endTransaction in finally rolls the insert back; that is also what
      // happens when insert throws.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SpellCheckWord> getAll() {
    final String _sql = "SELECT * FROM spell_check";
    // The query has zero bind arguments; the statement comes from a shared pool and goes back with
    // release() in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false: the cursor is not copied, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so their order in the table does not matter; a missing column
      // throws.
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "options");
      final int _cursorIndexOfCorrectOption = CursorUtil.getColumnIndexOrThrow(_cursor, "correctOption");
      final int _cursorIndexOfSelectedOption = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedOption");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      // Sized to the row count; an empty table gives an empty list, never null.
      final List<SpellCheckWord> _result = new ArrayList<SpellCheckWord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final List<String> _tmpOptions = __gson.fromJson(_cursor.getString(_cursorIndexOfOptions), __optionsType);
        final String _tmpSelectedOption = _cursor.isNull(_cursorIndexOfSelectedOption) ? null : _cursor.getString(_cursorIndexOfSelectedOption);
        final String _tmpText = _cursor.isNull(_cursorIndexOfText) ? null : _cursor.getString(_cursorIndexOfText);
        // Arguments follow the constructor's order: image, level, options, correctOption,
        // selectedOption, text, category.
        _result.add(new SpellCheckWord(_cursor.getString(_cursorIndexOfImage), _cursor.getInt(_cursorIndexOfLevel),
            _tmpOptions, _cursor.getString(_cursorIndexOfCorrectOption), _tmpSelectedOption, _tmpText,
            _cursor.getInt(_cursorIndexOfCategory)));
      }
      return _result;
    } finally {
      // Runs even when mapping a row throws, so the cursor is always closed and the statement is
      // always returned to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM spell_check";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row, so the 0 branch only covers a cursor that returns no row.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are declared; options is converted by Gson directly in this class.
    return Collections.emptyList();
  }
}
