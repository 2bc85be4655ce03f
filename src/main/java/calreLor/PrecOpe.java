/*
 * Links each of eight operator strings, each padded with one space on each side, to a precedence
 * number from 10 down to 3, in both directions; convertFrom_ctte_PrecOpe builds from the number
 * and convertTo_ctte_PrecOpe returns it.
 */
package calreLor;

public class PrecOpe
{
	String operatore;
	int precedenza;

    /**
     * The value -1 with a null string marks that no operator has been chosen.
     */
    public PrecOpe() 
    { 
    	operatore = null;
    	precedenza = -1;
    }

    public static PrecOpe convertFrom_ctte_PrecOpe(int val)
    {
    	PrecOpe res = new PrecOpe(val);
    	return res;
    }
    
    public int convertTo_ctte_PrecOpe()
    {
    	return precedenza;
    }
    
    /**
     * Matching is exact, spaces included; any other text leaves precedenza at 0, and a null
     * argument throws.
     */
    public PrecOpe(String ope) 
    { 
    	this.operatore = ope;
    	if (this.operatore.equals(" [] "))
    		this.precedenza = 10;
    	else if (this.operatore.equals(" |=| "))
    		this.precedenza = 9;
    	else if (this.operatore.equals(" ||| "))
    		this.precedenza = 8;
    	else if (this.operatore.equals(" |[]| "))
    		this.precedenza = 7;
    	else if (this.operatore.equals(" [> "))
    		this.precedenza = 6;
    	else if (this.operatore.equals(" |> "))
    		this.precedenza = 5;
    	else if (this.operatore.equals(" >> "))
    		this.precedenza = 4;
    	else if (this.operatore.equals(" []>> "))
    		this.precedenza = 3;
    }
    
    /**
     * A number outside 3 to 10 is kept as the precedence but leaves operatore null.
     */
    public PrecOpe(int ope)
    {
    	this.precedenza = ope;
    	if (ope == 10)
    		this.operatore = " [] ";
    	else if (ope == 9)
    		this.operatore = " |=| ";
    	else if (ope == 8)
    		this.operatore = " ||| ";
    	else if (ope == 7)
    		this.operatore = " |[]| ";
    	else if (ope == 6)
    		this.operatore = " [> ";
    	else if (ope == 5)
    		this.operatore = " |> ";
    	else if (ope == 4)
    		this.operatore = " >> ";
    	else if (ope == 3)
    		this.operatore = " []>> ";
    }
}
