package com.nordeRio.knxnetIp.wb;

import javax.baja.naming.BOrd;
import javax.baja.naming.SlotPath;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BFolder;

/**
 * BImportedEtsProjectFiles is a BFolder that stores BImportedEtsProjectFile objects.<p>
 * It lives as a slot under BKnxWbService.<p>
 * 
 * @see BImportedEtsProjectFile
 */
@NiagaraType
public class BImportedEtsProjectFiles
    extends BFolder
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
/*@ $com.nordeRio.knxnetIp.wb.BImportedEtsProjectFiles(157596103)1.0$ @*/

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////
  
  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BImportedEtsProjectFiles.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/


  /**
   * Attempts to get the BImportedEtsProjectFile corresponding to a particular BOrd.
   * @param fileOrd ord of the file to get.
   * @return a BImportedEtsProjectFile instance - null if lookup fails.
   */
  public BImportedEtsProjectFile getEntryForFile(BOrd fileOrd)  {
    BImportedEtsProjectFile result = null;
    
    // Only direct children are scanned, and the first one whose ord matches is returned. An empty
    // folder or no match gives null.
    BImportedEtsProjectFile[] importedFiles = getChildren(BImportedEtsProjectFile.class);
    for(BImportedEtsProjectFile importedFile : importedFiles) {
      if(importedFile.getEtsProjectFileOrd().equals(fileOrd)) {
        result = importedFile;
        break;
      }
    }
    
    return result;
  }
 
  @Override
  public final boolean isParentLegal(BComponent parent) { return parent instanceof BKnxWbService; }
  
  @Override
  public final boolean isChildLegal(BComponent child) { return child instanceof BImportedEtsProjectFile; }
  
  /**
   * @return a BDynamicEnum with the imported files at runtime.
   */
  public BDynamicEnum getImportedFilesNamesDynEnum() {
    String lastUsedCacheEntry = BKnxWbService.getImportSettings().getLastUsedCachedFile();

    BImportedEtsProjectFile[] importedFiles = getChildren(BImportedEtsProjectFile.class);
    String[] names = new String[importedFiles.length];
                                   
    // Falls back to index 0 when no entry matches the last used file. If names repeat, the last
    // match wins because the loop does not break.
    int sel = 0;
    for(int i = 0; i < importedFiles.length; ++i) {
      names[i] = importedFiles[i].getName();
      // Slot names are stored escaped, so they are unescaped before comparing with the stored file
      // name.
      if(lastUsedCacheEntry.equals(SlotPath.unescape(names[i]))) {
        sel = i;
      }
    }
    
    // The range holds the escaped slot names, in child order.
    return BDynamicEnum.make(sel, BEnumRange.make(names));
  }
}
