/*
 * Maps TiKuResponeBean to a two-column TEXT table with no primary key. createTable and dropTable
 * run its DDL. The bindValues pair copies an entity's fields into statement parameters 1 and 2,
 * and the readEntity pair reads them back from a cursor at a given column offset. As the key type
 * is Void, every key method returns null or false, so rows have no key to look up by.
 */
package com.velrorel.dsclassroom.DAO;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.velrorel.dsclassroom.database.TiKuResponeBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TI_KU_RESPONE_BEAN".
 */
public class TiKuResponeBeanDao extends AbstractDao<TiKuResponeBean, Void> {

    /**
     * greenDAO builds statement SQL from this name, so it must match the name used in createTable
     * and dropTable.
     */
    public static final String TABLENAME = "TI_KU_RESPONE_BEAN";

    /**
     * Properties of entity TiKuResponeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 and 1 match the column order in createTable and the offsets used by
         * readEntity. The false marks neither column as the primary key.
         */
        public final static Property MTikuCard = new Property(0, String.class, "mTikuCard", false, "M_TIKU_CARD");
        public final static Property MTiKuRespone = new Property(1, String.class, "mTiKuRespone", false, "M_TI_KU_RESPONE");
    }


    public TiKuResponeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, an existing table is kept along with its rows. Without it, running on
        // an existing table fails with an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"TI_KU_RESPONE_BEAN\" (" + //
                "\"M_TIKU_CARD\" TEXT," + // 0: mTikuCard
                "\"M_TI_KU_RESPONE\" TEXT);"); // 1: mTiKuRespone
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TI_KU_RESPONE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TiKuResponeBean entity) {
        // Statements are reused, so they are cleared first. A null field then skips its bind, and
        // its column is stored as NULL rather than the previous entity's value.
        stmt.clearBindings();

        String mTikuCard = entity.getMTikuCard();
        if (mTikuCard != null) {
            // Statement parameters are 1-based, so ordinal 0 binds at 1.
            stmt.bindString(1, mTikuCard);
        }

        String mTiKuRespone = entity.getMTiKuRespone();
        if (mTiKuRespone != null) {
            stmt.bindString(2, mTiKuRespone);
        }
    }

    /**
     * Same binding as above, for the platform SQLiteStatement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TiKuResponeBean entity) {
        stmt.clearBindings();

        String mTikuCard = entity.getMTikuCard();
        if (mTikuCard != null) {
            stmt.bindString(1, mTikuCard);
        }

        String mTiKuRespone = entity.getMTiKuRespone();
        if (mTiKuRespone != null) {
            stmt.bindString(2, mTiKuRespone);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so nothing is read.
        return null;
    }

    @Override
    public TiKuResponeBean readEntity(Cursor cursor, int offset) {
        // offset is this entity's first column in the cursor row, so offset+0 holds mTikuCard and
        // offset+1 holds mTiKuRespone. A NULL column gives a null field.
        TiKuResponeBean entity = new TiKuResponeBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // mTikuCard
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // mTiKuRespone
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TiKuResponeBean entity, int offset) {
        // Fills an existing entity in place, using the same column mapping as the constructor
        // form.
        entity.setMTikuCard(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMTiKuRespone(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Void updateKeyAfterInsert(TiKuResponeBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(TiKuResponeBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(TiKuResponeBean entity) {
        // Always false, since the table has no key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
