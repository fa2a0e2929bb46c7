package com.nordeRio.knxnetIp.ets;

import com.nordeRio.knxnetIp.knxDataDefs.BKnxImportableComponent;
import com.nordeRio.knxnetIp.knxDataDefs.IXmlImportableComponent;
import com.nordeRio.knxnetIp.knxDataDefs.importSpecs.BKnxImportableComponentSpec;
import com.nordeRio.knxnetIp.xml.IXmlImportableComponentSpec;
import com.nordeRio.knxnetIp.xml.XmlChildImportSpec;

import java.util.logging.Logger;

import javax.baja.naming.SlotPath;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComponent;
import javax.baja.sys.BString;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This is an abstract base class for all the KNX Importable Component Types that get imported
 * from a <b>KNX ETS Project File</b>.
 *
 *
 * @see com.nordeRio.knxnetIp.knxDataDefs.BKnxImportableComponent
 */
@NiagaraType
public abstract class BEtsImportableComponent
    extends BKnxImportableComponent
    implements IXmlImportableComponentSpec
{

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BEtsImportableComponent.class);

  //IXmlImportableComponentSpec
  public boolean doesImporteeMatchFilter(BComponent importParent, IXmlImportableComponent importee) { return true; }

  /**
   * Creates a fresh instance of the runtime type, so each subclass yields its own type and not
   * this abstract base.
   */
  public IXmlImportableComponent newInstance() { return (IXmlImportableComponent)getType().getInstance(); }
  public String getSlotName(BComponent target)
  {
    final String propertyName = getIdPropertyName();

    // An empty id property name means the component has no id slot. The empty name is then
    // returned as the slot name.
    if(!(propertyName.equals("")))
    {
      // The id property must hold a BString, or this cast fails. The name is escaped because raw
      // ids may contain characters that are not legal in slot names.
      return ((BString) target.get(SlotPath.escape(propertyName))).getString();
    }

    return propertyName;
  }
  //IXmlImportableComponentSpec

  /**
   * This is our Logger object.
   */
  protected static final Logger log =
      Logger.getLogger(BEtsImportableComponent.TYPE.getModule().getModuleName() +".etsImport");

  /**
   * Shared empty collection of child import specs.
   */
  public static final XmlChildImportSpec[] emptyChildImportSpecs =
      BKnxImportableComponentSpec.emptyChildImportSpecs;

}
