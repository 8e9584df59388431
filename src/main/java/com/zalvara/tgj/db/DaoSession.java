/*
 * Per-session holder that configures and exposes the single CircleDbModelDao, built by
 * DaoMaster.newSession from the entry registered under CircleDbModelDao.class.
 */
package com.zalvara.tgj.db;

import java.util.Map;

import com.zalvara.tgj.db.model.CircleDbModel;

import n.c.a.c;
import n.c.a.i.d_2;

/**
 * greenDAO  sessionFactory
 */
public class DaoSession extends c {

    private final n.c.a.j.a circleDbModelDaoConfig;

    private final CircleDbModelDao circleDbModelDao;

    public DaoSession(n.c.a.h.a db, d_2 identityScopeType, Map<Class<? extends n.c.a.a<?, ?>>, n.c.a.j.a> daoConfigMap) {
        super(db);

        circleDbModelDaoConfig = daoConfigMap.get(CircleDbModelDao.class).clone();
        // The identity scope type chosen by newSession is applied to this config before the DAO is
        // built from it.
        circleDbModelDaoConfig.d(identityScopeType);

        circleDbModelDao = new CircleDbModelDao(circleDbModelDaoConfig, this);

        b(CircleDbModel.class, circleDbModelDao);
    }

    public CircleDbModelDao getCircleDbModelDao() {
        return circleDbModelDao;
    }


}
