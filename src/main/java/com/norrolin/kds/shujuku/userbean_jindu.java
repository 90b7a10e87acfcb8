/*
 * Maps a jindu row for ORMLite, pairing a uUrl with an int uJindu under a generated uId, and the
 * field names double as the column names that UserDao_jindu queries and updates.
 */
package com.norrolin.kds.shujuku;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "jindu")
public class userbean_jindu {
	@DatabaseField(generatedId = true)
	private int uId;
	@DatabaseField
	private String uUrl;
	@DatabaseField
	private int uJindu;

	public int getuId() {
		return uId;
	}

	public int getuJindu() {
		return uJindu;
	}

	public String getuUrl() {
		return uUrl;
	}

	public void setuId(int uId) {
		this.uId = uId;
	}

	public void setuJindu(int uJindu) {
		this.uJindu = uJindu;
	}

	public void setuUrl(String uUrl) {
		this.uUrl = uUrl;
	}

}
