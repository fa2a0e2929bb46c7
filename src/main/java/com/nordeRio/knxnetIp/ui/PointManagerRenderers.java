/*
 * Supplies table cell renderers for a point manager's learn table and its database table. Rows
 * whose item is flagged as a field are drawn with the theme's band background and a font derived
 * from the theme's label font. Each renderer asks the shared helpers for a font or brush. The
 * helpers call isFieldRow, which looks the row's object up in the matching table, and they return
 * null for any other row so the renderer falls back to its superclass default. The learn renderer
 * also builds each cell's text through the column's own display conversion, using the manager's
 * current context.
 */
package com.nordeRio.knxnetIp.ui;

import com.tridium.ui.theme.Theme;
import com.nordeRio.knxnetIp.point.BKnxPointFolder;

import javax.baja.driver.ui.point.BPointManager;
import javax.baja.gx.BBrush;
import javax.baja.gx.BFont;
import javax.baja.sys.BComponent;
import javax.baja.ui.table.TableCellRenderer;
import javax.baja.ui.treetable.TreeTableCellRenderer;
import javax.baja.workbench.component.table.ComponentTableCellRenderer;
import javax.baja.workbench.mgr.BLearnTable;
import javax.baja.workbench.mgr.MgrColumn;

// PointManagerRenderers
///////////////////////////////////////////////////////////////////////////
public
class
PointManagerRenderers
{

   // Construction
   /////////////////////////////////////////////////////////////////////////

   PointManagerRenderers( BPointManager pointManager ) {
      // The manager is kept so both renderers can reach its learn table, its model table and its
      // current context each time a cell is painted.
      this.pointManager = pointManager;
   }

   // Inner types
   /////////////////////////////////////////////////////////////////////////

   class KnxPointModelCellRenderer
      extends ComponentTableCellRenderer
   {
      @Override
      public BFont getFont( Cell cell ) {
         // Passing false makes isFieldRow look the row up in the database table rather than the
         // learn table.
         BFont font = getKnxCellFont( cell, false );
         // Null means the row is not a field row, so the usual component-table font applies.
         return font != null ? font : super.getFont( cell );
      }

      @Override
      public BBrush getBackground( Cell cell ) {
         BBrush brush = getKnxCellBackground( cell, false );
         return brush != null ? brush : super.getBackground( cell );
      }

   }

   /**
    * Renderer for the learn tree table; it passes true to the helpers so each row is resolved
    * through the learn table.
    */
   class KnxLearnCellRenderer
         extends TreeTableCellRenderer
      {
         @Override
         public BFont getFont( TableCellRenderer.Cell cell ) {
            BFont font = getKnxCellFont( cell, true );
            return font != null ? font : super.getFont( cell );
         }

         /**
          * Text comes from the row's manager column rather than the raw cell value, so each column
          * formats its own value with the manager's context.
          */
         public String getCellText( Cell cell ) {
           try {
               // The cast assumes this renderer sits on a BLearnTable; if it does not, or any
               // lookup throws, the catch below yields an empty cell so painting carries on.
               BLearnTable table = (BLearnTable) getTable();
               Object row = table.getObjectAt( cell.row );
               MgrColumn col = table.columnIndexToMgrColumn( cell.column );
               return col.toDisplayString( row, cell.value, pointManager.getCurrentContext() );
           }
           catch( Exception e ) {
               return "";
           }
         }

         @Override
         public BBrush getBackground( Cell cell ) {
            BBrush brush = getKnxCellBackground( cell, true );
            return brush != null ? brush : super.getBackground( cell );
         }
      }

   /////////////////////////////////////////////////////////////////////////
   // Private Methods
   /////////////////////////////////////////////////////////////////////////

    private BFont getKnxCellFont( TableCellRenderer.Cell cell, boolean isLearnTable ) {
       // Field rows get the shared static font; null tells the calling renderer to use its
       // default.
       if( isFieldRow( cell, isLearnTable ) ) {
          return fieldFont;
       }
       return null;
    }

    private BBrush getKnxCellBackground( TableCellRenderer.Cell cell, boolean isLearnTable ) {
       // Same rule as the font helper: the band brush for field rows, null for every other row.
       if( isFieldRow( cell, isLearnTable ) ) {
          return fieldBrush;
       }
       return null;
    }

    private boolean isFieldRow( TableCellRenderer.Cell cell, boolean isLearnTable ) {

       // Learn rows hold discovered objects, while model rows hold database components, so each
       // table has its own lookup.
       BComponent component =
         isLearnTable
          ? (BComponent) pointManager.getLearn().getTable().getObjectAt( cell.row )
          : pointManager.getModel().getTable().getComponentAt( cell.row );

       // In the learn table only a discovered point with its isField flag set counts; in the
       // database table only a point folder does. Any other type, including null, fails instanceof
       // and gives false.
       return isLearnTable
               ? component instanceof BDiscoveredPoint
                   && component.as( BDiscoveredPoint.class ).getIsField()
               : component instanceof BKnxPointFolder
                  && component.as( BKnxPointFolder.class ).getIsField();
    }

   // Attributes
   /////////////////////////////////////////////////////////////////////////

   final TableCellRenderer              learnRenderer = new KnxLearnCellRenderer();
   /**
    * Both renderers are inner-class instances of this object, so they share its pointManager and
    * the helper methods.
    */
   final TableCellRenderer              modelRenderer = new KnxPointModelCellRenderer();

   private final BPointManager          pointManager;

   /**
    * Static, so the brush and font are read from the theme once when the class loads and are
    * shared by every instance.
    */
   private static final BBrush          fieldBrush = Theme.table().getBandBrush();
   private static final BFont           fieldFont = BFont.make( Theme.label().getTextFont(), 2 );

}
