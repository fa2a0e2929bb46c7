package com.nordeRio.knxnetIp.knxDataDefs.importSpecs;

import com.nordeRio.knxnetIp.knxDataDefs.IXmlImportableComponent;
import com.nordeRio.knxnetIp.xml.IXmlImportableComponentSpec;
import com.nordeRio.knxnetIp.xml.XmlChildImportSpec;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BKnxImportableComponentSpec
 */
@NiagaraType
public abstract class BKnxImportableComponentSpec extends BComponent implements IXmlImportableComponentSpec
{

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType( BKnxImportableComponentSpec.class);

  /**
   * No filtering by default: every importee is accepted unless a subclass overrides this.
   */
  public boolean doesImporteeMatchFilter(BComponent importParent, IXmlImportableComponent importee)
  {
    return true;
  }

  /**
   * Default slot naming uses the string value of the id property, so for most specs the XML id
   * attribute becomes the slot name.
   */
  public String getSlotName(BComponent target)
  {
    // return importee property value for getIdPropertyName();
    String s = getIdPropertyName();

    // subclasses can override this to provide additional info
    if(!s.equals(""))
      s = target.get(s).toString();
    else
      s = target.getTypeDisplayName(null); // no id property: fall back to the type display name

    return s;
  }

  ////////////////////////////////////////////////////////////////
  // Constants
  ////////////////////////////////////////////////////////////////

  public static final XmlChildImportSpec[]  emptyChildImportSpecs = new XmlChildImportSpec[0];

}
