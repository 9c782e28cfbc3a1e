package chain.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * names the request a service method serves; the method name when empty
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public
@interface ChainRequest
{

	/**
	 * Empty means the request takes the method's name, like history.
	 */
	String value() default "";

}
