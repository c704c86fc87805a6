/*
 * Checks that deleting all categories and then inserting a new list leaves only the new rows, read
 * back in id order.
 */
package com.dradera.picturebook.storage;

import com.dradera.picturebook.model.CategoryEntity;
import com.dradera.picturebook.storage.database.databaseDao.CategoryDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CategoryDaoTest {

    /**
     * Builds the list in reverse, so the DAO gets the highest id first; entry i gets id i, tag id
     * "t"+i and the i-th name. For example ("睡前故事", "童话绘本") yields ids 1 then 0.
     */
    private static List<CategoryEntity> categories(String... names) {
        List<CategoryEntity> list = new ArrayList<>();
        for (int i = names.length - 1; i >= 0; i--) {
            CategoryEntity entity = new CategoryEntity();
            entity.setId((long) i);
            entity.setTag_id("t" + i);
            entity.setTag_name(names[i]);
            list.add(entity);
        }
        return list;
    }

    @Test
    public void replacingTheListKeepsOnlyTheNewOneInIdOrder() {
        CategoryDao dao = new CategoryDao(RuntimeEnvironment.getApplication());
        dao.insertCategoryList(categories("旧一", "旧二", "旧三"));
        dao.deleteAllCategory();
        dao.insertCategoryList(categories("睡前故事", "童话绘本"));

        // A fresh DAO does the read so the rows come from storage; id 0 coming first despite being
        // inserted last shows the query sorts by id.
        List<CategoryEntity> stored = new CategoryDao(RuntimeEnvironment.getApplication()).queryCategoryList();
        assertEquals(2, stored.size());
        assertEquals(Long.valueOf(0), stored.get(0).getId());
        assertEquals("t0", stored.get(0).getTag_id());
        assertEquals("睡前故事", stored.get(0).getTag_name());
        assertEquals("童话绘本", stored.get(1).getTag_name());
    }
}
