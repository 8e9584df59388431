package com.zalvara.tgj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.zalvara.api.bean.Circle;
import com.zalvara.common.util.CacheStore;
import com.zalvara.tgj.common.utils.CircleCache;
import com.zalvara.tgj.db.model.CircleDbModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** Boots the app as Android does: TGJApplication in the process named com.zalvara.tgj. */
@RunWith(RobolectricTestRunner.class)
public class TGJApplicationTest {

    private static Circle circle(String id, long createAt) {
        Circle circle = new Circle();
        circle.setId(id);
        circle.setCreateAt(createAt);
        return circle;
    }

    private static List<CircleDbModel> rows(TGJApplication app) {
        return app.getDatabase().getCircleDbModelDao().loadAll();
    }

    @Test
    public void theMainProcessOpensTheDatabaseAndLoadsTheCircleCacheAtEachStart() {
        TGJApplication app = (TGJApplication) RuntimeEnvironment.getApplication();
        assertSame(app, TGJApplication.getInstance());
        long now = System.currentTimeMillis();
        CircleCache.getInstance().saveCircle(circle("recent", now));
        CircleCache.getInstance().saveCircle(circle("old", now - TimeUnit.DAYS.toMillis(31)));

        app.onCreate(); // the next start of the app

        assertEquals(1, rows(app).size());
        assertEquals("recent", rows(app).get(0).getCircleId());
        assertEquals("recent", ((Circle) CacheStore.getInstance(app).get("recent")).getId());
        assertNull(CacheStore.getInstance(app).get("old"));
    }

    @Test
    public void aRowWhoseCircleLeftTheCacheClearsBothStoresAtStart() {
        TGJApplication app = (TGJApplication) RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        CircleCache.getInstance().saveCircle(circle("kept", now));
        CircleCache.getInstance().saveCircle(circle("lost", now));
        CacheStore.getInstance(app).remove("lost");

        app.onCreate();

        assertEquals(0, rows(app).size());
        assertNull(CacheStore.getInstance(app).get("kept"));
    }
}
