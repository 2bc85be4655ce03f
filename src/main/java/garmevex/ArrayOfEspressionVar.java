/*
 * Replaces each binary use of one operator in a token Vector with a generated name, and keeps the
 * two operands under that name in a fixed pool built by the constructor. CreaVar fills the pool in
 * order, and item reads it back.
 */
package garmevex;

import java.util.Vector;

class ArrayOfEspressionVar
{
	private String init;
	private String oper;
	private int count;
	private LotosEspressionVariabili[] lEV;
	private int countApp;
	
	public ArrayOfEspressionVar (int i,String iz,String opp)
	{
		count=i;
		oper=new String(opp);
		init=new String(iz);
		lEV=new LotosEspressionVariabili[count];
		for(int j=0;j<count;j++)
		{
			lEV[j]=new LotosEspressionVariabili();
		}
		countApp=0;
	}
	public void print()
	{
		for(int i=0;i<count;i++)
			System.out.println(i+")"+lEV[i].get_name()+"="+lEV[i].get_var1()+oper+lEV[i].get_var2());
	}
	public Vector CreaVar(Vector vect)
	{
		int j=-1;
		while ((j=vect.indexOf(oper))!=-1)
		{
			lEV[countApp].set_name(init,countApp);
			lEV[countApp].set_var1((String)vect.elementAt(j-1));
			lEV[countApp].set_var2((String)vect.elementAt(j+1));
			// Both removals use j-1 because the list shifts left after each one. For example, with
			// oper "+" and init "v", the list [a,+,b] becomes [v0].
			vect.removeElementAt(j-1);
			vect.removeElementAt(j-1);
			vect.setElementAt(lEV[countApp].get_name(),j-1);
			countApp++;
		}
		return vect;
	}
	public LotosEspressionVariabili item(int i)
	{
		if(i>count-1)
		{
			System.out.println("ERRORE in item di ArrayOfEspressionVar: "+i+" > "+count+" - 1");
			return null;
		}
		return lEV[i];
	}
}
