/*
 * Data value type editor for boolean points. It only sets the base editor's point type filter, so
 * the subtype list keeps definitions whose NPTA id holds the booleanPoint ordinal digit.
 */
package com.nordeRio.knxnetIp.ui.editors;

import com.nordeRio.knxnetIp.enums.BKnxPointTypeEnum;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
public class BDataValueTypeFEBooleanPoint
	extends BDataValueTypeFE
{
		////////////////////////////////////////////////////////////////
		// Type
		////////////////////////////////////////////////////////////////

		public Type getType()
		{
			return TYPE;
		}

		public static final Type TYPE = Sys.loadType(BDataValueTypeFEBooleanPoint.class);

    /**
     * Setting pointType after super() is enough, because the base constructor only builds widgets
     * and links and never fills the list.
     */
    public BDataValueTypeFEBooleanPoint() { super(); pointType = BKnxPointTypeEnum.booleanPoint; }
}
