/*
 * Wraps an ORMLite Dao for userbean_so rows, offering count, clear, insert, delete-by-id, id
 * lookup, a uName existence check and removal of one row by raw SQL. The Dao comes from the shared
 * DatabaseHelper in the constructor. Unlike the other DAOs, getAll has no empty-list default, and
 * lookups go by uName instead of uUrl. savaUser, deleteById and deletefirst throw SQLException;
 * the rest print it and return a default.
 */
package com.norrolin.kds.shujuku;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;

public class UserDao_so {

    private Dao<userbean_so, Integer> dao;
    private Context mContext;

    public UserDao_so(Context context) throws SQLException {
        // Throws SQLException if the Dao cannot be obtained, so every instance holds one.
        dao = OpenHelperManager.getHelper(context, DatabaseHelper.class).getDao(userbean_so.class);
        this.mContext = context;
    }

    /**
     * 方法：清空表中所有数据
     */
    public boolean clearTableData() 
    {
        // A failed countOf leaves count at 0, so true is returned with nothing deleted.
        long count = 0;
        try {
            count = dao.countOf();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (count != 0) {
            DeleteBuilder deleteBuilder = dao.deleteBuilder();
            int row = 0;
            try {
                // uId is never null, so every row is removed; true needs at least one deleted row,
                // false follows a thrown delete.
                deleteBuilder.where().isNotNull("uId");
                row = deleteBuilder.delete();
            } catch (SQLException e) {
                e.printStackTrace();
            }
            return row > 0 ? true : false;
        } else
            return true;
    }
    
    
    /**
     * 方法：根据id删除数据
     * @param id
     * @throws SQLException
     */
    public void deleteById(int id) throws SQLException {
        dao.deleteById(id);
    }

    /**
     * 获取表中所有数据，出错时返回null
     */
    public List<userbean_so> getAll() 
    {
        // Rows keep the order queryForAll returns; there is no reversal here.
        List<userbean_so> list = null;
        try {
            list = dao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 方法：添加数据到表中
     * @param user
     * @throws SQLException
     */
    public void savaUser(userbean_so user) throws SQLException {
        // Inserts only when no row shares this uId; the generated uId is written back into the
        // bean on insert.
        dao.createIfNotExists(user);
    }

    
    
    /**
     * 判断表中是否存在数据uName
     * @param cont
     */
     public  boolean isName(String cont){
     	try {
 			// Exact string match on uName; any match gives true, a failed query gives false.
 			List<userbean_so> list=dao.queryBuilder().where().eq("uName", cont).query();
 			if (list.size()>0) {
 				return true;
 			}
 		} catch (SQLException e) {
 			e.printStackTrace();
 		}
     	return false;
     }
     
     /**
     * 方法：根据ID获取用户对象
     * @param id
     */
    public userbean_so getUserById(int id) {
        userbean_so user = null;
        try {
            user = dao.queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return user;
    }
    
    
    
    /**
     * 删除第一条数据
     * @throws SQLException
     */
    public void deletefirst() throws SQLException {   
        // Raw SQL on the table named so that removes one row; with no ORDER BY, the row removed is
        // whichever SQLite reaches first, and errors reach the caller.
        dao.executeRawNoArgs("delete from so limit 1");
    }
    
    
    
    
    /**
     * 获取表中总数量
     * @return long
     */
    public long getCount() {
        QueryBuilder<userbean_so, Integer> queryBuilder = dao.queryBuilder();
        // setCountOf turns this into a COUNT over rows with non-null uId, i.e. every row; 0 on
        // error.
        queryBuilder.setCountOf(true);
        Where where = queryBuilder.where();
        long count = 0L;
        try {
            where.isNotNull("uId");
            PreparedQuery<userbean_so> preparedQuery = queryBuilder.prepare();
            count = dao.countOf(preparedQuery);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return count;
    }

}
