/*
 * Data value type editor for writable boolean points. It narrows the base editor's subtype list to
 * definitions whose NPTA id holds the booleanWriteable ordinal digit.
 */
package com.nordeRio.knxnetIp.ui.editors;

import com.nordeRio.knxnetIp.enums.BKnxPointTypeEnum;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
public class BDataValueTypeFEBooleanWritable
	extends BDataValueTypeFE
{
		////////////////////////////////////////////////////////////////
		// Type
		////////////////////////////////////////////////////////////////

		public Type getType()
		{
			return TYPE;
		}

		public static final Type TYPE = Sys.loadType(BDataValueTypeFEBooleanWritable.class);

    /**
     * pointType is set after super(); this works because the list is first filled on load, not
     * during construction.
     */
    public BDataValueTypeFEBooleanWritable() { super(); pointType = BKnxPointTypeEnum.booleanWriteable; }
}
