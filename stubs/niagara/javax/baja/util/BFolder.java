/* Stand-in for the Niagara framework (javax.baja.util.BFolder): written from this project's calls, not Niagara's code. */
package javax.baja.util;

import javax.baja.sys.BComponent;

public class BFolder extends BComponent
{
}
