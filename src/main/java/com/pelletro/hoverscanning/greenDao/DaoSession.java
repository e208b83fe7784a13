package com.pelletro.hoverscanning.greenDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.pelletro.hoverscanning.Enity.Data;
import com.pelletro.hoverscanning.Enity.Imgdatas;

/**
 * Session of the DAOs of this schema: registers DataDao and ImgdatasDao, so the generic
 * insertOrReplace, delete, loadAll and queryBuilder of AbstractDaoSession reach them by entity
 * class.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig dataDaoConfig;
    private final DaoConfig imgdatasDaoConfig;

    private final DataDao dataDao;
    private final ImgdatasDao imgdatasDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        dataDaoConfig = daoConfigMap.get(DataDao.class).clone();
        dataDaoConfig.initIdentityScope(type);

        imgdatasDaoConfig = daoConfigMap.get(ImgdatasDao.class).clone();
        imgdatasDaoConfig.initIdentityScope(type);

        dataDao = new DataDao(dataDaoConfig, this);
        imgdatasDao = new ImgdatasDao(imgdatasDaoConfig, this);

        registerDao(Data.class, dataDao);
        registerDao(Imgdatas.class, imgdatasDao);
    }

}
