/* Stand-in for the Niagara framework (javax.baja.nre.annotations.NiagaraProperty): written from this project's calls, not Niagara's code. */
package javax.baja.nre.annotations;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE) @Repeatable(NiagaraProperties.class)
public @interface NiagaraProperty
{
  String name(); String type(); String defaultValue() default ""; int flags() default 0; Facet[] facets() default {};
}
