/*
 * Manager command that fully expands every subtree selected in the learn table. It first maps the
 * selected rows to tree nodes, then expands each node and all of its descendants, depth first.
 */
package com.nordeRio.knxnetIp.ui.commands;

import java.util.ArrayList;
import java.util.List;

import javax.baja.ui.BWidget;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.CommandEvent;
import javax.baja.ui.treetable.BTreeTable;
import javax.baja.ui.treetable.TreeTableController;
import javax.baja.ui.treetable.TreeTableModel;
import javax.baja.ui.treetable.TreeTableNode;
import javax.baja.util.Lexicon;
import javax.baja.workbench.mgr.BAbstractManager;
import javax.baja.workbench.mgr.MgrController;

public final class DepthExpandCommand extends MgrController.MgrCommand
{
   public DepthExpandCommand( BWidget manager, Lexicon lexicon )
   {
      super( manager, lexicon, "depthExpandCommand" );

      this.manager = manager.as( BAbstractManager.class );
   }

   public CommandArtifact doInvoke( CommandEvent event )
   {
      BTreeTable t = manager.getController().getLearnTable();
      TreeTableController c = t.getController();
      TreeTableModel m = c.getTreeTableModel();

      // Rows are turned into nodes before any expansion, because expanding a node inserts rows and
      // would shift the indexes of selected rows further down.
      List<TreeTableNode> selectedNodes = new ArrayList<TreeTableNode>();

      for( int row : manager.getController().getLearnSelectedRows() ) {
         selectedNodes.add( m.rowToNode( row ) );
      }

      selectedNodes.forEach( ( node ) -> expand( c, m, node ) );

      return null;
   }

   // Utilities
   /////////////////////////////////////////////////////////////////////////

   private static void expand( TreeTableController c, TreeTableModel m, TreeTableNode node )
   {
      // The row is looked up again from the node at each step, since earlier expansions move rows
      // down the table.
      c.expandNode( m.nodeToRow( node ) );

      // Children are visited only after their parent has been expanded. The recursion goes as deep
      // as the subtree does.
      for( int i=0; i<node.getChildCount(); ++i ) {
         expand( c, m, node.getChild( i ) );
      }
   }

   // Private data
   /////////////////////////////////////////////////////////////////////////

   private final BAbstractManager manager;
}
