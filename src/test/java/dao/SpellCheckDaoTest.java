package dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;
import com.privivia.braintrainingapp23.database.SpellCheckDatabase;
import com.privivia.braintrainingapp23.models.SpellCheckWord;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpellCheckDaoTest {

    @Test
    public void insertReplacesTheWordOfTheSameImageAndReadsItBack() {
        SpellCheckDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SpellCheckDatabase.class)
                .allowMainThreadQueries().build();
        SpellCheckDao dao = db.spellCheckDao();
        assertEquals(0, dao.count());
        List<String> options = Arrays.asList("Garlic", "Galric", "Gallic, \"x\"", "Gerlic");
        dao.insert(new SpellCheckWord("1/garlic.webp", 2, options, "Garlic", null, null, 3));
        dao.insert(new SpellCheckWord("2/onion.webp", 0, Arrays.asList("Onion", "Onoin"), "Onion", null, "Pick", 0));
        SpellCheckWord answered = new SpellCheckWord("1/garlic.webp", 2, options, "Garlic", "Galric", "Pick", 3);
        dao.insert(answered);

        assertEquals(2, dao.count());
        List<SpellCheckWord> all = dao.getAll();
        assertEquals(2, all.size());
        SpellCheckWord onion = all.get(0).getImage().equals("2/onion.webp") ? all.get(0) : all.get(1);
        SpellCheckWord garlic = onion == all.get(0) ? all.get(1) : all.get(0);
        assertEquals(answered, garlic); // every field, options as the same list
        assertNull(onion.getSelectedOption());
        assertEquals(Arrays.asList("Onion", "Onoin"), onion.getOptions());
        db.close();
    }
}
