/* Stand-in for the Niagara framework (Workbench text console): written from this project's calls, not Niagara's code. */
package com.tridium.workbench.console;

/** A widget printing itself on the console (items it registers with p.item() can be used by number). */
public interface Printable
{
  void print(ConsolePrinter p);
}
