/*
 * Maps CircleDbModel to the CIRCLE_DB_MODEL table, with a text CIRCLE_ID key and a long CREATE_AT.
 * The static createTable and dropTable build the SQL that DaoMaster runs for the schema. The
 * instance overrides move one entity into a statement and read it back from a cursor. Column
 * positions 0 and 1 are shared by createTable, the cursor offsets and Properties, so all three
 * must change together.
 */
package com.zalvara.tgj.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalvara.tgj.db.model.CircleDbModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO表Dao
 */
public class CircleDbModelDao extends AbstractDao<CircleDbModel, String> {

    public static final String TABLENAME = "CIRCLE_DB_MODEL";

    public CircleDbModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建表
     *
     * @param db
     * @param ifNotExists
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "CIRCLE_DB_MODEL".
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CIRCLE_DB_MODEL\" (" + //
                "\"CIRCLE_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: circleId
                "\"CREATE_AT\" INTEGER NOT NULL );"); // 1: createAt
    }

    /**
     * 删除表
     *
     * @param db
     * @param ifExists
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CIRCLE_DB_MODEL\"";
        db.execSQL(sql);
    }

    /**
     * 将数据转换为statement
     *
     * @param stmt
     * @param entity
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CircleDbModel entity) {
        // Clearing first stops a reused statement from keeping the previous entity's id when this
        // one's id is null; SQLiteStatement positions are 1-based, unlike the 0-based cursor
        // offsets below.
        stmt.clearBindings();

        String circleId = entity.getCircleId();
        // A null id leaves position 1 unbound, which SQLite treats as NULL, and the NOT NULL
        // primary key column rejects that.
        if (circleId != null) {
            stmt.bindString(1, circleId);
        }
        stmt.bindLong(2, entity.getCreateAt());
    }

    /**
     * 将数据转换为statement
     *
     * @param stmt
     * @param entity
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CircleDbModel entity) {
        stmt.clearBindings();

        String circleId = entity.getCircleId();
        if (circleId != null) {
            stmt.bindString(1, circleId);
        }
        stmt.bindLong(2, entity.getCreateAt());
    }

    /**
     * 获取key
     *
     * @param entity
     * @return
     */
    @Override
    public String getKey(CircleDbModel entity) {
        // A null entity gives a null key.
        if (entity != null) {
            return entity.getCircleId();
        }
        return null;
    }

    /**
     * 数据转换
     *
     * @param cursor
     * @param offset
     * @return
     */
    @Override
    public CircleDbModel readEntity(Cursor cursor, int offset) {
        // offset lets the entity start at any column of a wider row: with offset 2, circleId is
        // read from column 2 and createAt from column 3.
        CircleDbModel entity = new CircleDbModel( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // circleId
                cursor.getLong(offset + 1) // createAt
        );
        return entity;
    }

    /**
     * 数据转换
     *
     * @param cursor
     * @param offset
     * @return
     */
    @Override
    public void readEntity(Cursor cursor, CircleDbModel entity, int offset) {
        entity.setCircleId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCreateAt(cursor.getLong(offset + 1));
    }

    @Override
    public boolean hasKey(CircleDbModel entity) {
        return entity.getCircleId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * 获取key值
     *
     * @param entity
     * @param rowId
     * @return
     */
    @Override
    protected final String updateKeyAfterInsert(CircleDbModel entity, long rowId) {
        // The key is the entity's own text id, matching the TEXT primary key.
        return entity.getCircleId();
    }

    /**
     * 属性
     */
    public static class Properties {
        /**
         * Ordinals 0 and 1 match the column positions in createTable, and only CircleId, the
         * PRIMARY KEY column, passes true.
         */
        public final static Property CircleId = new Property(0, String.class, "circleId", true, "CIRCLE_ID");
        public final static Property CreateAt = new Property(1, long.class, "createAt", false, "CREATE_AT");
    }

}
