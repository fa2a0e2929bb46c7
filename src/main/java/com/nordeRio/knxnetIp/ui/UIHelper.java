/*
 * Returns the running widget application's first shell for use as a UI parent, or null when no
 * application is running.
 */
package com.nordeRio.knxnetIp.ui;

import javax.baja.ui.BWidget;
import javax.baja.ui.BWidgetApplication;

public abstract class UIHelper
{
	public static BWidget getWidgetParent()
	{
		BWidgetApplication	widgetApp = BWidget.getApplication();

		if (widgetApp != null)
			return widgetApp.getShells()[0];
		else
			return null;
	}

}
