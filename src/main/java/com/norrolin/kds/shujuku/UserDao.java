/*
 * Wraps an ORMLite Dao for userbean rows, offering count, clear, insert, delete-by-id, id lookup
 * and uUrl lookup. The Dao is fetched from the shared DatabaseHelper in the constructor, so every
 * method can be used once construction succeeds. Most methods catch SQLException, print it and
 * return a default (0, false, null or an empty list), while savaUser and deleteById pass it on to
 * the caller.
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
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class UserDao {

    private Dao<userbean, Integer> dao;
    private Context mContext;

    public UserDao(Context context) throws SQLException {
        // Throws SQLException if the Dao cannot be obtained, so no UserDao exists without a
        // working dao.
        dao = OpenHelperManager.getHelper(context, DatabaseHelper.class).getDao(userbean.class);
        this.mContext = context;
    }

    /**
     * 方法：清空表中所有数据
     */
    public boolean clearTableData() 
    {
        // If countOf throws, count stays 0 and the method returns true without deleting anything.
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
                // uId is a generated key and never null, so this matches every row; the result is
                // true only when at least one row was deleted, and false if the delete threw.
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
     * 获取表中所有数据，并倒序
     */
    public List<userbean> getAll() 
    {
        List<userbean> list = new LinkedList<userbean>();
        try {
            list = dao.queryForAll();
            // Reverses in place the order queryForAll gave, e.g. uId 1,2,3 comes back as 3,2,1; on
            // error the empty list is returned.
            Collections.reverse(list);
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
    public void savaUser(userbean user) throws SQLException {
        // ORMLite inserts only when no row has the same uId; a new bean left at uId 0 is inserted
        // and its generated uId is written back into it.
        dao.createIfNotExists(user);
    }

    /**
     * 方法：根据ID获取用户对象
     * @param id
     */
    public userbean getUserById(int id) {
        userbean user = null;
        try {
            user = dao.queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return user;
    }

    /**
     * 判断表中是否存在url
     * @param cont
     */
    public  boolean isUrl(String cont){
    	try {
			// Exact string match on uUrl; one or more matching rows give true.
			List<userbean> list=dao.queryBuilder().where().eq("uUrl", cont).query();
			if (list.size()>0) {
				return true;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
    	return false;
    }
    
    /**
     * 获取表中总数量
     * @return long
     */
    public long getCount() {
        QueryBuilder<userbean, Integer> queryBuilder = dao.queryBuilder();
        // setCountOf turns the query into a COUNT, which countOf then runs; since uId is never
        // null the result is the total row count.
        queryBuilder.setCountOf(true);
        Where where = queryBuilder.where();
        long count = 0L;
        try {
            where.isNotNull("uId");
            PreparedQuery<userbean> preparedQuery = queryBuilder.prepare();
            count = dao.countOf(preparedQuery);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return count;
    }

}
