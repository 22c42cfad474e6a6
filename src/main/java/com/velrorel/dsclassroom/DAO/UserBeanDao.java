/*
 * Maps UserBean to an eight-column TEXT table with no primary key. createTable and dropTable run
 * its DDL. The bindValues pair copies each entity field into statement parameters 1 to 8, and the
 * readEntity pair reads the same columns back from a cursor starting at an offset. Property
 * ordinals, DDL column order, bind indexes and cursor offsets all follow one order, so a new
 * column has to be added in the same place in all of them. The key type is Void, so every key
 * method returns null or false.
 */
package com.velrorel.dsclassroom.DAO;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.velrorel.dsclassroom.database.UserBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_BEAN".
 */
public class UserBeanDao extends AbstractDao<UserBean, Void> {

    /**
     * greenDAO builds its statements from this name, so it must match the quoted name in
     * createTable and dropTable.
     */
    public static final String TABLENAME = "USER_BEAN";

    /**
     * Properties of entity UserBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 7 give each column's position. A property's bind index is its ordinal plus
         * one, and its cursor column is offset plus its ordinal. Password, ordinal 1, therefore
         * binds at 2 and reads at offset+1. The false flag marks none of them as the primary key.
         */
        public final static Property Phone = new Property(0, String.class, "phone", false, "PHONE");
        public final static Property Password = new Property(1, String.class, "password", false, "PASSWORD");
        public final static Property UserName = new Property(2, String.class, "userName", false, "USER_NAME");
        public final static Property Id_card = new Property(3, String.class, "id_card", false, "ID_CARD");
        public final static Property User_activity_state = new Property(4, String.class, "user_activity_state", false, "USER_ACTIVITY_STATE");
        public final static Property Regist_date = new Property(5, String.class, "regist_date", false, "REGIST_DATE");
        public final static Property Num_id = new Property(6, String.class, "num_id", false, "NUM_ID");
        public final static Property Data_sources = new Property(7, String.class, "data_sources", false, "DATA_SOURCES");
    }


    public UserBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, an existing table and its rows are kept. Without it, creating over an
        // existing table fails with an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column is TEXT with no constraint, so any field may be NULL and duplicate rows are
        // allowed.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_BEAN\" (" + //
                "\"PHONE\" TEXT," + // 0: phone
                "\"PASSWORD\" TEXT," + // 1: password
                "\"USER_NAME\" TEXT," + // 2: userName
                "\"ID_CARD\" TEXT," + // 3: id_card
                "\"USER_ACTIVITY_STATE\" TEXT," + // 4: user_activity_state
                "\"REGIST_DATE\" TEXT," + // 5: regist_date
                "\"NUM_ID\" TEXT," + // 6: num_id
                "\"DATA_SOURCES\" TEXT);"); // 7: data_sources
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserBean entity) {
        // Cleared first because statements are reused. A null field skips its bind, so that column
        // is stored as NULL and does not keep the last entity's value.
        stmt.clearBindings();

        String phone = entity.getPhone();
        if (phone != null) {
            // Parameter indexes are 1-based: phone, ordinal 0, binds at 1.
            stmt.bindString(1, phone);
        }

        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(2, password);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }

        String id_card = entity.getId_card();
        if (id_card != null) {
            stmt.bindString(4, id_card);
        }

        String user_activity_state = entity.getUser_activity_state();
        if (user_activity_state != null) {
            stmt.bindString(5, user_activity_state);
        }

        String regist_date = entity.getRegist_date();
        if (regist_date != null) {
            stmt.bindString(6, regist_date);
        }

        String num_id = entity.getNum_id();
        if (num_id != null) {
            stmt.bindString(7, num_id);
        }

        String data_sources = entity.getData_sources();
        if (data_sources != null) {
            // data_sources, ordinal 7, is the last parameter, index 8.
            stmt.bindString(8, data_sources);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserBean entity) {
        // Same mapping as the DatabaseStatement form, for the platform SQLiteStatement type. A
        // change to one must be made to the other.
        stmt.clearBindings();

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(1, phone);
        }

        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(2, password);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }

        String id_card = entity.getId_card();
        if (id_card != null) {
            stmt.bindString(4, id_card);
        }

        String user_activity_state = entity.getUser_activity_state();
        if (user_activity_state != null) {
            stmt.bindString(5, user_activity_state);
        }

        String regist_date = entity.getRegist_date();
        if (regist_date != null) {
            stmt.bindString(6, regist_date);
        }

        String num_id = entity.getNum_id();
        if (num_id != null) {
            stmt.bindString(7, num_id);
        }

        String data_sources = entity.getData_sources();
        if (data_sources != null) {
            stmt.bindString(8, data_sources);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so there is nothing to read.
        return null;
    }

    @Override
    public UserBean readEntity(Cursor cursor, int offset) {
        // The arguments follow the UserBean constructor's parameter order, which must match the
        // column order. A NULL column gives a null field.
        UserBean entity = new UserBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // phone
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // password
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // id_card
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // user_activity_state
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // regist_date
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // num_id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // data_sources
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserBean entity, int offset) {
        // Fills an existing instance in place with the same offsets as the constructor form.
        // Setters run in column order, from offset+0 to offset+7.
        entity.setPhone(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPassword(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setId_card(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUser_activity_state(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRegist_date(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNum_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setData_sources(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected final Void updateKeyAfterInsert(UserBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(UserBean entity) {
        // No key exists, so there is nothing to return.
        return null;
    }

    @Override
    public boolean hasKey(UserBean entity) {
        // Always false: no entity has a key, whatever its field values.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
