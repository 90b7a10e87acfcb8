/*
 * Maps one row of the jilu table for ORMLite, with each field name used as its column name by
 * default. UserDao_jilu queries the columns "uId" and "uUrl" by these exact names, so renaming
 * those fields breaks its queries. The getters and setters only copy values.
 */
package com.norrolin.kds.shujuku;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "jilu")
public class userbean_jilu {
	/**
	 * Filled by the database on insert; UserDao_jilu.isUrl returns this value for a matching row.
	 */
	@DatabaseField(generatedId = true)
	private int uId;
	@DatabaseField
	private String uName;
	@DatabaseField
	private String uNamemun;// 最新一集名字或第几集
	@DatabaseField
	private String uPic;
	@DatabaseField
	private String uUrl;
	@DatabaseField
	private int uType;// 列表id
	@DatabaseField
	private int uTypeZ;// 列表资源所在网站类型
	@DatabaseField
	private String uTime;

	public int getuId() {
		return uId;
	}

	public String getuName() {
		return uName;
	}

	public String getuNamemun() {
		return uNamemun;
	}

	public String getuPic() {
		return uPic;
	}

	public String getuTime() {
		return uTime;
	}

	public int getuType() {
		return uType;
	}

	public int getuTypeZ() {
		return uTypeZ;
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

	public void setuNamemun(String uNamemun) {
		this.uNamemun = uNamemun;
	}

	public void setuPic(String uPic) {
		this.uPic = uPic;
	}

	public void setuTime(String uTime) {
		this.uTime = uTime;
	}

	public void setuType(int uType) {
		this.uType = uType;
	}

	public void setuTypeZ(int uTypeZ) {
		this.uTypeZ = uTypeZ;
	}

	public void setuUrl(String uUrl) {
		this.uUrl = uUrl;
	}

}
