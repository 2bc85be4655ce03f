/*
 * Adds to LotosEspressionPadri the two operands of a binary expression.
 */
package garmevex;

class LotosEspressionVariabili extends LotosEspressionPadri
{
    private String var1;
    private String var2;
    public LotosEspressionVariabili(String s)
    {
    	espressione=new StringBuffer(s);
    }
    public LotosEspressionVariabili()
    {
    }
    public void set_var1(String s)
    {
    	var1=s;
    }
    public void set_var2(String s)
    {
    	var2=s;
    }
    /**
     * Builds the name as a prefix followed by a counter, so prefix v with count 3 gives v3.
     */
    public void set_name(String s,int count)
    {
    	name=s.concat(Integer.toString(count));
    }
    public String get_var1()
    {
    	return var1;
    }
	public String get_var2()
	{
		return var2;
	}
}
