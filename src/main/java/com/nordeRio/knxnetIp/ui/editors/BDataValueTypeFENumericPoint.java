/*
 * Data value type editor for numeric points. It sets only the point type filter, so the subtype
 * list shows definitions whose NPTA id includes the numericPoint ordinal digit.
 */
package com.nordeRio.knxnetIp.ui.editors;

import com.nordeRio.knxnetIp.enums.BKnxPointTypeEnum;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
public class BDataValueTypeFENumericPoint
	extends BDataValueTypeFE
{
		////////////////////////////////////////////////////////////////
		// Type
		////////////////////////////////////////////////////////////////

		public Type getType()
		{
			return TYPE;
		}

		public static final Type TYPE = Sys.loadType(BDataValueTypeFENumericPoint.class);

    /**
     * Assigning pointType after super() is enough, because the list is filled only when a value is
     * loaded or the size changes.
     */
    public BDataValueTypeFENumericPoint() { super(); pointType = BKnxPointTypeEnum.numericPoint; }
}
