/*
 * Builds the database layer at schema version 1. The constructors register CircleDbModelDao, and
 * newSession creates a DaoSession from that registration. The nested helpers create the tables on
 * first use, and DevOpenHelper rebuilds them on upgrade. createAllTables and dropAllTables
 * delegate to each DAO's static SQL builders.
 */
package com.zalvara.tgj.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * DaoMaster
 * 说明：获取DaoSession，创建和删除表格。
 */
public class DaoMaster extends AbstractDaoMaster {

    /**
     * 数据库版本
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * 创建所有表格
     *
     * @param db
     * @param ifNotExists 是否加上 IF NOT EXISTS
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Only this table exists; a new DAO needs a line here and a matching line in
        // dropAllTables.
        CircleDbModelDao.createTable(db, ifNotExists);
    }

    /**
     * 删除所有表格
     *
     * @param db
     * @param ifExists 是否加上 IF EXISTS
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        CircleDbModelDao.dropTable(db, ifExists);
    }

    /**
     * 根据Sqlite ,获取数据库管理工具 管理DaoSession供上层调用。
     *
     * @param db
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * 根据数据库,获取数据库管理工具 管理DaoSession供上层调用。
     *
     * @param db
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // DaoSession looks up CircleDbModelDao.class in the map it receives and calls clone on
        // that entry, so this registration must happen before newSession.
        registerDaoClass(CircleDbModelDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * 封装OpenHelper
     */
    public static class DevOpenHelper extends VersionedOpenHelper {

        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // IF EXISTS keeps the drop from failing on a missing table; a(db) then recreates the
            // tables empty, so an upgrade discards every stored row.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * 包装Helper
     */
    public static abstract class VersionedOpenHelper extends DatabaseOpenHelper {

        public VersionedOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false produces a plain CREATE TABLE, which errors if the table already exists.
            createAllTables(db, false);
        }
    }

}
