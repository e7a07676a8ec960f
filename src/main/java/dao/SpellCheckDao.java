package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.privivia.braintrainingapp23.models.SpellCheckWord;

import java.util.List;

@Dao
public interface SpellCheckDao {
  /**
   * A word with an image already stored replaces the stored row.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insert(SpellCheckWord word);

  @Query("SELECT * FROM spell_check")
  List<SpellCheckWord> getAll();

  @Query("SELECT COUNT(*) FROM spell_check")
  int count();
}
