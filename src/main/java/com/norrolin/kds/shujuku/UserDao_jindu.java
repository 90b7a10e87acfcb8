/*
 * Wraps an ORMLite Dao for userbean_jindu rows, which pair a uUrl with an int uJindu. Besides the
 * count, clear, insert, delete and lookup operations of the other DAOs, it returns all rows for a
 * uUrl through isUrldata and changes a single row's uJindu in place through upJinduById. The Dao
 * comes from the shared DatabaseHelper in the constructor. Read methods print SQLException and
 * return defaults; savaUser, deleteById and upJinduById throw it to the caller.
 */
package com.norrolin.kds.shujuku;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class UserDao_jindu {

    private Dao<userbean_jindu, Integer> dao;
    private Context mContext;

    public UserDao_jindu(Context context) throws SQLException {
        // Throws SQLException if the Dao cannot be obtained, so a built instance always has one.
        dao = OpenHelperManager.getHelper(context, DatabaseHelper.class).getDao(userbean_jindu.class);
        this.mContext = context;
    }

    
    
    /**
     * 方法：清空表中所有数据
     */
    public boolean clearTableData() 
    {
        // A failed countOf leaves count at 0, which returns true with nothing deleted.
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
                // uId is a generated key and never null, so every row matches; true means at least
                // one row went, false means the delete threw.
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
     * 获取表中所有数据
     */
    public List<userbean_jindu> getAll() 
    {
        List<userbean_jindu> list = new LinkedList<userbean_jindu>();
        try {
            // No reversal here: rows keep the order queryForAll returns, and the empty LinkedList
            // is returned on error.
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
    public void savaUser(userbean_jindu user) throws SQLException {
        // Inserts only when no row has this uId; the generated uId is written back into the bean
        // on insert.
        dao.createIfNotExists(user);
    }

    /**
     * 方法：根据ID获取用户对象
     * @param id
     */
    public userbean_jindu getUserById(int id) {
        userbean_jindu user = null;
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
			// Exact match on uUrl; any matching row gives true, a failed query gives false.
			List<userbean_jindu> list=dao.queryBuilder().where().eq("uUrl", cont).query();
			if (list.size()>0) {
				return true;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
    	return false;
    }
    
    
    
    /**
     * 获取表中uUrl与给定url相同的数据
     * @param cont
     */
     public  List<userbean_jindu> isUrldata(String cont){
     	try {
 			// Can return several rows when more than one share the uUrl; on error an empty
 			// ArrayList is returned instead of null.
 			List<userbean_jindu> list=dao.queryBuilder().where().eq("uUrl", cont).query();
			return list;
 		} catch (SQLException e) {
 			e.printStackTrace();
 		}
     	return new ArrayList<userbean_jindu>();
     }
    
    
    
    /**
     * 获取表中总数量
     * @return long
     */
    public long getCount() {
        QueryBuilder<userbean_jindu, Integer> queryBuilder = dao.queryBuilder();
        // setCountOf makes this a COUNT over rows with a non-null uId, which is every row; 0 on
        // error.
        queryBuilder.setCountOf(true);
        Where where = queryBuilder.where();
        long count = 0L;
        try {
            where.isNotNull("uId");
            PreparedQuery<userbean_jindu> preparedQuery = queryBuilder.prepare();
            count = dao.countOf(preparedQuery);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return count;
    }
    
    
    /**
     * 根据uId更新进度
     * @param uId
     * @param jindu
     */
    public void upJinduById(int uId,int jindu) throws SQLException{
   	 // Builds an UPDATE on the jindu table that sets only uJindu for the row with this uId; an
   	 // unknown uId updates no rows without an error, and the returned row count is not used.
   	 UpdateBuilder<userbean_jindu, Integer> ub=dao.updateBuilder();
   	   ub.where().eq("uId", uId);
   	   ub.updateColumnValue("uJindu", jindu);
   	   ub.update();
   }
    
}
