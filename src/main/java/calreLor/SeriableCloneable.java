package calreLor;

import java.io.Serializable;

/**
 * Base of the converted task nodes: serializable and cloneable.
 */
public class SeriableCloneable implements Serializable, Cloneable {

	/**
	 * Fixed, so the serialized form does not depend on a version computed from the class.
	 */
	static final long serialVersionUID = 1L;

}
