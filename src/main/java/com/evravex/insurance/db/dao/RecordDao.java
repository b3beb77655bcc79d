/*
 * Data access contract that searches Area records by a venue id, with a limit argument.
 */
package com.evravex.insurance.db.dao;

import com.evravex.common.area.Area;

import java.util.List;

public interface RecordDao extends BaseDao {

	public List<Area> searchRecords(String venueId,int limit);
	
}
