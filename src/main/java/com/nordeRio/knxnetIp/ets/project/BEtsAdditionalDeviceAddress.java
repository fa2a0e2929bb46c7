/*
 * Holds one read-only address string that is imported from the Address attribute of an "Address"
 * XML element. The class declares no identifier property and supplies no child specs of its own,
 * so this component is filled only from its single attribute spec.
 */
package com.nordeRio.knxnetIp.ets.project;

import com.nordeRio.knxnetIp.ets.BEtsImportableComponent;
import com.nordeRio.knxnetIp.ets.enums.BEtsAttributeTypeEnum;
import com.nordeRio.knxnetIp.xml.XmlChildImportSpec;
import com.nordeRio.knxnetIp.xml.XmlPropertyImportSpec;

import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
@NiagaraProperty(
    name     = "address",
    type     = "String",
    defaultValue = "KnxStrings.EMPTY_STRING",
    flags    = Flags.READONLY
)
public class BEtsAdditionalDeviceAddress extends BEtsImportableComponent {
  /**
   * Read-only and empty by default; the setter below is how the import writes the value.
   */
  public static final Property address = newProperty(Flags.READONLY, "", null);

  public String getAddress()
  {
    return getString(address);
  }

  public void setAddress(String v)
  {
    setString(address, v, null);
  }

  @Override
  public Type getType()
  {
    return TYPE;
  }

  public static final Type TYPE = Sys.loadType(BEtsAdditionalDeviceAddress.class);

  @Override
  public String getIdPropertyName()
  {
    return "";
  }

  @Override
  public XmlPropertyImportSpec[] getImportSpecs()
  {
    return XML_PROPERTY_SPECS;
  }

  @Override
  public XmlChildImportSpec[] getImportChildSpecs()
  {
    // Returns the inherited emptyChildImportSpecs instead of a table of its own.
    return emptyChildImportSpecs;
  }


  /**
   * The attribute is declared as xs_unsignedByte, while the value is kept in the String property
   * address.
   */
  public static final XmlPropertyImportSpec [] XML_PROPERTY_SPECS = {
      XmlPropertyImportSpec.make(
          address,
          "Address",
          "Address",
          BEtsAttributeTypeEnum.xs_unsignedByte
      ),
  };
}
