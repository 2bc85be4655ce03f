/*
 * Extends Nodo with cooperation data. belong, filled from the task's role, has accessors, while
 * the other fields are package-visible.
 */
package garmevex;

class NodoCoop extends Nodo
{
    //strutture dati necessarie alla cooperazione
	String belong;

	String dest;
	String mitt;

	String[] obj_coop;
	String[] roles;
	String[] protocol;
	String[] media;

	String[] roleCardinality;

	String varMitt,varModeMitt,varDest,varModeDest,comments;


	public void set_belong(String b)
    {

    	this.belong=b;
    }
	public String get_belong()
	{
		return this.belong;
	}
}
