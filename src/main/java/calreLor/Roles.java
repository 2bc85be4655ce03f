/*
 * Holds one role's name with its task tree, the task currently selected in it, scroll offsets and
 * a reference to a next Roles.
 */
package calreLor;

import java.io.Serializable;

 /**
	 * Class implementation for a role
	 */
	 
public class Roles implements Serializable, Cloneable{


	static final long serialVersionUID = 3115552675109817375L;


	String role;
	Taskd tree;
	Taskd selected;
	Roles next;
	int scrollx;
	int scrolly;
	String[] listValue;
	
	/**
	 * Create a new Roles model
	 */
	public Roles (String role, Taskd tree) {
		this.role = role;
		this.tree = tree;
		this.listValue = null;
		// Selection starts at the tree root and scrolling starts at zero.
		this.selected = tree;
		this.scrollx = 0;
		this.scrolly = 0;
	}

	public String getRole() {
		return role;
	}

	public Taskd getTree() {
		return tree;
	}

	public Roles getNext() {
		return next;
	}
	

}
