package com.nordeRio.knxnetIp.ets;

import com.nordeRio.knxnetIp.ets.enums.BEtsNameSpaceEnum;
import com.nordeRio.knxnetIp.ets.job.EtsProjectInterpreter;
import com.nordeRio.knxnetIp.ets.project.BEtsDeviceInstance;
import com.nordeRio.knxnetIp.xml.XmlChildImportSpec;
import com.nordeRio.knxnetIp.xml.XmlPropertyImportSpec;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import javax.baja.naming.SlotPath;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.util.TextUtil;
import javax.baja.sys.BComponent;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
@NiagaraProperty(name = "targetNamespace",
        type = "BEtsNameSpaceEnum",
        defaultValue = "BEtsNameSpaceEnum.DEFAULT",
        flags = 65)
public final class BEtsProjectFile
        extends BEtsImportableComponent
{
  //region Property "targetNamespace"

  public BEtsNameSpaceEnum getTargetNamespace() { return (BEtsNameSpaceEnum) get(targetNamespace); }

  public void setTargetNamespace(BEtsNameSpaceEnum v) { set(targetNamespace, v, null); }

  public static final Property targetNamespace = newProperty(65, BEtsNameSpaceEnum.DEFAULT, null);
  //endregion Property "targetNamespace"

  //region Type

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BEtsProjectFile.class);

  //endregion Type

  /**
   * Right now no way this can be in a parent
   * <p>
   * Override general <code>isParentLegal</code> check.
   */
  public boolean isParentLegal(BComponent parent)
  {
    // Rejects every parent, so a project file can never be placed inside another component.
    return (false);
  }

  /**
   * The project file has no id property.
   *
   * @return always ""
   */
  public String getIdPropertyName() { return ""; }


  //region XML definition
  /**
   * The ETS Project File itself doesn't need to get spec'ed for import.
   *
   * @return always null
   */
  public XmlPropertyImportSpec[] getImportSpecs()
  {
    // Callers must accept a null spec array for the project file, not just an empty one.
    return (null);
  }

  /**
   * @return the shared empty collection of child import specs
   */
  public XmlChildImportSpec[] getImportChildSpecs()
  {
    return (emptyChildImportSpecs);
  }
  //endregion XML definition

  /**
   * Collects the distinct, non-empty Hardware2Program reference ids of all device instances
   * in this project. Never returns null
   *
   * @return <i>non null array</i>, <i>possibly of size 0</i>, of the Hardware2Program reference ids
   */
  public String[] getHardware2ProgramIds()
  {
    final List<String> vHardware2ProgramIds = new ArrayList<>(1);

    EtsProjectInterpreter.applyToAll(this,
      BEtsDeviceInstance.class,
      (BEtsDeviceInstance deviceInstance) ->
      {
        final String  hardwareToProgramRefId = deviceInstance.getHardware2ProgramRefId();

        // Empty ids are skipped and repeats are dropped. The result keeps the order in which ids
        // were first seen.
        if
        (
            !(  hardwareToProgramRefId.equals("")   )
            &&
            !(  vHardware2ProgramIds.contains(hardwareToProgramRefId)   )
        )
        {
          vHardware2ProgramIds.add(hardwareToProgramRefId);
        }
      }
    );

    final String[]  hardware2ProgramIdArray   = new String[vHardware2ProgramIds.size()];

    return (vHardware2ProgramIds.toArray(hardware2ProgramIdArray));
  }

  /**
   * Utility Method for Referee resolution
   *
   * @param iD The thing we're trying to resolve
   * @return the resolved component, or null if the iD is empty or cannot be resolved
   */
  public BEtsImportableComponent getReferee(String iD)
    throws Exception
  {
    /*
     * Resolve a "Referee" iD to its BEtsImportableComponent by walking the slot path
     * built from the '_' separated parts of the iD.
     */

    BEtsImportableComponent result = null;

    // An empty iD returns null without any lookup.
    if (!(iD.equals("")))
    {
      // The guard skips building the log string when FINE logging is off.
      if (log.isLoggable(Level.FINE))
      {
        log.fine("Referee iD to scan for = " + iD);
      }

      // Example: "P-1_A-2_X_Y" splits into four parts. The project is asked for slot "P-1", that
      // child for "P-1_A-2", and the grandchild for "P-1_A-2_X_Y". So at most three levels are
      // walked.
      String[] idParts = TextUtil.split(iD, '_');

      BEtsImportableComponent kic = this;

      String slotName = "";

      for (int i = 0; i < idParts.length; i++)
      {
        // The slot name is never reset, so each level's name is the whole prefix of the iD up to
        // this part.
        slotName += (i == 0 ? "" : "_") + idParts[i];

        // From the third part on, all remaining parts form a single slot name
        while
        (
            i > 1 && i < idParts.length
        )
        {
          i++;

          if (i < idParts.length)
          {
            slotName += "_" + idParts[i];
          }
        }

        // Escaped before the lookup because the unescaped iD text is not a valid slot name.
        final BValue val = kic.get(SlotPath.escape(slotName));

        if (val != null)
        {
          if (val instanceof BEtsImportableComponent)
          {
            kic = (BEtsImportableComponent) val;
          } else
          {
            // A non-importable value on the path stops resolution with an exception, not a null
            // result.
            throw new Exception("An object of type other than 'BEtsImportableComponent' has been found in the 'Referee' 'Slot Path', slotName = \"" +
                    slotName + "\".  Its TYPE is \"" +
                    val.getType().toString() +
                    "\".");
          }
        } else
        {
          // A missing slot at any level makes the whole resolution return null.
          kic = null;

          break;
        }
      }

      if (kic != null)
      {
        result = kic;
      }
    }

    return (result);
  }

}
