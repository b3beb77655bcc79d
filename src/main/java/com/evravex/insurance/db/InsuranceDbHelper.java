/*
 * Base SQLite helper that opens a database named by its caller at schema version 5 and holds
 * column lists for several tables. Its static createTable builds a CREATE TABLE statement for the
 * c_u_a table and runs it on the database passed in. The statement has an id column followed by
 * the cityStationColumns definitions. Subclasses call it from their own onCreate.
 */
package com.evravex.insurance.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class InsuranceDbHelper extends SQLiteOpenHelper {

	public final String tag = "CMYDBHelper";
	
	private static final ColumnDef goodsColumns[] = {
		new ColumnDef("id","text","\"\""),
		new ColumnDef("name","text","\"\""),
		new ColumnDef("first_word","double","\"\""),//首字母
		new ColumnDef("img_url","text","\"\""),
		new ColumnDef("img_path","text","\"\""),//图片路径
		new ColumnDef("img_name","text","\"\""),
		new ColumnDef("img_suffix","text","\"\"")//图片后缀名称
		};
	
	
	private static final ColumnDef categoryColumns[] = {
		new ColumnDef("id","integer",0),
		new ColumnDef("pid","integer",0),
		new ColumnDef("level","integer",0),
		new ColumnDef("name","text","\"\""),
		new ColumnDef("year","integer",0),
		new ColumnDef("content","text","\"\""),//信息内容
		new ColumnDef("brand","text","\"\""),//品牌
		new ColumnDef("company","text","\"\""),//厂商
		new ColumnDef("market_name","text","\"\""),
		new ColumnDef("is_del","integer",0),//是否删除
		};
	
	private static final ColumnDef cityColumns[] = {
		new ColumnDef("name","text","\"\""),
		new ColumnDef("pid","integer",0),
		new ColumnDef("level","integer",1),
		new ColumnDef("code","text","\"\""),
		new ColumnDef("is_del","integer",0),
		new ColumnDef("is_city","integer",0),
		new ColumnDef("city_name","text","\"\""),
		new ColumnDef("is_sort","integer",0)
		};
	
	/**
	 * Columns of c_u_a after its leading id column, in the order they are written into the
	 * statement.
	 */
	private static final ColumnDef cityStationColumns[] = {
		new ColumnDef("cn","text","\"\""),
		new ColumnDef("cp","text","\"\""),
		new ColumnDef("cs","text","\"\"")
		};
	
	
	
	public InsuranceDbHelper(Context context, String name) {
		// This constructor fixes version 5, so subclasses choose only the database name.
		super(context, name, null, 5);
	}

	@Override
	public void onCreate(SQLiteDatabase sql) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
	
	
    /*
     * 创建 c_u_a 表
     * */
	protected static void createTable(SQLiteDatabase sql){
		String sq = "c_u_a";
		try {
			ColumnDef[] columnDefs = cityStationColumns;
			StringBuilder stb = new StringBuilder();
			// IF NOT EXISTS lets this run without error on a database that already has the table.
			stb.append("CREATE TABLE IF NOT EXISTS ");
			stb.append(sq);
	        stb.append(" (id integer not null default 0, ");
	        for (int i = 0; i < columnDefs.length; ++i) {
	            stb.append(columnDefs[i]);
	            // A comma goes only between columns, so the three columns give: CREATE TABLE IF
	            // NOT EXISTS c_u_a (id integer not null default 0, cn text not null default "", cp
	            // text not null default "", cs text not null default "");
	            if (i + 1 < columnDefs.length) {
	                stb.append(", ");
	            }
	        }
	        stb.append(");");
	        String createStatement = stb.toString();
	        sql.execSQL(createStatement);
		} catch (SQLException e) {
			// An SQLException from execSQL stops here, so the caller gets no sign that the table
			// was not created.
			String message = "CMYDBHelper" + e.getMessage();
		}
	}
	
	
	
}
