/*
 * Plain data record for one node of a task tree: its name, kind, operator, flags, level, and the
 * names and keys of its parent and neighbouring siblings. Other code fills it through the setters.
 * CoopControllaPreconds stores "-" for a missing parent, sibling or operator, and IsFirstBrother
 * relies on that marker.
 */
package garmevex;

class Nodo
{
    private int length=20;
    private String name;
    private int index;
    private String operator,parent,rightBrother,leftBrother,kind;
    /**
     * recursive and ricorsivo are separate flags with separate accessors (set_recursive versus
     * set_recursivo), so setting one does not change the other.
     */
    private boolean recursive,ricorsivo,optional,multiUser;
    private int level;
    //chiavi
    private String key,keyParent,keyRightBrother,keyLeftBrother;

    /**
     * Starts true for each new node; only set_padreChoiceEseguito changes it.
     */
    boolean padreChoiceEseguito=true;

    public Nodo()
    {
    }
    public void set_name(String n)
    {
    	this.name=n;
    }
    public String get_name()
    {
    	return this.name;
    }
    public void set_index(int i)
    {
    	this.index=i;
    }
    public int get_index()
    {
    	return this.index;
    }
    public void set_operator(String o)
    {
    	this.operator=o;
    }
    public String get_operator()
    {
    	return this.operator;
    }
    public void set_parent(String p)
    {
    	this.parent=p;
    }
    public String get_parent()
    {
    	return this.parent;
    }
    public void set_rightBrother(String r)
    {
    	this.rightBrother=r;
    }
    public String get_rightBrother()
    {
    	return this.rightBrother;
    }
    public void set_leftBrother(String l)
    {
    	this.leftBrother=l;
    }
    public String get_leftBrother()
    {
    	return this.leftBrother;
    }
    public void set_kind(String k)
    {
    	this.kind=k;
    }
    public String get_kind()
    {
    	return this.kind;
    }
    public void set_recursivo(boolean b)
    {
    	this.ricorsivo=b;
    }
    public boolean get_recursivo()
    {
    	return this.ricorsivo;
    }
    public void set_recursive(boolean b)
    {
    	this.recursive=b;
    }
    public boolean get_recursive()
    {
    	return this.recursive;
    }
    public void set_optional(boolean b)
    {
    	this.optional=b;
    }
    public boolean get_optional()
    {
    	return this.optional;
    }
    public void set_level(int l)
    {
    	this.level=l;
    }
    public boolean get_multiUser()
    {
        return this.multiUser;
    }
    public void set_multiUser(boolean b)
    {
    	this.multiUser=b;
    }
    public int get_level()
    {
    	return this.level;
    }
    //chiavi
    public String get_key()
    {
        return this.key;
    }
    /**
     * CoopControllaPreconds fills the keys with task toString values, kept alongside the ide-based
     * names. The parent and sibling keys hold "-" when that task is absent.
     */
    public void set_key(String key_)
    {
    	this.key=key_;
    }
    public String get_keyParent()
    {
        return this.keyParent;
    }
    public void set_keyParent(String keyParent_)
    {
    	this.keyParent=keyParent_;
    }
    public String get_keyRightBrother()
    {
        return this.keyRightBrother;
    }
    public void set_keyRightBrother(String key_)
    {
    	this.keyRightBrother=key_;
    }
    public String get_keyLeftBrother()
    {
        return this.keyLeftBrother;
    }
    public void set_keyLeftBrother(String key_)
    {
    	this.keyLeftBrother=key_;
    }

    public void set_padreChoiceEseguito(boolean b)
    {
    	this.padreChoiceEseguito=b;
    }

    public boolean get_padreChoiceEseguito()
    {
    	return this.padreChoiceEseguito;
    }

    /**
     * True when leftBrother is "-", the marker for no left sibling. It throws NullPointerException
     * if leftBrother was never set.
     */
    public boolean IsFirstBrother()
    {
    	return get_leftBrother().equals("-") ;
    }


}
