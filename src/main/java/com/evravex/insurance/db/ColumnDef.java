/*
 * Describes one table column, and its text form is spliced into a CREATE TABLE statement.
 */
package com.evravex.insurance.db;

final class ColumnDef {

    public String name;

    public String type;
    
    public Object defaultValue;

    public ColumnDef(String name,String type,Object defaultVal) {  
        this.name = name;  
        this.type = type; 
        this.defaultValue = defaultVal;
    }  

    @Override  
    public final String toString() {  
    	// Example: name "cn", type "text" and default "\"\"" give: cn text not null default "".
    	return String.format("%s %s not null default %s",name,type,defaultValue);
    }
}
