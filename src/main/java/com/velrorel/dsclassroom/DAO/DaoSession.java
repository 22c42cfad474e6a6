/*
 * Holds one DAO per entity for a single session. The constructor clones each DaoConfig registered
 * by DaoMaster and gives the clone an identity scope of the requested type. It then builds the DAO
 * on that config and registers it by entity class, so the session's generic insert and load calls
 * find the right DAO.
 */
package com.velrorel.dsclassroom.DAO;

import com.velrorel.dsclassroom.database.TiKuResponeBean;
import com.velrorel.dsclassroom.database.UserBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig userBeanDaoConfig;
    private final DaoConfig tiKuResponeBeanDaoConfig;

    private final UserBeanDao userBeanDao;
    private final TiKuResponeBeanDao tiKuResponeBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so that this session's identity scope is its own and not shared with other
        // sessions from the same DaoMaster. The get returns null for an unregistered DAO class,
        // and the clone call then throws.
        userBeanDaoConfig = daoConfigMap.get(UserBeanDao.class).clone();
        userBeanDaoConfig.initIdentityScope(type);

        tiKuResponeBeanDaoConfig = daoConfigMap.get(TiKuResponeBeanDao.class).clone();
        tiKuResponeBeanDaoConfig.initIdentityScope(type);

        userBeanDao = new UserBeanDao(userBeanDaoConfig, this);
        tiKuResponeBeanDao = new TiKuResponeBeanDao(tiKuResponeBeanDaoConfig, this);

        // Keyed by entity class, which the inherited session methods use to pick the DAO for an
        // object.
        registerDao(UserBean.class, userBeanDao);
        registerDao(TiKuResponeBean.class, tiKuResponeBeanDao);
    }

    public UserBeanDao getUserBeanDao() {
        return userBeanDao;
    }

    public TiKuResponeBeanDao getTiKuResponeBeanDao() {
        return tiKuResponeBeanDao;
    }

}
