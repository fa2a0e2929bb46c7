/* Stand-in for the Niagara framework (javax.baja.nre.annotations.AgentOn): written from this project's calls, not Niagara's code. */
package javax.baja.nre.annotations;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME) @Target({})
public @interface AgentOn { String[] types() default {}; String requiredPermissions() default ""; }
