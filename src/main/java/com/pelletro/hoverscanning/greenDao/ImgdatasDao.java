/*
 * Maps Imgdatas entities to rows of the IMGDATAS table and back for greenDAO. It works like the
 * DATA mapping: the Properties ordinals give the SQL parameter index (ordinal + 1) in bindValues
 * and the cursor column (offset + ordinal) in readEntity. After an insert the assigned row id is
 * written into the entity. DATASID is a plain INTEGER column, and BatchJobsTest fills it with the
 * id of a DATA row.
 */
package com.pelletro.hoverscanning.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.pelletro.hoverscanning.Enity.Imgdatas;

/**
 * DAO for table "IMGDATAS".
 */
public class ImgdatasDao extends AbstractDao<Imgdatas, Long> {

    public static final String TABLENAME = "IMGDATAS";

    /**
     * Properties of entity Imgdatas.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Path = new Property(1, String.class, "path", false, "PATH");
        public final static Property Time = new Property(2, String.class, "time", false, "TIME");
        /**
         * A Long, so it is bound with bindLong and read with getLong; a null is stored as NULL,
         * not as 0.
         */
        public final static Property Datasid = new Property(3, Long.class, "datasid", false, "DATASID");
    }


    public ImgdatasDao(DaoConfig config) {
        super(config);
    }

    public ImgdatasDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns must stay in ordinal order, because readEntity reads them by position.
        db.execSQL("CREATE TABLE " + constraint + "\"IMGDATAS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PATH\" TEXT," + // 1: path
                "\"TIME\" TEXT," + // 2: time
                "\"DATASID\" INTEGER);"); // 3: datasid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IMGDATAS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Imgdatas entity) {
        // Clearing first makes every parameter NULL, so each null field below stays NULL and no
        // value is carried over from an entity bound earlier.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(3, time);
        }

        Long datasid = entity.getDatasid();
        if (datasid != null) {
            // Parameter 4 is the datasid column, following ordinal 3.
            stmt.bindLong(4, datasid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Imgdatas entity) {
        // Must bind exactly as the DatabaseStatement overload above does, with the same indices
        // and null handling.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(3, time);
        }

        Long datasid = entity.getDatasid();
        if (datasid != null) {
            stmt.bindLong(4, datasid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Imgdatas readEntity(Cursor cursor, int offset) {
        // With offset 0 the columns are 0 to 3. A larger offset moves all four, for example offset
        // 2 reads datasid from column 5.
        Imgdatas entity = new Imgdatas( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // path
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // time
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // datasid
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Imgdatas entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDatasid(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(Imgdatas entity, long rowId) {
        // Writes the row id SQLite assigned back into the entity, so the entity now has a key for
        // updates and deletes.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Imgdatas entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Imgdatas entity) {
        // A null id marks an entity that has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
