/*
 * Maps Data entities to rows of the DATA table and back for greenDAO. Properties fixes each
 * field's ordinal, and that ordinal sets both the SQL parameter index (ordinal + 1) in bindValues
 * and the cursor column (offset + ordinal) in readEntity. createTable must keep its columns in the
 * same order. After an insert, updateKeyAfterInsert writes SQLite's row id back into the entity,
 * and getKey and hasKey read it for later updates and deletes.
 */
package com.pelletro.hoverscanning.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.pelletro.hoverscanning.Enity.Data;

/**
 * DAO for table "DATA".
 */
public class DataDao extends AbstractDao<Data, Long> {

    public static final String TABLENAME = "DATA";

    /**
     * Properties of entity Data.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key column _id: SQL parameter 1 in bindValues and cursor column
         * offset + 0 in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Path = new Property(1, String.class, "path", false, "PATH");
        public final static Property Time = new Property(2, String.class, "time", false, "TIME");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property Data01 = new Property(4, String.class, "data01", false, "DATA01");
        public final static Property Data02 = new Property(5, String.class, "data02", false, "DATA02");
    }


    public DataDao(DaoConfig config) {
        super(config);
    }

    public DataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here must match the Properties ordinals, because readEntity reads
        // columns by position and not by name.
        db.execSQL("CREATE TABLE " + constraint + "\"DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PATH\" TEXT," + // 1: path
                "\"TIME\" TEXT," + // 2: time
                "\"TYPE\" TEXT," + // 3: type
                "\"DATA01\" TEXT," + // 4: data01
                "\"DATA02\" TEXT);"); // 5: data02
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Data entity) {
        // Clearing first turns every parameter into NULL, so a null field below simply stays
        // unbound and is stored as NULL rather than keeping a value from an entity bound earlier
        // to the same statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves _id as NULL, and SQLite then picks the next row id because of
            // INTEGER PRIMARY KEY AUTOINCREMENT.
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

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }

        String data01 = entity.getData01();
        if (data01 != null) {
            stmt.bindString(5, data01);
        }

        String data02 = entity.getData02();
        if (data02 != null) {
            stmt.bindString(6, data02);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload above, for a raw SQLiteStatement; the two
     * must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Data entity) {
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

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }

        String data01 = entity.getData01();
        if (data01 != null) {
            stmt.bindString(5, data01);
        }

        String data02 = entity.getData02();
        if (data02 != null) {
            stmt.bindString(6, data02);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL key column so that an unsaved row and id 0 can be told apart.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Data readEntity(Cursor cursor, int offset) {
        // The offset lets the entity's columns start anywhere in the cursor: with offset 3, id is
        // read from column 3 and data02 from column 8. Every NULL becomes a Java null.
        Data entity = new Data( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // path
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // time
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // data01
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // data02
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Data entity, int offset) {
        // Refills an existing entity in place, using the same column positions as the constructor
        // form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setData01(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setData02(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }

    @Override
    protected final Long updateKeyAfterInsert(Data entity, long rowId) {
        // The row id SQLite assigned is written into the entity, so a later update or delete of
        // the same object finds its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Data entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Data entity) {
        // A null id means the entity has no row yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
