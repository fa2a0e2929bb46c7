/* Stand-in for the Niagara framework (javax.baja.nre.annotations.NiagaraAction): written from this project's calls, not Niagara's code. */
package javax.baja.nre.annotations;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE) @Repeatable(NiagaraActions.class)
public @interface NiagaraAction
{
  String name(); String parameterType() default ""; String defaultValue() default ""; String returnType() default "";
  int flags() default 0;
}
