package calreLor;

import java.io.Serializable;
import java.util.Vector;

import rules.tree.properties.ObjectsDescriptor;

/**
 * Plain descriptor of an interaction object that converts to and from ObjectsDescriptor.
 */
public class Objectsd implements Serializable, Cloneable{
    

	/**
	 * Class implementation for an object interactive descriptor
	 */

	static final long serialVersionUID = -8068441968974328796L;


	String obj_name;
	String obj_class;
	String obj_type;
	String obj_access_mode; 
	String obj_card; 
	String[] newPlatforms;
	Vector act_input; 	// Vector di tipo String
	Vector act_output; 	// Vector di tipo String
	boolean obj_pda;
	boolean obj_des;
	boolean obj_cell;

	public Vector getAct_input() {
		return act_input;
	}

	public Vector getAct_output() {
		return act_output;
	}

	public String getObj_access_mode() {
		return obj_access_mode;
	}

	public String getObj_card() {
		return obj_card;
	}

	public boolean isObj_cell() {
		return obj_cell;
	}

	public String getObj_class() {
		return obj_class;
	}

	public boolean isObj_des() {
		return obj_des;
	}

	public String getObj_name() {
		return obj_name;
	}

	public boolean isObj_pda() {
		return obj_pda;
	}

	public String getObj_type() {
		return obj_type;
	}

	public String[] getNewPlatforms() {
		return newPlatforms;
	}

	public void setNewPlatforms(String[] newPlatforms) {
		this.newPlatforms = newPlatforms;
	}


	/**
	 * The vectors and the platform array are stored by reference, not copied. Changes made through
	 * the caller's references show up here.
	 */
	public Objectsd(String obj_name, String obj_class, String obj_type, String obj_access_mode,
			String obj_card,  Vector act_input, Vector act_output, 
			boolean obj_pda, boolean obj_des, boolean obj_cell, String[] newPlatforms) {
		this.obj_name = obj_name;
		this.obj_class = obj_class;		
		this.obj_type = obj_type;
		this.obj_access_mode = obj_access_mode;
		this.obj_card = obj_card;
		this.act_input = act_input;
		this.act_output = act_output;
		this.obj_pda = obj_pda;
		this.obj_des = obj_des;
		this.obj_cell = obj_cell;
		setNewPlatforms(newPlatforms);
	}

	/**
	 * The no-argument form starts with empty input and output vectors. Every other field stays
	 * null or false.
	 */
	public Objectsd() {
		act_input = new Vector();
		act_output = new Vector();
	}
	

	/**
	 * Builds an Objectsd from an ObjectsDescriptor, with empty input and output vectors.
	 */
	public static Objectsd convertFrom_ctte_Objectsd(ObjectsDescriptor val)
	{
		// The platform array must have at least the PDA, DES and CEL entries. Null vectors are
		// passed and then replaced just below, so the result never holds null vectors.
		Objectsd objd = new Objectsd (val.getName(), val.getClass_(), val.getType(), val.getAccessMode(), val.getCardinality(), null,  null, val.getPlatforms()[ObjectsDescriptor.PDA], val.getPlatforms()[ObjectsDescriptor.DES], val.getPlatforms()[ObjectsDescriptor.CEL], val.getNewPlatform());
		objd.act_input = new Vector();
		objd.act_output = new Vector();
		return objd;
	}

	/**
	 * Builds an ObjectsDescriptor from this object.
	 */
	public ObjectsDescriptor convertTo_ctte_Objectsd()
	{
		ObjectsDescriptor objd = new ObjectsDescriptor();
		objd.setName(obj_name);
		objd.setType(obj_type);
		objd.setClass_(obj_class);
		objd.setCardinality(obj_card);
		objd.setAccessMode(obj_access_mode);
		objd.setPlatform(ObjectsDescriptor.PDA, obj_pda);
		objd.setPlatform(ObjectsDescriptor.DES, obj_des);
		objd.setPlatform(ObjectsDescriptor.CEL, obj_cell);
		// VOC is always written as false because this class keeps no fourth platform flag.
		objd.setPlatform(ObjectsDescriptor.VOC, false);
		objd.setNewPlatform (newPlatforms);
		return objd;
	}

        
}
