/*
 * Maps one row of the shoucang table for ORMLite, which fills the private fields by reflection and
 * by default uses each field name as its column name. The strings "uId" and "uUrl" used in UserDao
 * queries therefore have to stay equal to these field names. The getters and setters only read and
 * write the fields.
 */
package com.norrolin.kds.shujuku;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "shoucang")
public class userbean {
	/**
	 * Assigned by the database on insert and written back into the bean; UserDao finds and deletes
	 * rows by it.
	 */
	@DatabaseField(generatedId = true)
	private int uId;
	@DatabaseField
	private String uName;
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
