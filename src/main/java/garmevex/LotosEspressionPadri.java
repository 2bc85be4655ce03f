/*
 * Holds a name and an expression text that can be replaced or appended to. The no-argument
 * constructor leaves name null, while the expression starts empty.
 */
package garmevex;

class LotosEspressionPadri
{
	protected String name;
	protected StringBuffer espressione;
	public LotosEspressionPadri(String n)
	{
		name=new String(n);
		espressione=new StringBuffer("");
	}
	public LotosEspressionPadri()
	{
		espressione=new StringBuffer("");
	}
	public String get_name()
	{
		return name;
	}
	public void set_name(String n)
	{
		name=new String(n);
	}
	public void set_espressione(String s)
	{
		espressione=new StringBuffer(s);
	}
	public void add_espressione(String s)
	{
		espressione.append(s);
	}
	public String get_espressione()
	{
		return espressione.toString();
	}
}
