package com.nordeRio.knxnetIp.wb;

import javax.baja.sys.BComponent;

/**
 * Implemented by managers that accept imported ETS project data. asComponent exposes the manager
 * as a component.
 */
public interface IImportEtsProjectFilesManager {

	public BComponent asComponent();

	//Clears the discovered rows
	void clearDiscoveredRows();

}
