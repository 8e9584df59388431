/*
 * Per-session holder that configures and exposes the single CircleDbModelDao, built by
 * DaoMaster.newSession from the entry registered under CircleDbModelDao.class.
 */
package com.zalvara.tgj.db;

import java.util.Map;

import com.zalvara.tgj.db.model.CircleDbModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO  sessionFactory
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig circleDbModelDaoConfig;

    private final CircleDbModelDao circleDbModelDao;

    public DaoSession(Database db, IdentityScopeType identityScopeType, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        circleDbModelDaoConfig = daoConfigMap.get(CircleDbModelDao.class).clone();
        // The identity scope type chosen by newSession is applied to this config before the DAO is
        // built from it.
        circleDbModelDaoConfig.initIdentityScope(identityScopeType);

        circleDbModelDao = new CircleDbModelDao(circleDbModelDaoConfig, this);

        registerDao(CircleDbModel.class, circleDbModelDao);
    }

    public CircleDbModelDao getCircleDbModelDao() {
        return circleDbModelDao;
    }


}
