/*
 * Maps one row of the shuqian table for ORMLite; field names are the column names, so
 * UserDao_shuqian's "uId" and "uUrl" queries depend on them.
 */
package com.norrolin.kds.shujuku;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "shuqian")
public class userbean_shuqian {
	/**
	 * Assigned by the database on insert and used by UserDao_shuqian to find and delete rows.
	 */
	@DatabaseField(generatedId = true)
	private int uId;
	@DatabaseField
	private String uName;
	@DatabaseField
	private String uUrl;
	@DatabaseField
	private int uType;// 列表id

	public int getuId() {
		return uId;
	}

	public String getuName() {
		return uName;
	}

	public int getuType() {
		return uType;
	}

	public String getuUrl() {
		return uUrl;
	}

	public void setuId(int uId) {
		this.uId = uId;
	}

	public void setuName(String uName) {
		this.uName = uName;
	}

	public void setuType(int uType) {
		this.uType = uType;
	}

	public void setuUrl(String uUrl) {
		this.uUrl = uUrl;
	}

}
