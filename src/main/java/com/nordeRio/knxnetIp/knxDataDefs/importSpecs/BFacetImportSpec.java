/*
 * Imports a Facet element into a BFacetDef, copying its Name, Spec and Value attributes into
 * facetName, facetType and defaultValue. A facet can only sit inside a DataValueType spec and
 * takes no children. The sample block above shows the attribute shapes this mapping reads.
 */
package com.nordeRio.knxnetIp.knxDataDefs.importSpecs;

import com.nordeRio.knxnetIp.ets.enums.BEtsAttributeTypeEnum;
import com.nordeRio.knxnetIp.knxDataDefs.BFacetDef;
import com.nordeRio.knxnetIp.knxDataDefs.IXmlImportableComponent;
import com.nordeRio.knxnetIp.xml.XmlChildImportSpec;
import com.nordeRio.knxnetIp.xml.XmlPropertyImportSpec;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BFacetImportSpec
 */

/*
<Facets>
  <Facet Name="Size" Spec="expr:8" Value="273641"/>
  <Facet Name="FacetVal1" Spec="enum:{&amp;lt;100, ==100, &amp;gt;100}" Value="272207"/>
  <Facet Name="FacetVal2" Spec="enum:{&amp;lt;100, ==100, &amp;gt;100}" Value="274174"/>
</Facets>

 */
@NiagaraType
public final class BFacetImportSpec extends BKnxImportableComponentSpec
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BFacetImportSpec.class);

  /**
   * Only a data value type spec is accepted as parent, matching the Facet entry in that spec's
   * child list.
   */
  public boolean isParentLegal(BComponent parent)
  {
    return parent instanceof BDataValueTypeImportSpec;
  }

  public boolean isChildLegal(BComponent child)
  {
    return false;
  }
  
  /**
   * The facet name is the id, so the sample's first facet would get the slot name Size through the
   * inherited getSlotName.
   */
  public String getIdPropertyName() { return BFacetDef.facetName.getName(); }

  public XmlPropertyImportSpec[] getImportSpecs() { return XML_PROPERTY_SPECS; }

  public XmlChildImportSpec[] getImportChildSpecs() { return emptyChildImportSpecs; }

    /**
     * Each call returns a new BFacetDef for the importer to fill from the attribute mapping below.
     */
    public IXmlImportableComponent newInstance()
  {
    return new BFacetDef();
  }

  ////////////////////////////////////////////////////////////////
  // Constants
  ////////////////////////////////////////////////////////////////

  private static final XmlPropertyImportSpec[] XML_PROPERTY_SPECS = {
      XmlPropertyImportSpec.make(BFacetDef.facetName, "Facet", "Name", BEtsAttributeTypeEnum.xs_string),
      XmlPropertyImportSpec.make(BFacetDef.facetType, "Facet", "Spec", BEtsAttributeTypeEnum.xs_string),
      XmlPropertyImportSpec.make(BFacetDef.defaultValue, "Facet", "Value", BEtsAttributeTypeEnum.xs_string)
  };
}
