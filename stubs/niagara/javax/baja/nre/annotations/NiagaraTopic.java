/* Stand-in for the Niagara framework (javax.baja.nre.annotations.NiagaraTopic): written from this project's calls, not Niagara's code. */
package javax.baja.nre.annotations;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
public @interface NiagaraTopic { String name(); int flags() default 0; }
