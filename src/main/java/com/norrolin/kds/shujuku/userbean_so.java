package com.norrolin.kds.shujuku;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Row of the so table: one searched word.
 */
@DatabaseTable(tableName = "so")
public class userbean_so {
	@DatabaseField(generatedId = true)
	private int uId;
	@DatabaseField
	private String uName;

	public String getuName() {
		return uName;
	}

	public void setuName(String uName) {
		this.uName = uName;
	}
}
